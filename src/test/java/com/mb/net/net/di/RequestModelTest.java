/*
 * Sends UserManager requests as the app's managers do, against the server that ServerTest
 * provides, and checks what reaches the callbacks; each test reads one shared result slot, filled
 * with either the success data or the ApiException.
 */
package com.mb.net.net.di;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonParseException;
import com.mb.net.HttpConfig;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.Config;
import com.mp.common.bean.User;
import com.mp.common.net.user.UserManager;
import com.zalnorex.chatbot.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;
import unnamed.AppUtil;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** B1: requests made the way the app's managers make them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestModelTest extends ServerTest {
    private final AtomicReference<Object> result = new AtomicReference<>();

    private <T> ICallback<T> callback() {
        return new ICallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFailure(ApiException e) {
                result.set(e);
            }
        };
    }

    /**
     * Waits until either callback fills the slot; callers cast to the outcome they expect, so the
     * wrong outcome fails with a ClassCastException.
     */
    private Object await() throws InterruptedException {
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void envelopeIsUnwrappedAndCommonHeadersAreSent() throws Exception {
        LifecycleOwner launcher = startApp();
        new UserManager().getMe(launcher, callback());
        User me = (User) await();
        assertEquals(UserSession.getInstance().getUserId(), me.getId());
        // The server's account must hold the device id the client sent, so the request carried it.
        StubServer.Account account = server.users.get(me.getId());
        assertEquals(AppUtil.getUserAndroidId(), account.deviceNo);
        // Cleared so the next await waits for the config answer rather than returning the user
        // again.
        result.set(null);
        new UserManager().config(launcher, callback());
        assertEquals(server.showSplashAD, ((Config) await()).getShowSplashAD());
    }

    @Test
    public void unknownTokenGivesLoginExpired() throws Exception {
        LifecycleOwner launcher = startApp();
        // Sets an Authorization header on the shared HttpConfig, with a token the server knows no
        // account for.
        HttpConfig.getInstance().addHeader("Authorization", "Bearer unknown");
        new UserManager().getMe(launcher, callback());
        ApiException e = (ApiException) await();
        assertEquals("10001", e.getCode());
        assertEquals("登录过期，请重新登录", e.getErrorMsg());
    }

    @Test
    public void unreachableServerGivesNetworkError() throws Exception {
        LifecycleOwner launcher = startApp();
        // The request cannot connect, and that failure reaches onFailure as code -18.
        server.stop();
        new UserManager().getMe(launcher, callback());
        assertEquals("-18", ((ApiException) await()).getCode());
    }

    @Test
    public void otherErrorsAreMapped() {
        // Checked without a request: a JSON parse failure maps to -17, an IllegalStateException
        // maps to -16 with its message after a prefix, and an existing ApiException comes back
        // equal to itself.
        assertEquals("-17", ApiException.fromThrowable(new JsonParseException("bad")).getCode());
        ApiException other = ApiException.fromThrowable(new IllegalStateException("boom"));
        assertEquals("-16", other.getCode());
        assertEquals("其它异常：boom", other.getErrorMsg());
        ApiException server = new ApiException("12006", "x");
        assertEquals(server, ApiException.fromThrowable(server));
    }

    @Test
    public void answerAfterOwnerIsDestroyedIsDropped() throws Exception {
        startApp();
        LifecycleOwner screen = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        ((LifecycleRegistry) screen.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        new UserManager().getMe(screen, callback());
        ((LifecycleRegistry) screen.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        // Gives the answer time to arrive, then runs the queued main-looper work; a callback that
        // the destroyed owner did not drop would have filled the slot.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result.get());
    }
}
