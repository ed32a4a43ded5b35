package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;

import org.json.JSONObject;

/**
 * Requests of the vip-bind screen: an SMS code, then binding the phone with it.
 */
public interface VipBindApi {
    void sendCode(int type, String phone, LifecycleOwner owner, ICallback<JSONObject> callback);

    void bindPhone(String phone, String code, LifecycleOwner owner, ICallback<Object> callback);
}
