package unnamed;

import com.mb.net.HttpConfig;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** B2: the user store against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest extends ServerTest {
    private final AtomicReference<Object> result = new AtomicReference<>();
    private final ICallback<User> callback = new ICallback<User>() {
        @Override
        public void onSuccess(User data) {
            result.set(data);
        }

        @Override
        public void onFailure(ApiException e) {
            result.set(e);
        }
    };

    @Test
    public void logoutFallsBackToGuestAndMovesTheTokenHeader() throws Exception {
        LauncherActivity launcher = startApp();
        String old = UserSession.getInstance().getToken();
        UserSession.getInstance().logout2(launcher, callback);
        waitUntil(() -> result.get() != null);
        String now = UserSession.getInstance().getToken();
        assertFalse(server.tokens.containsKey(old));
        assertNotEquals(old, now);
        assertTrue(server.tokens.containsKey(now));
        assertEquals("Bearer " + now, HttpConfig.getInstance().getHeaders().get("Authorization"));
    }

    @Test
    public void storedUserIsRestoredAndRefreshed() throws Exception {
        LauncherActivity launcher = startApp();
        int id = UserSession.getInstance().getUserId();
        String token = UserSession.getInstance().getToken();
        UserSession.instance = null;
        assertEquals(token, UserSession.getInstance().getToken());
        UserSession.getInstance().loadUser(launcher, callback);
        waitUntil(() -> result.get() != null);
        assertEquals(id, ((User) result.get()).getId());
        assertEquals(token, UserSession.getInstance().getToken());
    }

    @Test
    public void expiredTokenIsReportedThenReplacedByAGuest() throws Exception {
        LauncherActivity launcher = startApp();
        String old = UserSession.getInstance().getToken();
        server.tokens.remove(old);
        UserSession.getInstance().fetchMe(launcher, callback);
        waitUntil(() -> result.get() instanceof ApiException);
        assertEquals("10001", ((ApiException) result.get()).getCode());
        waitUntil(() -> result.get() instanceof User);
        assertTrue(server.tokens.containsKey(UserSession.getInstance().getToken()));
    }
}
