package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mp.common.bean.User;

import java.util.List;

/**
 * Data of the my page: the user, the email binding and the server menus.
 */
public interface MineRepository {
    void bindEmail(String email, LifecycleOwner owner, ICallback<User> callback);

    void unbindEmail(LifecycleOwner owner, ICallback<User> callback);

    void loadUser(LifecycleOwner owner, ICallback<User> callback);

    void loadMenus(LifecycleOwner owner, ICallback<List<MenuUseBean>> callback);
}
