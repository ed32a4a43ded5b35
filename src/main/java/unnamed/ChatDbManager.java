/*
 * A singleton that starts Room writes for sessions and chats and passes each Rx source to
 * SessionRepository.run with a ResultCallback. The chat insert and the session update also pass
 * along the cid or id as text.
 */
package unnamed;

import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

import java.util.Date;

/**
 * The voice screen's writes to the local database.
 */
public class ChatDbManager {
    private static final ChatDbManager INSTANCE = new ChatDbManager();

    public static ChatDbManager getInstance() {
        return INSTANCE;
    }

    public void insertSession(ResultCallback<Long> callback, SessionBean bean) {
        SessionRepository.run(AppDatabase.getInstance().sessionDao().insert(bean), callback);
    }

    public void insertChat(ResultCallback<String> callback, ChatBean bean) {
        // The cid text is taken when this method is called, before the insert itself runs.
        SessionRepository.run(AppDatabase.getInstance().chatDao().insertChat(bean), String.valueOf(bean.getCid()), callback);
    }

    public void updateSession(ResultCallback<String> callback, long id, String describe, Date date) {
        SessionRepository.run(AppDatabase.getInstance().sessionDao().updateDescribe(id, describe, date), String.valueOf(id), callback);
    }
}
