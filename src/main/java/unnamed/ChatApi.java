/*
 * Home-screen data contract. The three server calls take a LifecycleOwner and report through
 * ICallback, while saveSession writes locally and reports through a ResultCallback of Long.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

/**
 * What the home screen asks of the server and of the local database.
 */
public interface ChatApi {
    void getCommonQuestions(LifecycleOwner owner, ICallback<List<CommonQuestionBean>> callback);

    void getTags(LifecycleOwner owner, ICallback<List<TagBean>> callback);

    void checkUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback);

    /**
     * In ChatApiImpl the Long comes from the session DAO's insert.
     */
    void saveSession(SessionBean bean, ResultCallback<Long> callback);
}
