/*
 * Handles the result dialog's next button: it closes the dialog, passes its type to onConfirm when
 * type and callback are both set, then plays a click sound.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;

class ResultClickListener implements View.OnClickListener {
    final ResultDialog dialog;

    ResultClickListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the VdsAgent analytics SDK first.
        VdsAgent.onClick(this, view);
        dialog.dismiss();
        if(dialog.type!=null && dialog.listener!=null){
            dialog.listener.onConfirm(dialog.type);
        }

        dialog.soundPlayer.playSound(R.raw.a);
    }
}
