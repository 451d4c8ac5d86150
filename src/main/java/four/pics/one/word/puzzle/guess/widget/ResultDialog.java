/*
 * Shows a non-cancelable message dialog whose text, background and button images depend on a
 * SoundEffect type set through setType. The next button goes to ResultClickListener, the left
 * button to ExitClickListener, and a released back key to ResultKeyListener. These listeners read
 * the package-private type, listener and soundPlayer fields directly, so the callback learns which
 * type the dialog was showing. Until setType is called, the views stay as the layout defines them,
 * and the two shown listeners skip the callback because type is null. showHint changes only the
 * two ADVANCE variants.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

public class ResultDialog extends Dialog{

    /**
     * Kept for inflating the layout and for reading strings, assets and resources in updateViews
     * and showHint.
     */
    Context context;
    TextView messageText;
    /**
     * rightButton only has its visibility switched; no click listener is attached to it here.
     */
    ImageView nextButton, leftButton, rightButton;
    /**
     * ResultClickListener and ResultKeyListener read this to tell the callback which mode was
     * confirmed or dismissed.
     */
    SoundEffect type;
    /**
     * Used by ResultClickListener to play the click sound after the dialog closes.
     */
    SoundPlayer soundPlayer;
    DialogCallback listener;

    public ResultDialog(Context context) {
        super(context, R.style.j2);

        this.context = context;
        this.soundPlayer = new SoundPlayer(context);

        initViews();
    }

    private void initViews() {
        View view =  LayoutInflater.from(context).inflate(R.layout.b1, null, false);

        messageText = view.findViewById(R.id.fc);
        nextButton = view.findViewById(R.id.cc);
        leftButton = view.findViewById(R.id.cg);
        rightButton = view.findViewById(R.id.ck);

        setContentView(view);
        // With cancel off, the back key and outside touches do not close the dialog by themselves,
        // so ResultKeyListener's dismiss-plus-onDismiss is the back-key path.
        setCancelable(false);

        messageText.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/comicbd.ttf"));

        leftButton.setOnClickListener(new ExitClickListener(this));
        nextButton.setOnClickListener(new ResultClickListener(this));

        setOnKeyListener(new ResultKeyListener(this));
    }

    /**
     * Sets the side-button visibility, the left and next button images, the message string and its
     * background for the current type. RIGHT is the only case that shows rightButton and uses the
     * other background. ADVANCE, ADVANCE_LETTER and ADVANCE_BONG hide both side buttons. A type
     * with no case leaves the views as they were.
     */
    private void updateViews() {
        switch (type){
            case RESET:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.ce);
                nextButton.setImageResource(R.drawable.ch);
                messageText.setText(context.getResources().getString(R.string.c8));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            case  ADVANCE:{
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.cd);
                nextButton.setImageResource(R.drawable.ca);
                messageText.setText(context.getResources().getString(R.string.c2));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            case RIGHT:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                leftButton.setImageResource(R.drawable.cd);
                nextButton.setImageResource(R.drawable.cc);
                messageText.setText(context.getResources().getString(R.string.c_));
                messageText.setBackgroundResource(R.mipmap.c);
            }break;

            case STAR:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.ch);
                nextButton.setImageResource(R.drawable.ce);
                messageText.setText(context.getResources().getString(R.string.bx));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            // Same visible result as ADVANCE; only the left image differs, and that button is
            // hidden.
            case ADVANCE_LETTER:{
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.d7);
                nextButton.setImageResource(R.drawable.ca);
                messageText.setText(context.getResources().getString(R.string.c2));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;
            case ADVANCE_BONG:{
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.d7);
                nextButton.setImageResource(R.drawable.ca);
                messageText.setText(context.getResources().getString(R.string.c2));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            case LIKE:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.ch);
                nextButton.setImageResource(R.drawable.ce);

                messageText.setText(context.getResources().getString(R.string.bx));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            case ERROR:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.cf);
                nextButton.setImageResource(R.drawable.cc);

                messageText.setText(context.getResources().getString(R.string.bm));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;
            case EXIT:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.cb);
                nextButton.setImageResource(R.drawable.cg);

                messageText.setText(context.getResources().getString(R.string.bn));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;
            case LETTER:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.ch);
                nextButton.setImageResource(R.drawable.ce);

                messageText.setText(context.getResources().getString(R.string.bw));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;

            case BONG:{
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                leftButton.setImageResource(R.drawable.ch);
                nextButton.setImageResource(R.drawable.ce);

                messageText.setText(context.getResources().getString(R.string.bu));
                messageText.setBackgroundResource(R.mipmap.b);
            }break;
        }
    }

    /**
     * Stores the type and redraws at once, so one dialog can be reused for another type. It must
     * not be given null, since switching on a null enum throws NullPointerException.
     */
    public void setType(SoundEffect type){
        this.type = type;
        updateViews();
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    /**
     * When show is true and the type is ADVANCE_LETTER or ADVANCE_BONG, this brings back the left
     * button and swaps in the hint message. false, a null type or any other type changes nothing,
     * so returning to the plain view needs setType again.
     */
    public void showHint(boolean show) {
        if (show && type!=null) {
            switch (type) {
                case ADVANCE_LETTER:{
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.GONE);
                    leftButton.setImageResource(R.drawable.ch);
                    nextButton.setImageResource(R.drawable.ce);
                    messageText.setText(context.getResources().getString(R.string.c3));
                    messageText.setBackgroundResource(R.mipmap.b);
                }break;

                case ADVANCE_BONG:{
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.GONE);
                    leftButton.setImageResource(R.drawable.ch);
                    nextButton.setImageResource(R.drawable.ce);
                    messageText.setText(context.getResources().getString(R.string.c3));
                    messageText.setBackgroundResource(R.mipmap.b);
                }break;
                default:break;
            }
        }
    }
}
