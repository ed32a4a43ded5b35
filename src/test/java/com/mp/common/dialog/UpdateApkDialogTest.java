/*
 * Tests the app-update dialog and the DownloadRequest it relies on, both against the stub server.
 * The launcher fetches update information while it starts, and the dialog is built only after
 * ConfigBiz holds it. Storage permissions are granted before the update button is pressed so the
 * click goes on to download. The tests follow a forced update through download and installer, a
 * raw download's sequence of listener events, and an optional update whose download fails.
 */
package com.mp.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.mb.net.download.DownloadRequest;
import com.mb.net.download.OnDownloadListener;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigBiz;
import unnamed.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkDialogTest extends ServerTest {

    @Test
    public void forcedUpdateDownloadsWithProgressAndOpensTheInstaller() throws Exception {
        // A forced update from the server hides the cancel button.
        server.forceUpdate = 1;
        LauncherActivity activity = startApp();
        // the app fetches the update info while it starts
        waitUntil(() -> ConfigBiz.getInstance().getUpdateApkBean() != null);
        UpdateApkDialog dialog = new UpdateApkDialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        assertEquals(View.GONE, dialog.binding.cancelButton.getVisibility());
        assertTrue(dialog.binding.contentText.getText().toString().contains("版本 1.0.1"));

        Application app = activity.getApplication();
        shadowOf(app).grantPermissions(PermissionUtils.STORAGE_PERMISSIONS);
        dialog.binding.updateButton.performClick();
        // The button text changes to "下载完成" once the download has finished.
        waitUntil(() -> "下载完成".equals(dialog.binding.updateButton.getText().toString()));

        // The file is saved as update.apk in the external cache directory and must match the
        // server's size.
        File apk = new File(app.getExternalCacheDir(), "update.apk");
        assertEquals(server.apkSize, apk.length());
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer is opened with a view intent for the Android package type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadReportsRisingPercentThenSuccessOrError() throws Exception {
        LauncherActivity activity = startApp();
        List<String> events = new ArrayList<>();
        OnDownloadListener listener = new OnDownloadListener() {
            @Override
            public void onPercentChange(File file, int percent) {
                events.add(String.valueOf(percent));
            }

            @Override
            public void onSuccess(File file) {
                events.add("success");
            }

            @Override
            public void onError(File file, Throwable e) {
                events.add("error");
            }

            @Override
            public void onEnd(File file) {
                events.add("end");
            }
        };
        // The target sits in a subdirectory under the cache directory.
        File target = new File(activity.getCacheDir(), "dl/a.apk");
        new DownloadRequest().setUrl(server.url() + "/download/a.apk").setTargetFile(target).setListener(listener).start();
        waitUntil(() -> events.contains("end"));
        // When the download succeeds the events are rising percentages ending at 100, then
        // "success" and "end".
        assertEquals("100", events.get(events.size() - 3));
        assertEquals(List.of("success", "end"), events.subList(events.size() - 2, events.size()));
        // Compares each percentage with the one before it, so they must rise strictly; with events
        // 12, 57, 100, success, end the loop checks 57 > 12 and 100 > 57.
        for (int i = 1; i < events.size() - 2; i++) {
            assertTrue(Integer.parseInt(events.get(i)) > Integer.parseInt(events.get(i - 1)));
        }
        assertEquals(server.apkSize, target.length());

        events.clear();
        new DownloadRequest().setUrl(server.url() + "/download/none.bin").setTargetFile(target).setListener(listener).start();
        waitUntil(() -> events.contains("end"));
        // A missing file gives no percentages at all, only "error" followed by "end".
        assertEquals(List.of("error", "end"), events);
    }

    @Test
    public void optionalUpdateCanBeClosedAfterItsDownloadFails() throws Exception {
        LauncherActivity activity = startApp();
        waitUntil(() -> ConfigBiz.getInstance().getUpdateApkBean() != null);
        UpdateApkDialog dialog = new UpdateApkDialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Without a forced update the cancel button is shown.
        assertEquals(View.VISIBLE, dialog.binding.cancelButton.getVisibility());

        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.STORAGE_PERMISSIONS);
        // Stopping the server makes the download fail.
        server.stop();
        dialog.binding.updateButton.performClick();
        // After a failure the button offers "点击重试", and cancel stays visible so the dialog can
        // still be closed.
        waitUntil(() -> "点击重试".equals(dialog.binding.updateButton.getText().toString()));
        assertEquals(View.VISIBLE, dialog.binding.cancelButton.getVisibility());
        dialog.binding.cancelButton.performClick();
        assertFalse(dialog.isShow());
    }
}
