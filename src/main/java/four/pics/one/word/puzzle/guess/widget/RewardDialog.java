/*
 * Shows a non-cancelable dialog with the current coin count from CoinsDao and two buttons that
 * report to a DialogCallback with the item from setItem. okButton reports onConfirm and
 * cancelButton reports onSkip, through listener classes in this package, and both buttons dismiss
 * the dialog. setRewardVisible switches between two title strings and shows or hides the cancel
 * button and the footer.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.database.CoinsDao;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

public class RewardDialog extends Dialog {

    TextView messageView;
    TextView titleView;
    TextView footerView;
    ImageView okButton;
    ImageView cancelButton;
    Typeface typeface;
    Context context;
    CoinsDao counter;
    SoundPlayer soundPlayer;
    DialogCallback listener;
    SoundEffect item;

    public RewardDialog(Context context) {
        super(context, R.style.j2);
        this.context = context;
        // Created once here and read again on every show.
        counter = new CoinsDao(context);
        soundPlayer = new SoundPlayer(context);
        initViews();
    }

    private void initViews() {
        setCancelable(false);
        View v = LayoutInflater.from(context).inflate(R.layout.aa, null, false);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/comicbd.ttf");
        messageView = v.findViewById(R.id.f9);
        titleView = v.findViewById(R.id.fi);
        footerView = v.findViewById(R.id.f_);
        okButton = v.findViewById(R.id.c3);
        cancelButton = v.findViewById(R.id.c6);
        messageView.setTypeface(typeface);
        titleView.setTypeface(typeface);
        footerView.setTypeface(typeface);
        setContentView(v);
        okButton.setOnClickListener(new RewardCancelListener(this));
        cancelButton.setOnClickListener(new RewardOkListener(this));
        setOnKeyListener(new BackKeyDismissListener(this));
    }

    /**
     * Stays null until set; the button handlers pass it to the callback unchanged.
     */
    public void setItem(SoundEffect effect) {
        item = effect;
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    public void setRewardVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
            titleView.setText(getContext().getString(R.string.ct));
            footerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the cancel button's space so the rest of the layout does not shift,
            // while the footer is set to GONE and collapses.
            cancelButton.setVisibility(View.INVISIBLE);
            titleView.setText(getContext().getString(R.string.cs));
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Read before super.show, so each showing displays the coin count at that moment.
        messageView.setText(counter.getAvailableCoins() + "");
        super.show();
        VdsAgent.showDialog(this);
    }

}
