/*
 * Room database singleton over the session and chat entities at schema version 1. Callers reach it
 * through getInstance and take DAOs from it.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

/**
 * The app's local database (tables session and chat), created once per process.
 */
@Database(entities = {SessionBean.class, ChatBean.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverter.class, ListConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;

    public abstract SessionDao sessionDao();

    public abstract ChatDao chatDao();

    public static AppDatabase getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two racing threads from building two.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppUtil.getApp(), AppDatabase.class, "chatbot.db").build();
                }
            }
        }
        return instance;
    }
}
