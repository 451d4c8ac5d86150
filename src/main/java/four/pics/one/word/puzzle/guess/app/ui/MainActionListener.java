/*
 * Routes MainActivity's dialog results to MenuPresenter: confirm goes to handleResetAction and
 * skip goes to handleAction. Dismissing the settings dialog re-reads the sound setting, so the
 * menu's switch matches any change made inside the dialog.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

/**
 * Handle Action Events for main Activity
 */

class MainActionListener implements DialogCallback {
    final MainActivity activity;

    MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(SoundEffect type) {
        activity.menuPresenter.handleResetAction(type);
    }

    @Override
    public void onSkip(SoundEffect type) {
        activity.menuPresenter.handleAction(type);
    }

    @Override
    public void onDismiss(SoundEffect type) {
        if (type == SoundEffect.SETTING) {
            activity.soundSwitchView.setSelected(activity.menuPresenter.isSoundOn());
        }
    }
}
