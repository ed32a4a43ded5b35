package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

/**
 * What the launcher loads at start: the user, and the server-driven settings.
 */
public interface UserRepository {
    void fetchUserInfo(LifecycleOwner owner, ICallback<User> callback);

    void loadStartupData(LifecycleOwner owner);
}
