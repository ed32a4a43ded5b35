/*
 * Tests how a BaseActivity, here the launcher started against the stub server, reacts to request
 * errors and to its lock-device dialog. Errors are passed straight to onFailure as ApiException
 * objects with a code and a message, and the results are read from the latest toast, the user
 * session's token and the server's token table. A further test puts a fragment in a plain
 * FragmentActivity and records the order in which its two resume hooks run.
 */
package com.mp.common.base;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.mb.net.net.exception.ApiException;
import com.mc.mine.ui.act.unbinddev.UnbindDeviceActivity;
import com.mc.mine.ui.frag.order.vip.OrderFragment;
import com.mp.common.R;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3: how every screen (here the launcher, a BaseActivity) answers request errors. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ServerTest {

    @Test
    public void code12007ShowsTheMessageAndLogsOutToAGuest() throws Exception {
        LauncherActivity launcher = startApp();
        String old = UserSession.getInstance().getToken();
        // Code 12007 shows the server's own message and then replaces the logged-in user with a
        // guest.
        launcher.onFailure(new ApiException("12007", "账号已在其他设备登录"));
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        // The guest has a new token that is neither empty nor the old one, and it arrives
        // asynchronously, so the test waits for it.
        waitUntil(() -> !UserSession.getInstance().getToken().isEmpty() && !old.equals(UserSession.getInstance().getToken()));
        // The old token must also have been dropped on the server side.
        assertFalse(server.tokens.containsKey(old));
    }

    @Test
    public void code10001ShowsLoginExpiredAndOthersTheServerMessage() throws Exception {
        LauncherActivity launcher = startApp();
        launcher.onFailure(new ApiException("10001", "token invalid"));
        // Code 10001 is answered with a fixed login-expired message, not the server's text.
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        launcher.onFailure(new ApiException("10002", "请输入正确的手机号"));
        // Any other code, 10002 here, shows the message the server sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lockDeviceDialogConfirmOpensUnbindDevice() throws Exception {
        LauncherActivity launcher = startApp();
        launcher.showLockDeviceDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog starts the unbind-device screen, read from the intent Robolectric
        // records.
        assertEquals(UnbindDeviceActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A fragment screen that notes which resume hook ran. */
    public static class ResumeRecorder extends OrderFragment {
        /**
         * Holds the hook calls in the order they happened, so the test can compare the whole
         * sequence.
         */
        final List<String> resumes = new ArrayList<>();

        @Override
        public void onFragmentResume(Boolean isFirst) {
            // Records whether the hook reported this as the fragment's first resume.
            resumes.add("fragment " + isFirst);
        }

        @Override
        public void onActivityResume() {
            resumes.add("activity");
        }
    }

    @Test
    public void fragmentResumeTellsTheActivityComingBackFromTheFragmentShownAgain() throws Exception {
        startApp();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = host.get().getSupportFragmentManager();
        ResumeRecorder fragment = new ResumeRecorder();
        // Adding and committing the fragment now resumes it for the first time, which records
        // "fragment true".
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the user comes back to the screen from another one
        host.pause().resume();
        // the fragment is shown again while its screen stays resumed, as a tab is
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        // Capping the fragment at STARTED and lifting the cap again resumes only the fragment,
        // which records "fragment false" after the earlier "activity" from the host's pause and
        // resume.
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        assertEquals(List.of("fragment true", "activity", "fragment false"), fragment.resumes);
    }
}
