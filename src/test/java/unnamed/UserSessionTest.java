package unnamed;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B2: the user store against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest extends ServerTest {
    /**
     * Holds whichever value a callback delivers, a User or an ApiException; waitUntil polls it
     * until it is set.
     */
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
        // Clearing the singleton makes the next getInstance build a new session, so the token must
        // come from what was stored rather than from memory.
        UserSession.instance = null;
        assertEquals(token, UserSession.getInstance().getToken());
        UserSession.getInstance().loadUser(launcher, callback);
        waitUntil(() -> result.get() != null);
        assertEquals(id, ((User) result.get()).getId());
        assertEquals(token, UserSession.getInstance().getToken());
    }

    /** A phone login after a guest whose VIP has lapsed on the server: the failed transfer is reported. */
    @Test
    public void phoneLoginReportsFailedVipTransfer() throws Exception {
        LauncherActivity launcher = startApp();
        // Only the local copy gets VIP level 1; the server's record of the guest is left as it is,
        // so the server has nothing to transfer.
        UserSession.getInstance().getCurrentUser().setVipLevel(1);
        String phone = "13800138000";
        new LoginModel().sendCode(2, phone, launcher, new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
        waitUntil(() -> server.codeFor(2, phone) != null);
        UserSession.getInstance().loginByPhone(phone, server.codeFor(2, phone), launcher, callback);
        waitUntil(() -> result.get() != null);
        assertTrue(result.get() instanceof ApiException);
        assertEquals("原账号没有可转移的会员", ((ApiException) result.get()).getErrorMsg());
    }
}
