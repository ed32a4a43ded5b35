/*
 * Tests the about, device-info, update and debug screens, reached from the my page that MinePages
 * opens. The about test puts a known certificate on the app's package info, so the signature line
 * can be checked against DeviceActivity.md5Hex of the same bytes. The update test stops the server
 * to make the download fail, then restarts it on the same port for the retry.
 */
package com.mc.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;

import com.mc.mine.ui.MineDebugActivity;
import com.mc.mine.ui.act.AboutActivity;
import com.mc.mine.ui.act.DeviceActivity;
import com.mc.mine.ui.act.UpdateApkActivity;
import com.mc.session.ui.DebugActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;

import stubserver.StubServer;
import unnamed.ConfigBiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUpdateTest extends MinePages {

    /** About shows the version; the tenth tap on it opens the device page, whose text a long press copies. */
    @Test
    public void aboutAndDeviceInfo() throws Exception {
        // Both the signatures field and SigningInfo get the same certificate, so the device page
        // finds it whichever of the two it reads.
        Signature signature = new Signature("0123456789abcdef");
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.zalnorex.chatbot");
        app.signatures = new Signature[]{signature};
        app.signingInfo = new SigningInfo();
        shadowOf(app.signingInfo).setSignatures(app.signatures);
        openMyPage().binding.aboutItem.performClick();
        AboutActivity about = next(AboutActivity.class).get();
        assertTrue(text(about.binding.versionAppNameText).endsWith("\n V1.0.0"));
        // Nine taps leave no started screen, which shows the count is exact rather than merely
        // reached.
        for (int i = 0; i < 9; i++) {
            about.binding.versionAppNameText.performClick();
        }
        assertNull(nextIntent());
        about.binding.versionAppNameText.performClick();
        DeviceActivity device = next(DeviceActivity.class).get();
        String info = text(device.binding.testText);
        assertTrue(info.contains("App包名：com.zalnorex.chatbot"));
        assertTrue(info.contains("AppID：132189.0"));
        // The expected signature comes from the page's own hashing helper, run over the
        // certificate bytes set above.
        assertTrue(info.contains("App签名：" + DeviceActivity.md5Hex(signature.toByteArray())));
        device.binding.testText.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) device.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    /** The update downloads from the server with progress; a failed download offers a retry that then completes. */
    @Test
    public void updateDownloadRetryAndDone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMyPage().binding.updateItem.performClick();
        UpdateApkActivity update = next(UpdateApkActivity.class).get();
        assertEquals("更新版本2", text(update.binding.tvDownload));
        assertEquals(ConfigBiz.getInstance().getUpdateApkBean().getContent(), text(update.binding.tvContent));

        // The port is saved before stopping, because the download address points at this server
        // and the restarted server must listen where it did.
        int port = URI.create(server.url()).getPort();
        server.stop();
        update.binding.tvDownload.performClick();
        // After the failed download the button offers a retry and the progress bar is hidden.
        waitUntil(() -> "点击重试".equals(text(update.binding.tvDownload)));
        assertEquals(View.GONE, update.binding.progressBar.getVisibility());

        // StubServer.start returns a new instance, so the inherited server field is replaced
        // before the later size check.
        server = StubServer.start(port);
        update.binding.tvDownload.performClick();
        waitUntil(() -> "下载完成".equals(text(update.binding.tvDownload)));
        // A completed download leaves the bar at 100 and a file in the external cache dir whose
        // length is exactly the server's apk size.
        assertEquals(100, update.binding.progressBar.getProgress());
        File apk = new File(update.getExternalCacheDir(), "update.apk");
        assertEquals(server.apkSize, apk.length());
    }

    /** Both debug pages open. */
    @Test
    public void debugPagesOpen() {
        assertFalse(Robolectric.buildActivity(MineDebugActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(DebugActivity.class).setup().get().isFinishing());
    }
}
