package com.zalnorex.chatbot;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mb.net.net.di.RequestModel;
import com.mp.common.base.BaseInit;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppUtil;
import unnamed.ConfigBiz;
import unnamed.Router;
import unnamed.UserSession;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in. The app's hosts stay the *.example names (the
 * lookup hands out one too), so the chatbot.server setting sends every request to this test's
 * server. Robolectric gives each test a fresh Application and app data but keeps static fields,
 * so the singletons holding the stored user and config are dropped, and ARouter started again,
 * as in a new process.
 */
public abstract class ServerTest {
    protected static final String API = "https://api.chat-backend.example";
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        server.apiDomain = API;
        System.setProperty("chatbot.server", server.url());
        UserSession.instance = null;
        ConfigBiz.instance = null;
        try {
            // ARouter, started once per process, would still hold the first test's Application.
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            // So would the HTTP setup, with the first test's device headers.
            Field init = BaseInit.class.getDeclaredField("sInstance");
            init.setAccessible(true);
            init.set(null, null);
            RequestModel.instance = null;
            // FileProvider keeps the first test's app-data paths in a static cache; a new test has new ones.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Router.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app as a later run does (consent given): the launcher looks up the domain and inits. */
    protected LauncherActivity startApp() throws InterruptedException {
        AppUtil.setPrivacyAgreed();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(() -> !UserSession.getInstance().getToken().isEmpty() && ConfigBiz.getInstance().getConfig() != null);
        return launcher;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
