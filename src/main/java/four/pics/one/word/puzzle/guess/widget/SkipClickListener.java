/*
 * Handles an AnswerDialog click by reporting onSkip with the dialog's item, then playing sound
 * R.raw.c and dismissing; AnswerDialog attaches it to hintButton.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class SkipClickListener implements View.OnClickListener {
    final AnswerDialog dialog;

    SkipClickListener(AnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (dialog.listener != null) {
            dialog.listener.onSkip(dialog.item);
        }
        // Plays R.raw.c here, while the other AnswerDialog buttons play R.raw.a.
        dialog.soundPlayer.playSound(R.raw.c);
        dialog.dismiss();
    }
}
