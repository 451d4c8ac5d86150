/*
 * Handles a tap on the answer cell at index. While answerState is not 1, it removes that cell's
 * letter; otherwise it asks the presenter to reveal the letter into answerViews[index]. Both paths
 * play the same sound, and the tap is reported to VdsAgent first.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class TileClickListener implements View.OnClickListener {
    final GameActivity activity;
    private final int index;

    TileClickListener(GameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (activity.answerState != 1) {
            activity.presenter.removeLetter(activity.answerViews, index);
            activity.soundManager.playSound(R.raw.e);
        } else {
            activity.soundManager.playSound(R.raw.e);
            activity.presenter.revealLetter(index, activity.answerViews[index]);
        }
    }
}
