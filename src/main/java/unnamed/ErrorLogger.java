/*
 * init stores the Application. show ignores calls made before init or with empty text.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short messages to the user as a toast, from any thread.
 */
public class ErrorLogger {
    private static Application app;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        app = application;
    }

    public static void show(String msg) {
        if (app == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts need the main thread. Other threads post the same call there, where this check
        // then passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> show(msg));
        }
    }
}
