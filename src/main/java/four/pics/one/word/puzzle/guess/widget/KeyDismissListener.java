/*
 * Turns a released back key on an AnswerDialog into an onDismiss report followed by a dismiss.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {
    final AnswerDialog dialog;

    KeyDismissListener(AnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP is acted on, so one press reports once rather than on both the down and
        // the up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.dialog.item != null && this.dialog.listener != null) {
                this.dialog.listener.onDismiss(this.dialog.item);
            }
            this.dialog.dismiss();
        }
        // Returning false leaves every key unconsumed, including the back key handled above.
        return false;
    }
}
