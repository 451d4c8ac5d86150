/*
 * Shows a non-cancelable dialog that spells an answer as animated letter tiles and offers three
 * buttons. Each button is handled by a listener class in this package that reads the dialog's
 * listener, item and soundPlayer fields. Callers set the callback and the answer before calling
 * show, because show builds the tiles from the current answer. The back key goes through
 * KeyDismissListener, which reports a dismiss. setHintVisible shows or hides the button row and
 * the hint row together.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.util.DisplayUtil;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

public class AnswerDialog extends Dialog {

    LinearLayout firstRow;
    LinearLayout secondRow;
    View hintRow;
    TextView messageView;
    TextView titleView;
    LinearLayout buttonRow;
    ImageView skipButton;
    ImageView okButton;
    ImageView hintButton;
    Typeface typeface;
    DialogCallback listener;
    Context context;
    SoundPlayer soundPlayer;
    /**
     * Empty by default, so calling show without setAnswer adds no tiles.
     */
    String answer = "";
    SoundEffect item;

    public AnswerDialog(Context context, SoundEffect item) {
        super(context, R.style.j2);
        this.item = item;
        this.context = context;
        soundPlayer = new SoundPlayer(context);
        initViews();
    }

    private void initViews() {
        // Back presses do not cancel the dialog on their own; KeyDismissListener handles them
        // instead.
        setCancelable(false);
        View v = LayoutInflater.from(context).inflate(R.layout.a_, null, false);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/comicbd.ttf");
        messageView = v.findViewById(R.id.fg);
        titleView = v.findViewById(R.id.f8);
        firstRow = v.findViewById(R.id.d0);
        secondRow = v.findViewById(R.id.d1);
        buttonRow = v.findViewById(R.id.cv);
        skipButton = v.findViewById(R.id.c3);
        hintRow = v.findViewById(R.id.fo);
        okButton = v.findViewById(R.id.cc);
        hintButton = v.findViewById(R.id.cg);
        messageView.setTypeface(typeface);
        titleView.setTypeface(typeface);
        setContentView(v);
        // skipButton reports onSkip, dismisses and then plays R.raw.a. okButton reports onConfirm.
        // hintButton reports onSkip and plays R.raw.c.
        skipButton.setOnClickListener(new ConfirmClickListener(this));
        okButton.setOnClickListener(new HintClickListener(this));
        hintButton.setOnClickListener(new SkipClickListener(this));
        setOnKeyListener(new KeyDismissListener(this));
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setHintVisible(boolean visible) {
        if (visible) {
            buttonRow.setVisibility(View.VISIBLE);
            hintRow.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden rows give up their layout space.
            buttonRow.setVisibility(View.GONE);
            hintRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        char[] c = answer.toCharArray();
        // one letter tile per character, the first six in the upper row
        for (int i = 0; i < c.length; i++) {
            TextView text = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 30), DisplayUtil.dpToPx(context, 30));
            int margin = DisplayUtil.dpToPx(context, 4);
            // The tile edge in pixels, divided by five, goes to setTextSize, which reads it as sp;
            // a 60 px tile gives a text size of 12.
            int textSize = DisplayUtil.dpToPx(context, 30) / 5;
            params.setMargins(margin, margin, margin, margin);
            text.setLayoutParams(params);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            text.setBackgroundResource(R.drawable.ak);
            text.setTextSize(textSize);
            text.setTypeface(typeface);
            text.setText(String.valueOf(c[i]).toUpperCase());
            // A nine-letter answer puts six tiles in firstRow and three in secondRow.
            if (i < 6) {
                firstRow.addView(text);
            } else {
                secondRow.addView(text);
            }
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.r);
            // Integer math staggers the tiles. For five letters the durations are 0, 60, 120, 180
            // and 240 ms, so earlier tiles finish first.
            animation.setDuration(i * 300 / c.length);
            text.startAnimation(animation);
        }
    }

}
