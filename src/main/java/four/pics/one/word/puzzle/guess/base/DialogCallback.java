/*
 * Receives a dialog's outcome as confirm, skip or dismiss, each carrying the dialog's SoundEffect
 * item.
 */
package four.pics.one.word.puzzle.guess.base;

import four.pics.one.word.puzzle.guess.util.SoundEffect;

public interface DialogCallback {
    void onConfirm(SoundEffect effect);

    void onSkip(SoundEffect effect);

    void onDismiss(SoundEffect effect);

}
