package com.mp.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BaseInit;
import com.mp.common.bean.User;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConstants;
import unnamed.AppUtil;
import unnamed.UserSession;

/** Test setup shared by the common-UI tests: the stand-in server, the app's own init and a host activity. */
public final class UiRig {
    public static StubServer server;

    public static AppCompatActivity start() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("chatbot.server", server.url());
        AppConstants.baseUrl = "https://api.example";
        AppUtil.setPrivacyAgreed();
        BaseInit.get().init();
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    public static void guestLogin(AppCompatActivity owner) {
        boolean[] done = {false};
        UserSession.getInstance().loginTemporary(owner, new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                done[0] = true;
            }

            @Override
            public void onFailure(ApiException e) {
                throw new AssertionError(e.getErrorMsg());
            }
        });
        waitFor(() -> done[0]);
    }

    /** Runs the main looper (10 ms of its clock a turn) until the condition holds; network answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
