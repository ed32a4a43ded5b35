/*
 * Tests the launcher and app start against the stub server of ServerTest. Consent is either
 * clicked in the privacy dialog or preset through AppUtil.setPrivacyAgreed, after which the
 * launcher looks up the API domain (or reuses a stored one), signs in temporarily, fetches the
 * start config and, about one second later, opens home or the splash ad. The stub server's request
 * log, its flags for failing or odd lookups and the stored config are what the tests read to see
 * which path ran.
 */
package com.zalnorex.chatbot.ui.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mb.net.HttpConfig;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mp.common.base.BaseInit;
import com.zalnorex.chatbot.R;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.adx.AdxSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppConstants;
import unnamed.AppUtil;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends ServerTest {

    /**
     * Builds and resumes a launcher; with no consent stored it shows the privacy dialog.
     */
    private LauncherActivity start() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** Screens open by route, from the application context as ARouter does. */
    private static Intent opened() {
        // Robolectric hands out each started intent once and then drops it; null means nothing was
        // started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The latest dialog may be one already dismissed, so only a showing one counts.
     */
    private Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The Application has set up the utils, the routes and ARouter's JSON service. */
    @Test
    public void applicationStartSetsUpStoreAndRoutes() {
        // Reading the package name through AppUtil proves the utils were set up with the
        // Application.
        assertEquals("com.zalnorex.chatbot", AppUtil.getPackageName());
        assertNotNull(ARouter.getInstance().navigation(SerializationService.class));
        // A route navigation with no context starts from the Application, which is why opened()
        // reads the Application's shadow.
        ARouter.getInstance().build("/session/HomeChatActivity").navigation();
        assertEquals(HomeChatActivity.class.getName(), opened().getComponent().getClassName());
    }

    /** A first run asks for consent; declining closes the app without any request. */
    @Test
    public void firstRunShowsPrivacyDialogAndDeclineCloses() {
        LauncherActivity launcher = start();
        Dialog dialog = privacyDialog();
        dialog.findViewById(R.id.btn_canel).performClick();
        // Idling runs the finish the decline posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        // An empty log proves declining sends nothing, not even the domain lookup.
        assertTrue(server.requestLog.isEmpty());
        assertFalse(AppUtil.isPrivacyAgreed());
    }

    /** Agreed, the app looks up the domain, caches it, inits and opens home after ~1 s. */
    @Test
    public void agreeLooksUpDomainInitsAndOpensHome() throws Exception {
        LauncherActivity launcher = start();
        privacyDialog().findViewById(R.id.btn_confirm).performClick();
        // All five pieces are waited for because they arrive from separate requests answered off
        // the main thread.
        waitUntil(() -> ConfigBiz.getInstance().getConfig() != null && !UserSession.getInstance().getToken().isEmpty()
                && ConfigBiz.getInstance().getUpdateApkBean() != null && ConfigBiz.getInstance().getServiceBean() != null
                && ConfigBiz.getInstance().getWelcomeBean() != null);
        assertTrue(AppUtil.isPrivacyAgreed());
        // API is the domain the stub server hands out, set in ServerTest.
        assertEquals(API, ConfigStore.getInstance().getString("GET_API_DOMAIN"));
        assertEquals(API, AppConstants.baseUrl);
        assertTrue(server.requestLog.contains("POST /api/v1/get_api_domain"));
        assertTrue(server.requestLog.contains("POST /api/v1/temporary_login"));
        assertEquals("Bearer " + UserSession.getInstance().getToken(), HttpConfig.getInstance().getHeaders().get("Authorization"));
        // server.tokens maps each issued token to a user id, so the stored id must match the
        // stored token's owner.
        assertEquals(UserSession.getInstance().getUserId(), (int) server.tokens.get(UserSession.getInstance().getToken()));

        // Nothing is opened yet: home waits for the one second the clock advances next.
        assertNull(opened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeChatActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    /** Once agreed in the dialog, the next launch skips the dialog and goes on. */
    @Test
    public void launchAfterAgreeSkipsDialog() throws Exception {
        start();
        privacyDialog().findViewById(R.id.btn_confirm).performClick();
        // The start request marks that the first launch finished its init; the second launch then
        // reads the consent stored by the first.
        waitUntil(() -> server.requestLog.contains("POST /api/v1/start"));
        start();
        assertNull(privacyDialog());
        assertTrue(AppUtil.isPrivacyAgreed());
    }

    /** When the start config asks for the splash ad, the launcher opens it instead. */
    @Test
    public void splashAdConfigOpensSplashAd() throws Exception {
        // A start config with showSplashAD 1 sends the launcher to the ad instead of home.
        server.showSplashAD = 1;
        AppUtil.setPrivacyAgreed();
        LauncherActivity launcher = start();
        waitUntil(() -> ConfigBiz.getInstance().getConfig() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AdxSplashActivity.class.getName(), opened().getComponent().getClassName());
    }

    /** A stored domain skips the dialog and the lookup. */
    @Test
    public void laterRunUsesCachedDomain() throws Exception {
        AppUtil.setPrivacyAgreed();
        // Storing a domain before the launch makes the launcher skip the lookup and use it as the
        // base URL.
        ConfigStore.getInstance().putString("GET_API_DOMAIN", "https://api.cached.example");
        start();
        waitUntil(() -> server.requestLog.contains("POST /api/v1/start"));
        assertNull(privacyDialog());
        assertFalse(server.requestLog.contains("POST /api/v1/get_api_domain"));
        assertEquals("https://api.cached.example", AppConstants.baseUrl);
    }

    /** A failed lookup falls back to the built-in host and caches nothing. */
    @Test
    public void failedLookupFallsBack() throws Exception {
        // With the lookup failing, the base URL falls back to the built-in host, written out here
        // rather than read from API.
        server.domainLookupFail = true;
        AppUtil.setPrivacyAgreed();
        start();
        waitUntil(() -> server.requestLog.contains("POST /api/v1/start"));
        assertEquals("https://api.chat-backend.example", AppConstants.baseUrl);
        assertEquals("", ConfigStore.getInstance().getString("GET_API_DOMAIN"));
    }

    /** An answer other than 200 is not cached. */
    @Test
    public void non200LookupIsNotCached() throws Exception {
        // The server answers 500 with a different domain, so caching or using it would show up in
        // either assertion.
        server.domainLookupCode = 500;
        server.apiDomain = "https://api.other.example";
        AppUtil.setPrivacyAgreed();
        start();
        waitUntil(() -> server.requestLog.contains("POST /api/v1/start"));
        assertEquals("https://api.chat-backend.example", AppConstants.baseUrl);
        assertEquals("", ConfigStore.getInstance().getString("GET_API_DOMAIN"));
    }

    /** The SDK init runs once, however often the launcher runs it. */
    @Test
    public void initRunsOnce() throws Exception {
        AppUtil.setPrivacyAgreed();
        start();
        waitUntil(() -> server.requestLog.contains("POST /api/v1/start"));
        // The HTTP config built by the first init is kept; a second direct init and a second
        // launch must leave the very same instance.
        HttpConfig config = HttpConfig.getInstance();
        BaseInit.get().init();
        start();
        assertSame(config, HttpConfig.getInstance());
    }
}
