/*
 * Process-wide wrapper over one private SharedPreferences file named "four_pics_one_word", with
 * typed get and put for int, String and boolean. getInstance is synchronized and builds the single
 * instance from whichever context arrives first; later contexts are ignored. Each put opens its
 * own editor and commits synchronously, so the value is on disk when the call returns, and
 * commit's boolean result is discarded.
 */
package four.pics.one.word.puzzle.guess.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final String prefsName = "four_pics_one_word";
    private SharedPreferences preferences;
    private static PreferenceHelper instance;

    private PreferenceHelper() {
    }

    /**
     * Creating an instance directly bypasses the singleton, but it still opens the same file, so
     * values stay shared.
     */
    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences(prefsName, context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor prefn = preferences.edit();
        prefn.putInt(key, value);
        prefn.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor prefn = preferences.edit();
        prefn.putString(key, value);
        prefn.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor prefn = preferences.edit();
        prefn.putBoolean(key, value);
        prefn.commit();
    }
}
