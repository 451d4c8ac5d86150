/*
 * Draws an animated progress bar: a light rounded track across the view and a darker segment
 * starting at offsetX. A LoadingTicker runnable, first posted 30 ms after construction, drives the
 * animation. release removes the pending post and clears both the handler and the animator.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class LoadingView extends View {

    int width;
    int height;
    float offsetX = 0F;
    Paint paint;
    /**
     * These defaults hold until onSizeChanged sets unit to the view height and trailLength to
     * twice that.
     */
    float unit = 30F;
    float trailLength = 60F;
    Handler handler = new Handler();
    Runnable animator = new LoadingTicker(this);

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        handler.postDelayed(animator, 30);
    }


    public void release() {
        handler.removeCallbacks(animator);
        animator = null;
        handler = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is as thick as the view is tall, and round caps extend by half the stroke.
        // Line ends are therefore inset by height / 2, using integer division, so a height of 41
        // gives 20.
        paint.setStrokeWidth(height);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // background track
        paint.setColor(Color.parseColor("#70CFD1"));
        canvas.drawLine(height / 2, height / 2, width - height / 2, height / 2, paint);
        // moving segment, clipped at the right end of the track
        paint.setColor(Color.parseColor("#0E7CA9"));
        // With width 300 and height 20, the track ends at 290 and trailLength is 40. Any offsetX
        // past 250 draws only up to 290 instead of 40 px past offsetX.
        if (offsetX > width - height / 2 - trailLength) {
            canvas.drawLine(offsetX, height / 2, width - height / 2, height / 2, paint);
        } else {
            canvas.drawLine(offsetX, height / 2, offsetX + trailLength, height / 2, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        unit = height;
        trailLength = unit * 2;
    }
}
