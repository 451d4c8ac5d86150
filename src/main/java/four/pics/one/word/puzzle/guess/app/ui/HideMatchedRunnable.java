/*
 * When run, hides the first letter tile, in grid order, whose text equals the given letter and
 * whose wordsList entry has "is_real" set to "1".
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.view.View;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.R;

import java.util.HashMap;

class HideMatchedRunnable implements Runnable {
    final GameActivity activity;
    final String letter;

    HideMatchedRunnable(GameActivity activity, String letter) {
        this.activity = activity;
        this.letter = letter;
    }

    @Override
    public void run() {
        // The grid child and the wordsList entry are read at the same index i, so both must stay
        // in the same order. With tiles A (is_real "0") then A ("1"), only the second is hidden.
        for (int i = 0; i < activity.letterGrid.getChildCount(); i++) {
            View tileButton1 = activity.letterGrid.getChildAt(i);
            TextView letterView = tileButton1.findViewById(R.id.fa);
            if (letterView.getText().equals(letter)) {
                if (((String) ((HashMap) activity.wordsList.get(i)).get("is_real")).equals("1")) {
                    tileButton1.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }
}
