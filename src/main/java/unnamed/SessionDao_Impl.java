/*
 * Stores, reads and edits rows of the `session` table on behalf of SessionBean objects through
 * Room. The constructor builds one insert adapter, one delete adapter, one update adapter and
 * three shared statements, all bound to the same database. Each write method returns a deferred
 * Completable or Single whose callable opens a transaction, binds values, executes and then ends
 * the transaction, so no SQL runs until subscription. The two read methods bind their paging
 * arguments at call time, then map every cursor row to a new SessionBean, using DateConverter for
 * the two timestamp columns.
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

import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public final class SessionDao_Impl implements SessionDao {
  /**
   * Every adapter, shared statement, query and transaction below goes through this one database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SessionBean> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<SessionBean> deleteAdapter;

  public final EntityDeletionOrUpdateAdapter<SessionBean> updateAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement updateDescribeStatement;

  public final SharedSQLiteStatement updateTitleStatement;

  public SessionDao_Impl(RoomDatabase database) {
    this.database = database;
    // In the insert SQL, `nullif(?, 0)` sends an id of 0 as NULL and any other id as itself; for
    // example, a bean with id 0 inserts NULL into `id`, while id 42 inserts 42. OR ABORT makes a
    // constraint conflict fail the statement with an exception.
    insertionAdapter = new EntityInsertionAdapter<SessionBean>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `session` (`id`,`uid`,`title`,`sid`,`type`,`icon`,`version`,`voice`,`txt_to_img`,`describe`,`creation_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getSid());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getIcon());
        statement.bindDouble(7, entity.getVersion());
        statement.bindLong(8, entity.getVoice());
        statement.bindLong(9, entity.getTxtToImg());
        if (entity.getDescribe() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescribe());
        }
        // DateConverter turns each Date into a Long; a null result is bound as SQL NULL instead of
        // being unboxed, which would throw.
        final Long _tmpCreationMillis;
        _tmpCreationMillis = DateConverter.dateToTimestamp(entity.getCreationTime());
        if (_tmpCreationMillis == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmpCreationMillis);
        }
        final Long _tmpUpdateMillis;
        _tmpUpdateMillis = DateConverter.dateToTimestamp(entity.getUpdateTime());
        if (_tmpUpdateMillis == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpUpdateMillis);
        }
      }
    };
    // Deletion matches on `id` alone, so every other field of the passed bean is ignored.
    deleteAdapter = new EntityDeletionOrUpdateAdapter<SessionBean>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `session` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionBean entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The update writes all 12 columns and locates the row by the bean's id, so a bean whose id
    // has no row changes nothing.
    updateAdapter = new EntityDeletionOrUpdateAdapter<SessionBean>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `session` SET `id` = ?,`uid` = ?,`title` = ?,`sid` = ?,`type` = ?,`icon` = ?,`version` = ?,`voice` = ?,`txt_to_img` = ?,`describe` = ?,`creation_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SessionBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getSid());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getIcon());
        statement.bindDouble(7, entity.getVersion());
        statement.bindLong(8, entity.getVoice());
        statement.bindLong(9, entity.getTxtToImg());
        if (entity.getDescribe() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescribe());
        }
        final Long _tmpCreationMillis;
        _tmpCreationMillis = DateConverter.dateToTimestamp(entity.getCreationTime());
        if (_tmpCreationMillis == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmpCreationMillis);
        }
        final Long _tmpUpdateMillis;
        _tmpUpdateMillis = DateConverter.dateToTimestamp(entity.getUpdateTime());
        if (_tmpUpdateMillis == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmpUpdateMillis);
        }
        // Index 13 binds the id a second time, for the WHERE clause, because the SET list already
        // used index 1 for the id.
        statement.bindLong(13, entity.getId());
      }
    };
    // Each shared statement is compiled once and reused; every acquire() must be paired with
    // release() or later calls cannot reuse it.
    deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session WHERE id = ?";
        return _query;
      }
    };
    updateDescribeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This also writes update_time, which is the second sort key of both list queries, so
        // changing the description can move the session within its type group.
        final String _query = "UPDATE session  SET describe = ? , update_time= ? WHERE id = ?";
        return _query;
      }
    };
    updateTitleStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only the title changes; update_time is left as it is, so a rename does not reorder the
        // list.
        final String _query = "UPDATE session  SET title = ?  WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes all given beans inside one transaction; handleMultiple's affected-row count is
   * discarded, so ids with no row pass silently.
   */
  @Override
  public Completable delete(final SessionBean... sessions) {
    // fromCallable defers the work until subscription, and each new subscription runs the delete
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          deleteAdapter.handleMultiple(sessions);
          // Reached only if handleMultiple did not throw; endTransaction in the finally block then
          // commits, and otherwise it rolls back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Pages sessions sorted by type ascending and then by newest update_time; for example, limit 20
   * with offset 40 returns the 41st to 60th rows in that order. In SQLite, a NULL update_time
   * sorts last under DESC.
   */
  @Override
  public Single<List<SessionBean>> getSessions(int limit, int offset) {
    final String _sql = "SELECT * FROM session  ORDER BY type ASC, update_time DESC limit ? offset ?";
    // The arguments are bound now, when the method is called, not at subscription; the Single
    // reuses these bound values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SessionBean>>() {
      @Override
      public List<SessionBean> call() {
        // The query runs on whatever thread subscribes to the Single.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfTxtToImg = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_to_img");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Pre-sized to the row count; an empty result yields an empty list rather than an error.
          final List<SessionBean> _result = new ArrayList<SessionBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionBean _item;
            _item = new SessionBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpTitle;
            // Only the text columns and the timestamps are checked for NULL; the other columns are
            // read directly as numbers.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final double _tmpVersion;
            _tmpVersion = _cursor.getDouble(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            final int _tmpVoice;
            _tmpVoice = _cursor.getInt(_cursorIndexOfVoice);
            _item.setVoice(_tmpVoice);
            final int _tmpTxtToImg;
            _tmpTxtToImg = _cursor.getInt(_cursorIndexOfTxtToImg);
            _item.setTxtToImg(_tmpTxtToImg);
            final String _tmpDescribe;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmpDescribe = null;
            } else {
              _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            }
            _item.setDescribe(_tmpDescribe);
            final Long _tmpCreationMillis;
            // The timestamp is read as a nullable Long so that NULL reaches DateConverter as null
            // rather than as 0.
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmpCreationMillis = null;
            } else {
              _tmpCreationMillis = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Date _tmpCreationTime;
            _tmpCreationTime = DateConverter.fromTimestamp(_tmpCreationMillis);
            _item.setCreationTime(_tmpCreationTime);
            final Long _tmpUpdateMillis;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateMillis = null;
            } else {
              _tmpUpdateMillis = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = DateConverter.fromTimestamp(_tmpUpdateMillis);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when this callable is collected, because each
      // subscription may run the bound query again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SessionBean>> searchSessions(String keyword, int limit, int offset) {
    // Substring match on title. For example, keyword "ab" matches "lab notes". SQLite LIKE ignores
    // ASCII case, and `%` or `_` inside the keyword act as wildcards. A null keyword makes the
    // pattern NULL, so no row matches.
    final String _sql = "SELECT * FROM session WHERE title LIKE '%' || ? || '%' ORDER BY type ASC, update_time DESC limit ? offset ?";
    // Three arguments: keyword, limit and offset, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SessionBean>>() {
      @Override
      public List<SessionBean> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfTxtToImg = CursorUtil.getColumnIndexOrThrow(_cursor, "txt_to_img");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Row mapping repeats getSessions exactly; any change to the columns has to be made in
          // both methods.
          final List<SessionBean> _result = new ArrayList<SessionBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionBean _item;
            _item = new SessionBean();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final int _tmpSid;
            _tmpSid = _cursor.getInt(_cursorIndexOfSid);
            _item.setSid(_tmpSid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final double _tmpVersion;
            _tmpVersion = _cursor.getDouble(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            final int _tmpVoice;
            _tmpVoice = _cursor.getInt(_cursorIndexOfVoice);
            _item.setVoice(_tmpVoice);
            final int _tmpTxtToImg;
            _tmpTxtToImg = _cursor.getInt(_cursorIndexOfTxtToImg);
            _item.setTxtToImg(_tmpTxtToImg);
            final String _tmpDescribe;
            if (_cursor.isNull(_cursorIndexOfDescribe)) {
              _tmpDescribe = null;
            } else {
              _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            }
            _item.setDescribe(_tmpDescribe);
            final Long _tmpCreationMillis;
            if (_cursor.isNull(_cursorIndexOfCreationTime)) {
              _tmpCreationMillis = null;
            } else {
              _tmpCreationMillis = _cursor.getLong(_cursorIndexOfCreationTime);
            }
            final Date _tmpCreationTime;
            _tmpCreationTime = DateConverter.fromTimestamp(_tmpCreationMillis);
            _item.setCreationTime(_tmpCreationTime);
            final Long _tmpUpdateMillis;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateMillis = null;
            } else {
              _tmpUpdateMillis = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime;
            _tmpUpdateTime = DateConverter.fromTimestamp(_tmpUpdateMillis);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          // The finished list is emitted by the Single; as in getSessions, a query that matches no
          // rows emits an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in getSessions, the bound query goes back to Room's pool only once the callable is
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Emits the row id returned by insertAndReturnId for the new row, committed inside its own
   * transaction.
   */
  @Override
  public Single<Long> insert(final SessionBean session) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          // If the insert aborts on a constraint, the exception skips setTransactionSuccessful, so
          // the transaction rolls back and the Single signals the error.
          long _result = insertionAdapter.insertAndReturnId(session);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteById(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The shared statement is acquired and bound inside the callable, so each subscription
        // binds its own id.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          // An id with no row deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          // Released after the transaction ends and on every path, so later calls can reuse the
          // compiled statement.
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Writes every given bean in one transaction; any bean that fails rolls back the updates already
   * made to the others.
   */
  @Override
  public Completable update(final SessionBean... sessions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          // Unlike updateDescribe, this writes update_time straight from each bean, with no new
          // time supplied here.
          updateAdapter.handleMultiple(sessions);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateDescribe(final long id, final String describe, final Date date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = updateDescribeStatement.acquire();
        int _argIndex = 1;
        if (describe == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, describe);
        }
        _argIndex = 2;
        final Long _tmpDateMillis;
        // A null date becomes NULL in update_time; in the DESC list order, that row then falls to
        // the end of its type group.
        _tmpDateMillis = DateConverter.dateToTimestamp(date);
        if (_tmpDateMillis == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmpDateMillis);
        }
        _argIndex = 3;
        // The id fills the third placeholder, in the WHERE clause, after describe and update_time.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          // Released after endTransaction, on every path, so later calls can reuse the statement.
          updateDescribeStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Renames one session by id in its own transaction; a null title stores NULL.
   */
  @Override
  public Completable updateTitle(final long id, final String title) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        final SupportSQLiteStatement _stmt = updateTitleStatement.acquire();
        int _argIndex = 1;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        // The id fills the second placeholder, in the WHERE clause; an id with no row changes
        // nothing.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateTitleStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns the shared immutable empty list, so callers cannot add to it.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
