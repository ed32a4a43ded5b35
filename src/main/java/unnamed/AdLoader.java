/*
 * Contract for fetching one ad answer, tied to a LifecycleOwner and reported through an ICallback
 * of AdResponseBean.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.zalnorex.chatbot.bean.AdResponseBean;

public interface AdLoader {
    void load(Context context, LifecycleOwner owner, ICallback<AdResponseBean> callback);
}
