/*
 * Clears the finished animation from GameActivity's bigImage when it ends, so the view no longer
 * keeps it attached; start and repeat are ignored.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.view.animation.Animation;

class ClearAnimationListener implements Animation.AnimationListener {
    final GameActivity activity;

    ClearAnimationListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bigImage.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
