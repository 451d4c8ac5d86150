/*
 * Closes the settings dialog on a released back key and passes its SETTING type to onDismiss when
 * a callback is set; returning false leaves the event unconsumed.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingsKeyListener implements DialogInterface.OnKeyListener {
    final SettingsDialog dialog;

    SettingsKeyListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP){
            dialog.dismiss();
            if(dialog.type!=null && dialog.listener!=null){
                dialog.listener.onDismiss(dialog.type);
            }
        }

        return false;
    }
}
