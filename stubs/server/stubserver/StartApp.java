package stubserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: it asserts nothing. It starts the server stand-in on this machine,
 * points the app's hosts at it, then starts the app as Android does (the Application from the
 * manifest, then the launcher activity) and prints each screen reached with its visible texts and
 * the dialog shown. -Dagree=true agrees to the privacy dialog (else it is declined); -Druns=2
 * starts the launcher a second time with the app's stored settings kept.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("chatbot.server", server.url());
        System.out.println("server stand-in at " + server.url());
        boolean agree = Boolean.getBoolean("agree");
        for (int run = 1; run <= Integer.getInteger("runs", 1); run++) {
            System.out.println("== start " + run);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = show(Robolectric.buildActivity(LauncherActivity.class, launch).setup().get());
            Dialog shown = null;
            for (int step = 0; step < 60 && screen != null; step++) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != shown && dialog.isShowing()) {
                    shown = dialog;
                    System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
                    View button = dialog.findViewById(agree ? R.id.btn_confirm : R.id.btn_canel);
                    if (button != null) {
                        System.out.println(agree ? "-> agree" : "-> decline");
                        button.performClick();
                    }
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    screen = show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get());
                } else if (screen.isFinishing()) {
                    System.out.println("closed: " + screen.getClass().getSimpleName());
                    screen = null;
                }
            }
        }
        server.stop();
    }

    private static Activity show(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
