/*
 * Forwards dialog results from GameActivity to its presenter and passes the dialog's SoundEffect
 * type unchanged: confirm goes to handleCommand, skip goes to handleAction and dismiss goes to
 * back.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

/**
 * Handle Action Events for game Activity
 */

class GameActionListener implements DialogCallback {
    final GameActivity activity;

    GameActionListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(SoundEffect type) {
        activity.presenter.handleCommand(type);
    }

    @Override
    public void onSkip(SoundEffect type) {
        activity.presenter.handleAction(type);
    }

    @Override
    public void onDismiss(SoundEffect type) {
        activity.presenter.back(type);
    }
}
