package unnamed;

import com.mp.common.db.bean.SessionBean;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The history drawer's access to the session table. Tasks run one after another on one thread
 * (a read asked after a write sees it) and report on the main thread; a null callback is allowed.
 */
public class SessionRepository {
    private static final SessionRepository INSTANCE = new SessionRepository();

    public static SessionRepository getInstance() {
        return INSTANCE;
    }

    public void querySessions(int limit, int offset, ResultCallback<List<SessionBean>> callback) {
        run(AppDatabase.getInstance().sessionDao().getSessions(limit, offset), callback);
    }

    /**
     * Deletes the chat rows of a session (chat.sid is the session's id).
     */
    public void deleteBySid(long sid, ResultCallback<String> callback) {
        run(AppDatabase.getInstance().chatDao().deleteBySid(sid), String.valueOf(sid), callback);
    }

    public void deleteSession(ResultCallback<String> callback, SessionBean bean) {
        run(AppDatabase.getInstance().sessionDao().delete(bean), String.valueOf(bean.getId()), callback);
    }

    public void updateSession(ResultCallback<String> callback, SessionBean bean) {
        run(AppDatabase.getInstance().sessionDao().update(bean), String.valueOf(bean.getTitle()), callback);
    }

    public static <T> void run(Single<T> task, ResultCallback<T> callback) {
        task.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (callback != null) callback.onSuccess(data);
        }, e -> {
            if (callback != null) callback.onError(e);
        });
    }

    public static void run(Completable task, String result, ResultCallback<String> callback) {
        run(task.toSingleDefault(result), callback);
    }
}
