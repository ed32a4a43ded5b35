package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;

/**
 * Sends a complaint or suggestion: the description and the expected result.
 */
public interface SuggestService {
    void submit(String content, String wish, LifecycleOwner owner, ICallback<Object> callback);
}
