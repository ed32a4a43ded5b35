/*
 * Passes the description, expected result, lifecycle owner and callback unchanged to feedBack on a
 * new MineManager.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.net.MineManager;

public class SuggestServiceImpl implements SuggestService {
    @Override
    public void submit(String content, String wish, LifecycleOwner owner, ICallback<Object> callback) {
        new MineManager().feedBack(content, wish, owner, callback);
    }
}
