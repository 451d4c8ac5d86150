/*
 * Wraps a named SharedPreferences file with typed getters and a single put that picks the editor
 * call from the value's runtime type. getInstance hands out one shared object over sdk_app_prefs,
 * while LocalStore builds its own instance on another file through the package-private
 * constructor.
 */
package android.support.sdk.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own shared preferences, one instance over the application context.
 */
public class AppPrefs {
    private static AppPrefs sInstance = null;
    private final SharedPreferences prefs;

    AppPrefs(final Context context, final String name) {
        // Going through the application context keeps the instance from holding on to an activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored.
     */
    public static AppPrefs getInstance(final Context context) {
        if (AppPrefs.sInstance == null) {
            synchronized (AppPrefs.class) {
                if (AppPrefs.sInstance == null) {
                    AppPrefs.sInstance = new AppPrefs(context, "sdk_app_prefs");
                }
            }
        }
        return AppPrefs.sInstance;
    }

    /**
     * Stores an Integer, Long, Boolean or String value under its own type.
     */
    public void put(final String key, final Object value) {
        final SharedPreferences.Editor editor = this.prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer)value);
        }
        else if (value instanceof Long) {
            editor.putLong(key, (Long)value);
        }
        else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        }
        else {
            // Any other type goes through the String cast: null reaches putString and removes the
            // key, while a Float or other non-String object throws ClassCastException.
            editor.putString(key, (String)value);
        }
        // apply writes to disk asynchronously, so reads in this process see the value at once but
        // a crash right after put can lose it.
        editor.apply();
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public long getLong(final String key, final long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public String getString(final String key, final String defValue) {
        return this.prefs.getString(key, defValue);
    }

    /**
     * A flag is false until it is stored as true.
     */
    public boolean getFlag(final String key) {
        return this.prefs.getBoolean(key, false);
    }
}
