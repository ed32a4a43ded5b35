/*
 * Implements AppDatabase: it creates and drops both tables, tracks writes to them, clears them and
 * lazily builds one DAO of each kind. Room.databaseBuilder looks this class up by name, so it must
 * keep the name AppDatabase_Impl in AppDatabase's package.
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's compiler would generate for AppDatabase (no annotation processing runs here).
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SessionDao _sessionDao;

  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version. The identity hash is checked against
    // the one Room stores in the file, so changing a table without changing both makes opening an
    // existing database fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a second run harmless. In session, id is AUTOINCREMENT, so ids are
        // never reused after deletes. In chat, cid is a plain key, so a row whose cid is already
        // stored collides with it on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `title` TEXT, `sid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `version` REAL NOT NULL, `voice` INTEGER NOT NULL, `txt_to_img` INTEGER NOT NULL, `describe` TEXT, `creation_time` INTEGER, `update_time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`cid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `status` INTEGER NOT NULL, `message` TEXT, `message_mp3_urls` TEXT, `image_path` TEXT, `thumbnail_remote_path` TEXT, `local_path` TEXT, `progress` INTEGER NOT NULL, `play_type` INTEGER NOT NULL, `rec_question` TEXT, `video_time_length` INTEGER NOT NULL, `voice_time_length` INTEGER NOT NULL, `is_listened` INTEGER NOT NULL, `creation_time` INTEGER, PRIMARY KEY(`cid`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `chat`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Without this call the invalidation tracker never starts, and observers of these tables
        // would not hear of writes.
        internalInitInvalidationTracker(db);
      }
    }, "chatbot-db-1", "chatbot-db-1");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the table names created above, or writes to a table go unnoticed.
    return new InvalidationTracker(this, "session", "chat");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // The two deletes share one transaction, so either both tables are emptied or neither is.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `chat`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Each DAO is built once per database and reused, using the same double check on this as
    // AppDatabase.getInstance.
    if (_sessionDao == null) {
      synchronized (this) {
        if (_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
      }
    }
    return _sessionDao;
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao == null) {
      synchronized (this) {
        if (_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
      }
    }
    return _chatDao;
  }
}
