/*
 * Keeps a checkpoint string and an integer rate in the shared preferences through
 * PreferenceHelper, reading them fresh on each call so that several instances agree.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.content.Context;

import four.pics.one.word.puzzle.guess.util.PreferenceHelper;

public class GameProgress {

    private String checkpointKey = "checkpoint";
    private String rateKey = "rate";
    private String gameNumKey = "game_num";

    Context context;

    public GameProgress(Context context) {
        this.context = context;
    }

    public String getCheckpoint() {
        // With nothing saved, the checkpoint is the string "251", never null.
        return PreferenceHelper.getInstance(context).getString(checkpointKey, "251");
    }

    public int getRate() {
        // Returns 0 until setRate has stored a value.
        return PreferenceHelper.getInstance(context).getInt(rateKey, 0);
    }

    public void setRate(int rate) {
        PreferenceHelper.getInstance(context).putInt(rateKey, rate);
    }

    public void setCheckpoint(String checkpoint) {
        PreferenceHelper.getInstance(context).putString(checkpointKey, checkpoint);
    }
}
