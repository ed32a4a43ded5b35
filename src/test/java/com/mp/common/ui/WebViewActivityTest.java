package com.mp.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mp.common.UiRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity open(String title, String url) {
        UiRig.start();
        WebViewActivity.launch(title, url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        UiRig.waitFor(() -> shadowOf(activity.binding.browserView).getLastLoadedUrl() != null);
        return activity;
    }

    @Test
    public void routeOpensTheUrlUnderTheGivenTitle() {
        String url = UiRig.server.url() + "/page/help";
        WebViewActivity activity = open(" 查看教学视频\n(1) ", url);
        assertEquals("教学视频", activity.binding.titleText.getText().toString());
        assertEquals(url, shadowOf(activity.binding.browserView).getLastLoadedUrl());

        // a link inside the page loads in place with the current page as Referer
        WebView web = activity.binding.browserView;
        ShadowWebView shadow = shadowOf(web);
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, UiRig.server.url() + "/page/next");
        assertEquals(UiRig.server.url() + "/page/next", shadow.getLastLoadedUrl());
        assertEquals(url, shadow.getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void pageTitleShownWithoutGivenTitleAndErrorOffersRetry() {
        WebViewActivity activity = open("", UiRig.server.url() + "/page/refund");
        WebView web = activity.binding.browserView;
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "refund");
        assertEquals("refund", activity.binding.titleText.getText().toString());

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", UiRig.server.url() + "/page/refund");
        UiRig.waitFor(() -> activity.binding.statusLayout.isShow());
        activity.binding.statusLayout.getChildAt(activity.binding.statusLayout.getChildCount() - 1).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        assertFalse(activity.binding.statusLayout.isShow());
    }
}
