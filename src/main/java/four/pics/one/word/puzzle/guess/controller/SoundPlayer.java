/*
 * Plays raw resource sounds through a new MediaPlayer for each call, gated by the sound switch in
 * AudioSettings. Each player is prepared synchronously, started, and then released by a
 * SoundCompletionListener when playback ends. Setup failures are printed and swallowed, so a
 * missing or unreadable resource is silent.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class SoundPlayer {

    public Context context;
    MediaPlayer mediaPlayer;
    AudioSettings settings;

    public SoundPlayer(Context context) {
        this.context = context;
        this.settings = new AudioSettings(context);
    }

    public AudioSettings getSettings() {
        return settings;
    }

    /**
     * Each call overwrites mediaPlayer, so the field refers only to the latest sound; earlier
     * players keep playing until their own completion. With sound disabled, nothing is created.
     */
    public void playSound(int resId) {
        if (this.settings.isSoundEnabled()) {
            this.mediaPlayer = new MediaPlayer();
            AssetFileDescriptor file = context.getResources().openRawResourceFd(resId);
            try {
                this.mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // setDataSource has already taken the offset and length it needs, so closing the
                // descriptor here does not stop playback.
                file.close();
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
