/*
 * Closes a RewardDialog when the back key is released, first passing the dialog's item to its
 * listener's onDismiss if both are set.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final RewardDialog dialog;

    BackKeyDismissListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP){
            if(dialog.item!=null && dialog.listener!=null){
                dialog.listener.onDismiss(dialog.item);
            }

            dialog.dismiss();
        }

        // Returning false leaves the event unconsumed, so the dialog's own key handling still
        // runs.
        return false;
    }
}
