package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;

import org.json.JSONObject;

/**
 * Logins go through UserSession, which saves the user; codes through MineManager.
 */
public class LoginModel implements ILoginModel {
    @Override
    public void loginByCode(String phone, String code, LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().loginByPhone(phone, code, owner, callback);
    }

    @Override
    public void sendCode(int type, String phone, LifecycleOwner owner, ICallback<JSONObject> callback) {
        new MineManager().sendCode(type, phone, owner, callback);
    }

    /**
     * The one-key token goes to the login endpoint as its third-party code with login type 1; the
     * account is a phone account, so it is saved as a phone login.
     */
    @Override
    public void loginByToken(String token, LifecycleOwner owner, ICallback<User> callback) {
        UserSession session = UserSession.getInstance();
        session.getUserManager().wxLogin(1, token, owner, new UserSession.PhoneLoginCallback(session, owner, callback));
    }
}
