package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;

import org.json.JSONObject;

public class VipBindApiImpl implements VipBindApi {
    @Override
    public void sendCode(int type, String phone, LifecycleOwner owner, ICallback<JSONObject> callback) {
        new MineManager().sendCode(type, phone, owner, callback);
    }

    @Override
    public void bindPhone(String phone, String code, LifecycleOwner owner, ICallback<Object> callback) {
        new MineManager().bindPhone(phone, code, owner, callback);
    }
}
