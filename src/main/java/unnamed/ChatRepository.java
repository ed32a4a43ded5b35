/*
 * Implements IChatRepository by sending server work to one SessionManager (question styles, ads,
 * GPT write and task calls) and database work to the Room DAOs. The DAO Rx sources all run through
 * SessionRepository.run. Methods that take an ICallback wrap it with forward, so a database
 * failure reaches onFailure as an ApiException. getChats pages with PAGE_SIZE and reverses each
 * page. deleteChat chains the session delete before the chat delete.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.net.SessionManager;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatRepository implements IChatRepository {
    /**
     * Page n starts at offset n*10, so page 2 covers the 21st to 30th newest rows.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * One SessionManager serves all server calls of this repository.
     */
    private final SessionManager sessionManager = new SessionManager();

    @Override
    public void getGptQuestionStyle(LifecycleOwner owner, ICallback<List<GptQuestionStyleBean>> callback) {
        sessionManager.getGptQuestionStyle(owner, callback);
    }

    @Override
    public void getOwnAd(LifecycleOwner owner, ICallback<List<OwnAdBean>> callback) {
        sessionManager.getOwnAd(owner, callback);
    }

    @Override
    public void saveChat(ChatBean bean, ResultCallback<String> callback) {
        SessionRepository.run(AppDatabase.getInstance().chatDao().insertChat(bean), String.valueOf(bean.getCid()), callback);
    }

    /**
     * One page of a session's messages, page 0 the newest, each page in time order (oldest first)
     * as the screen puts it above the rows it has.
     */
    @Override
    public void getChats(int page, long sid, ResultCallback<List<ChatBean>> callback) {
        // The reverse is done on a copy, so the list the DAO emitted is left unchanged. For
        // example, page 1 asks for limit 10 and offset 10.
        SessionRepository.run(AppDatabase.getInstance().chatDao().getPageBySid(sid, PAGE_SIZE, page * PAGE_SIZE).map(list -> {
            List<ChatBean> ordered = new ArrayList<>(list);
            Collections.reverse(ordered);
            return ordered;
        }), callback);
    }

    /**
     * The latest answer becomes the session's subtitle in the history, and the session moves up.
     */
    @Override
    public void updateChat(long sessionId, String describe, ICallback<String> callback) {
        // new Date() stamps the session with the time of this call.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().updateDescribe(sessionId, describe, new Date()), String.valueOf(sessionId), forward(callback));
    }

    @Override
    public void storeMessage(ChatBean bean, ICallback<String> callback) {
        // The DAO insert is insert-or-replace, so storing a message with an existing cid
        // overwrites that row.
        SessionRepository.run(AppDatabase.getInstance().chatDao().insertChat(bean), String.valueOf(bean.getCid()), forward(callback));
    }

    /**
     * Stores the final state of a reply row.
     */
    @Override
    public void updateMessage(ChatBean bean, ICallback<String> callback) {
        SessionRepository.run(AppDatabase.getInstance().chatDao().updateChat(bean), String.valueOf(bean.getCid()), forward(callback));
    }

    @Override
    public void renameChat(long id, String title, ResultCallback<String> callback) {
        SessionRepository.run(AppDatabase.getInstance().sessionDao().updateTitle(id, title), title, callback);
    }

    /**
     * Removes the session and its chat rows.
     */
    @Override
    public void deleteChat(long id, ResultCallback<String> callback) {
        // andThen deletes the chat rows only after the session delete completes. If the session
        // delete fails, the chat rows are left in place.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().deleteById(id)
                .andThen(AppDatabase.getInstance().chatDao().deleteBySid(id)), String.valueOf(id), callback);
    }

    @Override
    public void getUser(LifecycleOwner owner, ICallback<User> callback) {
        UserSession.getInstance().loadUser(owner, callback);
    }

    /**
     * Saves a new session titled with the first question; answerType is its picture mode.
     */
    @Override
    public void createChat(String question, double version, int answerType, ResultCallback<Long> callback) {
        // The factory builds the session from the first question and the GPT version. answerType
        // is set afterwards, before the insert runs.
        SessionBean bean = SessionFactory.getInstance().createSession(question, version);
        bean.setTxtToImg(answerType);
        SessionRepository.run(AppDatabase.getInstance().sessionDao().insert(bean), callback);
    }

    @Override
    public void gptWrite(String taskId, String question, double version, int answerType, int type, long talkId, LifecycleOwner owner, ICallback<QuestionResultBean> callback) {
        sessionManager.gptWrite(taskId, question, version, answerType, type, talkId, owner, callback);
    }

    @Override
    public void gptTask(String question, double version, String oldQuestion, String title, long talkId, int answerType, int type, File file, LifecycleOwner owner, ICallback<PostQuestionResultBean> callback) {
        sessionManager.gptTask(question, version, oldQuestion, title, talkId, answerType, type, file, owner, callback);
    }

    /**
     * Adapts an ICallback to a ResultCallback. Success hands the text through unchanged, and any
     * Throwable becomes an ApiException via fromThrowable.
     */
    private static ResultCallback<String> forward(ICallback<String> callback) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure(ApiException.fromThrowable(e));
            }
        };
    }
}
