/*
 * Fulfils MineRepository by forwarding each call. The email binding and user loading go through
 * the shared UserSession instance, while menus come from a new MineManager per call. The lifecycle
 * owner and callback pass through unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.net.MineManager;
import com.mp.common.bean.User;

import java.util.List;

public class MineRepositoryImpl implements MineRepository {
    @Override
    public void bindEmail(String email, LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().bindEmail(email, owner, callback);
    }

    @Override
    public void unbindEmail(LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().unbindEmail(owner, callback);
    }

    @Override
    public void loadUser(LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().loadUser(owner, callback);
    }

    @Override
    public void loadMenus(LifecycleOwner owner, ICallback<List<MenuUseBean>> callback) {
        new MineManager().menuUse(owner, callback);
    }
}
