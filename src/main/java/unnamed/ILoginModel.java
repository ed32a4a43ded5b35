package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

import org.json.JSONObject;

/**
 * Login screen requests: SMS code, login by phone and code, login by a one-key login token.
 */
public interface ILoginModel {
    void loginByCode(String phone, String code, LifecycleOwner owner, ICallback<User> callback);

    void sendCode(int type, String phone, LifecycleOwner owner, ICallback<JSONObject> callback);

    void loginByToken(String token, LifecycleOwner owner, ICallback<User> callback);
}
