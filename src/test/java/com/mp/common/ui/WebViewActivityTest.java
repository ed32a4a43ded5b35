/*
 * Tests the in-app web page screen against the stub server. Each test starts the app, launches the
 * screen by its static call, builds the activity from the intent that call started, then calls the
 * web view's own clients through Robolectric's shadow in place of real page events.
 */
package com.mp.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.zalnorex.chatbot.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends ServerTest {

    /**
     * The app is started and signed in first; startApp waits for a token and the config before the
     * screen is launched.
     */
    private WebViewActivity open(String title, String url) throws Exception {
        startApp();
        WebViewActivity.launch(title, url);
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polled; waitUntil idles the main
        // looper until one appears.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), next[0].getComponent().getClassName());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return activity;
    }

    @Test
    public void routeOpensTheUrlUnderTheGivenTitle() throws Exception {
        String url = server.url() + "/page/help";
        // The given title has padding, a leading 查看 and a second line (1); only 教学视频 is expected
        // to show.
        WebViewActivity activity = open(" 查看教学视频\n(1) ", url);
        assertEquals("教学视频", activity.binding.titleText.getText().toString());
        WebView web = activity.binding.browserView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // a link inside the page loads in place with the current page as Referer
        shadow.pushEntryToHistory(url);
        // Calling the client directly stands in for a tap on a link; the history entry pushed just
        // before is the current page.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/page/next");
        assertEquals(server.url() + "/page/next", shadow.getLastLoadedUrl());
        assertEquals(url, shadow.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void pageTitleShownWithoutGivenTitleAndErrorOffersRetry() throws Exception {
        WebViewActivity activity = open("", server.url() + "/page/refund");
        WebView web = activity.binding.browserView;
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "refund");
        assertEquals("refund", activity.binding.titleText.getText().toString());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the error view shows once the main looper has
        // run.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", server.url() + "/page/refund");
        waitUntil(() -> activity.binding.statusLayout.isShow());
        // The status layout's last child is taken as its retry button; one tap must reload exactly
        // once.
        activity.binding.statusLayout.getChildAt(activity.binding.statusLayout.getChildCount() - 1).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        shadowOf(web).getWebViewClient().onPageFinished(web, server.url() + "/page/refund");
        assertFalse(activity.binding.statusLayout.isShow());
    }

    @Test
    public void deniedUploadAnswersThePageAndAnUnhandledAppLinkKeepsThePage() throws Exception {
        WebViewActivity activity = open("帮助", server.url() + "/page/help");
        WebView web = activity.binding.browserView;
        List<Uri[]> answers = new ArrayList<>();
        // Returning true means the screen will answer the callback; it first asks for permissions,
        // all denied below.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer reaches the page, and it is null, which WebView reads as nothing
        // chosen.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // no app on the device handles the link's scheme
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities makes Robolectric throw for an intent no activity resolves, as on a
        // device without that app; the screen must stay open.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertFalse(activity.isFinishing());
    }
}
