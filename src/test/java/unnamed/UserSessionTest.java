package unnamed;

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
}
