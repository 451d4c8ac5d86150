/*
 * Vibrates the device for 500 ms when the vibration switch in AudioSettings is on, looking up the
 * system Vibrator service on each call. Any exception from the lookup or the vibrate call is
 * printed and swallowed, so a failed vibration never reaches the caller.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.content.Context;
import android.os.Vibrator;

public class VibrationPlayer {

    public Context context;
    AudioSettings settings;
    Vibrator vibrator;

    public VibrationPlayer(Context context) {
        this.context = context;
        this.settings = new AudioSettings(context);
    }

    public void vibrate() {
        if (this.settings.isVibrationEnabled()) {
            try {
                this.vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
                this.vibrator.vibrate(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
