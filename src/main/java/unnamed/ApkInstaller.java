package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer; the callback tells whether the installer could
 * be started.
 */
public class ApkInstaller {
    public static void install(Context context, String path, InstallCallback callback) {
        boolean started;
        try {
            context.startActivity(AppUtil.createInstallIntent(context, new File(path)));
            started = true;
        } catch (RuntimeException e) {
            started = false;
        }
        callback.onResult(started);
    }
}
