/*
 * Handles a RewardDialog click by reporting onSkip with the dialog's item, then playing sound
 * R.raw.a and dismissing; RewardDialog attaches it to cancelButton.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class RewardOkListener implements View.OnClickListener {
    final RewardDialog dialog;

    RewardOkListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With a null callback, only the sound and the dismiss happen.
        if (dialog.listener != null) {
            dialog.listener.onSkip(dialog.item);
        }
        dialog.soundPlayer.playSound(R.raw.a);
        dialog.dismiss();
    }
}
