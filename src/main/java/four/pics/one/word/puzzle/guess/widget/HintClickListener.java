/*
 * Handles an AnswerDialog click by reporting onConfirm with the dialog's item, then playing sound
 * R.raw.a and dismissing.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class HintClickListener implements View.OnClickListener {
    final AnswerDialog dialog;

    HintClickListener(AnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The callback runs before dismiss, while the dialog is still showing; a null callback
        // goes straight to the sound and the dismiss.
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog.item);
        }
        dialog.soundPlayer.playSound(R.raw.a);
        dialog.dismiss();
    }
}
