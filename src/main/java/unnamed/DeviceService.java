package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

/**
 * Unbinds a device from the account, and reloads the user afterwards.
 */
public interface DeviceService {
    void unbindDevice(String deviceNo, LifecycleOwner owner, ICallback<Object> callback);

    void loadUser(LifecycleOwner owner, ICallback<User> callback);
}
