/*
 * Builds five star images in its constructor and handles their clicks itself. Each click works out
 * the star's position, redraws the whole row and then calls the listener, which may be null.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Row of five stars. A tap on star N fills stars 1 to N and reports N to the listener.
 */
public class StarView extends LinearLayout implements View.OnClickListener {

    StarSelectListener listener;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.star_big_off);
            star.setOnClickListener(this);
            addView(star);
        }
    }

    public void setStarSelectListener(StarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to the GrowingIO agent before any star changes.
        VdsAgent.onClick(this, view);
        // indexOfChild counts from 0, so tapping the third star gives 3.
        int index = indexOfChild(view) + 1;
        // Stars before index turn on and the rest turn off, so tapping star 2 after star 4 clears
        // stars 3 and 4.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < index ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
        // With no listener set, the stars still change.
        if (listener != null) {
            listener.onStarSelected(index);
        }
    }
}
