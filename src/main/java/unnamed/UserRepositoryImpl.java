package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

public class UserRepositoryImpl implements UserRepository {
    /**
     * Refreshes the stored user, or signs in as a guest when there is none.
     */
    @Override
    public void fetchUserInfo(LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().loadUser(owner, callback);
    }

    /**
     * Start config, welcome texts, self-help services and update info; ConfigBiz keeps each.
     */
    @Override
    public void loadStartupData(LifecycleOwner owner) {
        ConfigBiz configBiz = ConfigBiz.getInstance();
        configBiz.fetchConfig(owner, null);
        configBiz.fetchWelcome(owner, null);
        configBiz.fetchServiceList(owner, null);
        configBiz.fetchWangUpdate(owner, null);
    }
}
