/*
 * Handles a ResultDialog click in this order: dismiss first, then report onSkip with the dialog's
 * type, then play sound R.raw.a.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class ExitClickListener implements View.OnClickListener {
    final ResultDialog dialog;

    ExitClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        // Both the type and the callback must be set; otherwise the click only dismisses the
        // dialog and plays the sound.
        if (dialog.type != null && dialog.listener != null) {
            dialog.listener.onSkip(dialog.type);
        }
        dialog.soundPlayer.playSound(R.raw.a);
    }
}
