package four.pics.one.word.puzzle.guess.app.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.adapter.OnItemClickListener;

/**
 * Callback for click
 */

class GameTileCallback implements OnItemClickListener {
    final GameActivity activity;

    GameTileCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int pos) {
        // In any state but 1, a tile is hidden and passed on only while fewer letters are
        // collected than there are answer views, less the spaces' cells. In state 1 the grid
        // replays R.anim.p and a long toast appears.
        if (activity.answerState != 1) {
            if (activity.answerViews.length > activity.presenter.getAnswerEntries().size() + activity.presenter.getSpaceCount()) {
                activity.letterGrid.getChildAt(pos).setVisibility(View.INVISIBLE);
                activity.presenter.fillLetter(pos, activity.answerViews);
            }
        } else {
            activity.viewAnimator.vibrate();
            activity.slideAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.p);
            activity.letterGrid.startAnimation(activity.slideAnimation);
            Toast toast = Toast.makeText(activity, activity.getString(R.string.cq), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
