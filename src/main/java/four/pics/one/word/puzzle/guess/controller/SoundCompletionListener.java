/*
 * Releases each MediaPlayer as soon as its sound finishes, so the one-shot players that
 * SoundPlayer creates free their resources without being tracked.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer soundPlayer;

    SoundCompletionListener(SoundPlayer player) {
        this.soundPlayer = player;
    }

    @Override
    public void onCompletion(MediaPlayer m) {
        m.release();
    }
}
