/*
 * Wraps hiding of the letter tile at a fixed grid index in a Runnable; the tile becomes INVISIBLE,
 * so it keeps its space in the layout.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.view.View;

class HideChildRunnable implements Runnable {
    final GameActivity activity;
    final int index;
    HideChildRunnable(GameActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        activity.letterGrid.getChildAt(index).setVisibility(View.INVISIBLE);
    }
}
