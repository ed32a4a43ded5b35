/*
 * Room data-access interface for the chat table: it inserts or replaces rows, updates them,
 * deletes all rows of one sid, looks up one row by cid and pages through a sid's rows. The RxJava
 * types run the query only when subscribed.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mp.common.db.bean.ChatBean;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

@Dao
public interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertChat(ChatBean... chatBeans);

    @Update
    Completable updateChat(ChatBean... chatBeans);

    @Query("DELETE FROM chat WHERE sid = :sid")
    Completable deleteBySid(long sid);

    @Query("SELECT * FROM chat WHERE cid =:cid ")
    Single<ChatBean> getByCid(long cid);

    /**
     * Returns the sid's rows newest first by creation_time. For example, limit 20 and offset 40
     * skips the 40 newest rows and returns the next 20.
     */
    @Query("SELECT * FROM chat WHERE sid =:sid ORDER BY creation_time DESC limit :limit offset :offset")
    Single<List<ChatBean>> getPageBySid(long sid, int limit, int offset);

}
