/*
 * Closes the result dialog on a released back key and passes its type to onDismiss when type and
 * callback are both set.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ResultKeyListener implements DialogInterface.OnKeyListener {
    final ResultDialog dialog;

    ResultKeyListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Checking ACTION_UP keeps the down event of the same press from firing this twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            if(dialog.type!=null && dialog.listener!=null){
                dialog.listener.onDismiss(dialog.type);
            }
        }

        return false;
    }
}
