/*
 * Declares the Room operations on the session table. Each returns an RxJava Single or Completable,
 * so nothing runs until subscription. Listing and search share one order, type ascending and then
 * newest update first, and both page with limit and offset.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mp.common.db.bean.SessionBean;

import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Session table access; SessionDao_Impl holds the implementation.
 */
@Dao
public interface SessionDao {
    /**
     * Emits the row id of the inserted session.
     */
    @Insert
    Single<Long> insert(SessionBean session);

    @Delete
    Completable delete(SessionBean... sessions);

    @Query("DELETE FROM session WHERE id = :id")
    Completable deleteById(long id);

    @Update
    Completable update(SessionBean... sessions);

    @Query("UPDATE session  SET describe = :describe , update_time= :date WHERE id = :id")
    Completable updateDescribe(long id, String describe, Date date);

    @Query("UPDATE session  SET title = :title  WHERE id = :id")
    Completable updateTitle(long id, String title);

    /**
     * The offset counts rows, not pages, so a caller turns a page number into an offset by
     * multiplying it by the limit.
     */
    @Query("SELECT * FROM session  ORDER BY type ASC, update_time DESC limit :limit offset :offset")
    Single<List<SessionBean>> getSessions(int limit, int offset);

    @Query("SELECT * FROM session WHERE title LIKE '%' || :keyword || '%' ORDER BY type ASC, update_time DESC limit :limit offset :offset")
    Single<List<SessionBean>> searchSessions(String keyword, int limit, int offset);
}
