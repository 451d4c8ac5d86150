/*
 * Handles a click by reporting onSkip with the dialog's item when a callback is set, then
 * dismissing the AnswerDialog and playing sound R.raw.a.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class ConfirmClickListener implements View.OnClickListener {
    final AnswerDialog dialog;

    ConfirmClickListener(AnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no callback set, the click only dismisses the dialog and plays the sound.
        if (dialog.listener != null) {
            dialog.listener.onSkip(dialog.item);
        }
        dialog.dismiss();
        dialog.soundPlayer.playSound(R.raw.a);
    }
}
