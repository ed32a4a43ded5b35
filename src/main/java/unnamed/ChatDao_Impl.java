/*
 * Maps ChatBean objects to and from the chat table of a Room database. The constructor builds
 * three reusable pieces: an insert-or-replace adapter, an update adapter keyed on cid, and a
 * shared delete-by-sid statement. bindChat and readChat convert between entity fields and the
 * eighteen columns. The write methods return Completables that do their SQL inside a transaction,
 * and only when subscribed. The reads return Singles through RxRoom, with their query bound when
 * the method is called. rec_question is stored as JSON text through ListConverter, and
 * creation_time as epoch milliseconds through DateConverter.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mp.common.db.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Room data access for the chat table, written the way Room generates it for ChatDao.
 */
public final class ChatDao_Impl implements ChatDao {
  /**
   * The order of these columns must match the placeholder numbers bindChat uses, 1 to 18, because
   * the insert query puts the eighteen values in this same order.
   */
  private static final String COLUMNS = "`cid`,`sid`,`uid`,`type`,`direct`,`status`,`message`,`message_mp3_urls`,`image_path`,`thumbnail_remote_path`,`local_path`,`progress`,`play_type`,`rec_question`,`video_time_length`,`voice_time_length`,`is_listened`,`creation_time`";

  private final RoomDatabase database;

  private final EntityInsertionAdapter<ChatBean> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ChatBean> updateAdapter;

  private final SharedSQLiteStatement deleteBySidStatement;

  public ChatDao_Impl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<ChatBean>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is replaced instead of failing the
        // insert, so storing the same message again overwrites it.
        return "INSERT OR REPLACE INTO `chat` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatBean entity) {
        bindChat(statement, entity);
      }
    };
    updateAdapter = new EntityDeletionOrUpdateAdapter<ChatBean>(database) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts this statement. The eighteenth SET value is
        // followed by the WHERE placeholder, which is number 19.
        return "UPDATE OR ABORT `chat` SET `cid` = ?,`sid` = ?,`uid` = ?,`type` = ?,`direct` = ?,`status` = ?,`message` = ?,`message_mp3_urls` = ?,`image_path` = ?,`thumbnail_remote_path` = ?,`local_path` = ?,`progress` = ?,`play_type` = ?,`rec_question` = ?,`video_time_length` = ?,`voice_time_length` = ?,`is_listened` = ?,`creation_time` = ? WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatBean entity) {
        bindChat(statement, entity);
        // bindChat fills slots 1 to 18, so slot 19 is the WHERE cid. The row is found by the
        // bean's cid, and cid is written back with the same value.
        statement.bindLong(19, entity.getCid());
      }
    };
    // A SharedSQLiteStatement is compiled once and reused, so every acquire must be paired with a
    // release.
    deleteBySidStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat WHERE sid = ?";
      }
    };
  }

  /**
   * Shared by insert and update so that both bind the same eighteen slots in the COLUMNS order.
   * Number fields bind as longs, and text or nullable values go through bindText or bindNull.
   */
  static void bindChat(SupportSQLiteStatement statement, ChatBean entity) {
    statement.bindLong(1, entity.getCid());
    statement.bindLong(2, entity.getSid());
    statement.bindLong(3, entity.getUid());
    statement.bindLong(4, entity.getType());
    statement.bindLong(5, entity.getDirect());
    statement.bindLong(6, entity.getStatus());
    bindText(statement, 7, entity.getMessage());
    bindText(statement, 8, entity.getMessageMp3Urls());
    bindText(statement, 9, entity.getImagePath());
    bindText(statement, 10, entity.getThumbnailRemotePath());
    bindText(statement, 11, entity.getLocalPath());
    statement.bindLong(12, entity.getProgress());
    statement.bindLong(13, entity.getPlayType());
    // The list is stored as the JSON text ListConverter gives back, and bindText turns a null
    // result into NULL.
    bindText(statement, 14, ListConverter.toJson(entity.getRecQuestion()));
    statement.bindLong(15, entity.getVideoTimeLength());
    statement.bindLong(16, entity.getVoiceTimeLength());
    statement.bindLong(17, entity.getIsListened());
    // A null date binds NULL rather than 0. For example, a Date 5000 ms after the epoch binds the
    // long 5000.
    final Long _tmpCreationMillis = DateConverter.dateToTimestamp(entity.getCreationTime());
    if (_tmpCreationMillis == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, _tmpCreationMillis);
    }
  }

  static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Reads the cursor's current row, finding each column by name so the column order of SELECT *
   * does not matter. getColumnIndexOrThrow throws if a column is missing.
   */
  static ChatBean readChat(Cursor c) {
    final ChatBean _item = new ChatBean();
    _item.setCid(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "cid")));
    _item.setSid(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "sid")));
    _item.setUid(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "uid")));
    _item.setType(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "type")));
    _item.setDirect(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "direct")));
    _item.setStatus(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "status")));
    _item.setMessage(c.getString(CursorUtil.getColumnIndexOrThrow(c, "message")));
    _item.setMessageMp3Urls(c.getString(CursorUtil.getColumnIndexOrThrow(c, "message_mp3_urls")));
    _item.setImagePath(c.getString(CursorUtil.getColumnIndexOrThrow(c, "image_path")));
    _item.setThumbnailRemotePath(c.getString(CursorUtil.getColumnIndexOrThrow(c, "thumbnail_remote_path")));
    _item.setLocalPath(c.getString(CursorUtil.getColumnIndexOrThrow(c, "local_path")));
    _item.setProgress(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "progress")));
    _item.setPlayType(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "play_type")));
    _item.setRecQuestion(ListConverter.fromJson(c.getString(CursorUtil.getColumnIndexOrThrow(c, "rec_question"))));
    _item.setVideoTimeLength(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "video_time_length")));
    _item.setVoiceTimeLength(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "voice_time_length")));
    _item.setIsListened(c.getInt(CursorUtil.getColumnIndexOrThrow(c, "is_listened")));
    final int _creation = CursorUtil.getColumnIndexOrThrow(c, "creation_time");
    // The isNull check keeps a NULL creation_time as a null Date instead of reading it as a
    // number.
    _item.setCreationTime(DateConverter.fromTimestamp(c.isNull(_creation) ? null : c.getLong(_creation)));
    return _item;
  }

  @Override
  public Completable insertChat(final ChatBean... chatBeans) {
    // Nothing runs until the Completable is subscribed, and each subscription runs the insert
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // All beans are inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        database.beginTransaction();
        try {
          insertionAdapter.insert(chatBeans);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateChat(final ChatBean... chatBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          // Each bean updates the row with its cid. A bean with no matching row changes nothing.
          updateAdapter.handleMultiple(chatBeans);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteBySid(final long sid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is acquired on each subscription. It is released in the finally block
        // after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteBySidStatement.acquire();
        _stmt.bindLong(1, sid);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteBySidStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<ChatBean> getByCid(long cid) {
    // The query is acquired and bound when getByCid is called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE cid =? ", 1);
    _statement.bindLong(1, cid);
    return RxRoom.createSingle(new Callable<ChatBean>() {
      @Override
      public ChatBean call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty result gives null, and RxRoom.createSingle turns that into an
          // EmptyResultSetException error for the subscriber instead of a value.
          return _cursor.moveToFirst() ? readChat(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<ChatBean>> getPageBySid(long sid, int limit, int offset) {
    // Rows come newest first by creation_time. For example, limit 10 and offset 20 give the 21st
    // to 30th newest rows. SQLite sorts NULL times last in DESC order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat WHERE sid =? ORDER BY creation_time DESC limit ? offset ?", 3);
    _statement.bindLong(1, sid);
    _statement.bindLong(2, limit);
    _statement.bindLong(3, offset);
    return RxRoom.createSingle(new Callable<List<ChatBean>>() {
      @Override
      public List<ChatBean> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count. A page past the end yields an empty list, not an
          // error.
          final List<ChatBean> _result = new ArrayList<ChatBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readChat(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
