/*
 * The chat screen's data contract. Server calls take a LifecycleOwner and an ICallback. Local
 * database calls take a ResultCallback, except updateChat, storeMessage and updateMessage, which
 * report through an ICallback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;

import java.io.File;
import java.util.List;

/**
 * What the chat screen asks of the server and of the local database.
 */
public interface IChatRepository {
    void getGptQuestionStyle(LifecycleOwner owner, ICallback<List<GptQuestionStyleBean>> callback);

    void getOwnAd(LifecycleOwner owner, ICallback<List<OwnAdBean>> callback);

    void saveChat(ChatBean bean, ResultCallback<String> callback);

    /**
     * page 0 is the newest page. Each page holds up to ten rows in ChatRepository.
     */
    void getChats(int page, long sid, ResultCallback<List<ChatBean>> callback);

    void updateChat(long sessionId, String describe, ICallback<String> callback);

    void storeMessage(ChatBean bean, ICallback<String> callback);

    void updateMessage(ChatBean bean, ICallback<String> callback);

    /**
     * On success, the callback's text is meant to carry the new title.
     */
    void renameChat(long id, String title, ResultCallback<String> callback);

    /**
     * Removes both the session and its chat rows.
     */
    void deleteChat(long id, ResultCallback<String> callback);

    void getUser(LifecycleOwner owner, ICallback<User> callback);

    /**
     * The callback receives the new session's Long id.
     */
    void createChat(String question, double version, int answerType, ResultCallback<Long> callback);

    void gptWrite(String taskId, String question, double version, int answerType, int type, long talkId, LifecycleOwner owner, ICallback<QuestionResultBean> callback);

    /**
     * file and oldQuestion are passed unchanged to the server call.
     */
    void gptTask(String question, double version, String oldQuestion, String title, long talkId, int answerType, int type, File file, LifecycleOwner owner, ICallback<PostQuestionResultBean> callback);
}
