/*
 * Implements ChatApi by delegating. Questions and tags go to one SessionManager held per instance,
 * update checks go to the ConfigBiz singleton, and session saves go to the session DAO, run
 * through SessionRepository.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mc.session.net.SessionManager;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

public class ChatApiImpl implements ChatApi {
    private final SessionManager sessionManager = new SessionManager();

    @Override
    public void getCommonQuestions(LifecycleOwner owner, ICallback<List<CommonQuestionBean>> callback) {
        // The owner and callback are passed through unchanged, so any lifetime handling belongs to
        // SessionManager.
        sessionManager.getCommonQuestion(owner, callback);
    }

    @Override
    public void getTags(LifecycleOwner owner, ICallback<List<TagBean>> callback) {
        sessionManager.getTagList(owner, callback);
    }

    /**
     * The update info is kept by ConfigBiz, which the home screen then asks about the new version.
     */
    @Override
    public void checkUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback) {
        ConfigBiz.getInstance().fetchWangUpdate(owner, callback);
    }

    @Override
    public void saveSession(SessionBean bean, ResultCallback<Long> callback) {
        // SessionRepository.run receives both the DAO insert and the callback.
        // AppDatabase.getInstance builds the database on first use if needed.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().insert(bean), callback);
    }
}
