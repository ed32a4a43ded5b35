/*
 * Sends the device unbind to a new MineManager and loads the user through the shared UserSession.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;

public class DeviceServiceImpl implements DeviceService {
    @Override
    public void unbindDevice(String deviceNo, LifecycleOwner owner, ICallback<Object> callback) {
        new MineManager().unbindDevice(deviceNo, owner, callback);
    }

    @Override
    public void loadUser(LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().loadUser(owner, callback);
    }
}
