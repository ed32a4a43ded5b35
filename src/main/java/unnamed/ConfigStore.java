/*
 * Wraps one private SharedPreferences file behind a singleton with typed getters and setters. Each
 * getter has an optional default, and each setter saves with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persistent key-value store (one SharedPreferences file). init() must run first, as
 * BaseApplication does.
 */
public class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();
    /**
     * This field is static, so init on the instance sets it for every caller. Any get or put
     * before init throws a NullPointerException.
     */
    private static SharedPreferences preferences;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Uses the application context so the store does not hold on to the caller's context.
        preferences = context.getApplicationContext().getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A key that was never stored reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background. A read right after it already sees the new
        // value in memory.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
