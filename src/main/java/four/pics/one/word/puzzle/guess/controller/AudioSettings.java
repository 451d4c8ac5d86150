/*
 * Stores the sound and vibration switches as booleans in the shared preferences under the keys
 * "sound" and "vibration". Each getter reads through PreferenceHelper on every call, so a value
 * written by one instance is seen by any other. Both switches count as enabled until first set.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.content.Context;

import four.pics.one.word.puzzle.guess.util.PreferenceHelper;

public class AudioSettings {

    private String soundKey = "sound";
    private String vibrationKey = "vibration";
    /**
     * Used only to reach the PreferenceHelper singleton; once that exists, the context passed here
     * does not change which file is read.
     */
    Context context;

    public AudioSettings(Context context) {
        this.context = context;
    }

    public void setSoundEnabled(boolean bool) {
        PreferenceHelper.getInstance(context).putBoolean(soundKey, bool);
    }

    public boolean isSoundEnabled() {
        return PreferenceHelper.getInstance(context).getBoolean(soundKey, true);
    }

    public void setVibrationEnabled(boolean bool) {
        PreferenceHelper.getInstance(context).putBoolean(vibrationKey, bool);
    }

    public boolean isVibrationEnabled() {
        return PreferenceHelper.getInstance(context).getBoolean(vibrationKey, true);
    }
}
