/*
 * Shows a non-cancelable settings dialog whose clicks all go to onClick, which switches on the
 * view id. The two rows toggle the sound and vibration flags kept in AudioSettings. The reset text
 * sends RESET_GO to the callback's onConfirm, and the rate text opens a URI taken from a string
 * resource. Close, confirm and cancel report the SETTING type through onDismiss, onConfirm and
 * onSkip. Every click ends with a click sound, and each show syncs both toggle images with the
 * stored flags.
 */
package four.pics.one.word.puzzle.guess.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.controller.AudioSettings;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.controller.VibrationPlayer;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

public class SettingsDialog extends Dialog implements View.OnClickListener{

    Context context;
    DialogCallback listener;
    SoundPlayer soundPlayer;
    VibrationPlayer vibrationHelper;
    AudioSettings settings;
    /**
     * Fixed to SETTING here; every callback except the reset one passes it.
     */
    SoundEffect type = SoundEffect.SETTING;
    Typeface typeface;

    TextView shareText;
    TextView resetText;
    TextView rateText;
    ImageView closeButton;
    ImageView musicToggle;
    ImageView vibrationToggle;
    ImageView confirmButton;
    ImageView cancelButton;
    TextView musicLabel;
    TextView vibrationLabel;
    LinearLayout musicRow;
    LinearLayout vibrationRow;

    public SettingsDialog(Context context) {
        super(context, R.style.j2);

        this.context = context;
        initViews();
    }


    private void initViews() {
        // With cancel off, a back press reaches the caller only through SettingsKeyListener, which
        // also calls onDismiss.
        setCancelable(false);

        View view = LayoutInflater.from(context).inflate(R.layout.ab, null, false);
        setContentView(view);

        soundPlayer = new SoundPlayer(context);
        vibrationHelper = new VibrationPlayer(context);
        // Holds the two flags that the row clicks write and that show reads back.
        settings = new AudioSettings(context);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/comicbd.ttf");

        musicRow = view.findViewById(R.id.cx);
        vibrationRow = view.findViewById(R.id.cy);
        musicLabel = view.findViewById(R.id.ff);
        vibrationLabel = view.findViewById(R.id.fh);
        resetText = view.findViewById(R.id.fe);
        shareText = view.findViewById(R.id.fg);

        closeButton = view.findViewById(R.id.c3);
        musicToggle = view.findViewById(R.id.cj);
        vibrationToggle = view.findViewById(R.id.cl);
        confirmButton = view.findViewById(R.id.c4);
        cancelButton = view.findViewById(R.id.cf);

        musicRow.setOnClickListener(this);
        vibrationRow.setOnClickListener(this);
        resetText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        resetText.setTypeface(typeface);
        shareText.setTypeface(typeface);
        musicLabel.setTypeface(typeface);
        vibrationLabel.setTypeface(typeface);

        // rateText is looked up on the dialog rather than on the inflated view; this works only
        // because setContentView has already run above.
        rateText = findViewById(R.id.fd);
        rateText.setTypeface(typeface);
        rateText.setOnClickListener(this);

        setOnKeyListener(new SettingsKeyListener(this));
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            // Unlike the confirm and cancel cases, close and reset call the listener without a
            // null check, so setListener must run before those clicks.
            case R.id.c3:{
                dismiss();
                listener.onDismiss(type);
            }break;

            case R.id.c4:{
                if(listener!=null){
                    listener.onConfirm(type);
                }

                dismiss();
            }break;

            case R.id.cf:{
                if(listener!=null){
                    listener.onSkip(type);
                }

                dismiss();
            }break;

            case R.id.fe:{
                listener.onConfirm(SoundEffect.RESET_GO);
                dismiss();
            }break;

            case R.id.cx:{
                // The flag is flipped and stored first, then read back, so the toggle image shows
                // what AudioSettings now holds.
                settings.setSoundEnabled(!settings.isSoundEnabled());
                musicToggle.setSelected(settings.isSoundEnabled());
            }break;

            case R.id.cy:{
                settings.setVibrationEnabled(!settings.isVibrationEnabled());


                vibrationHelper.vibrate();
                vibrationToggle.setSelected(settings.isVibrationEnabled());
            }break;

            case R.id.fd:{
                Uri uri = Uri.parse(getContext().getString(R.string.c6));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);

                dismiss();
            }break;
            default:break;
        }

        // This runs after every branch, including default and the ones that dismiss, so any click
        // plays the sound.
        soundPlayer.playSound(R.raw.a);
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog((Dialog) this);

        // Re-reading the flags on each show keeps the toggles right if the values changed while
        // the dialog was hidden.
        musicToggle.setSelected(settings.isSoundEnabled());
        vibrationToggle.setSelected(settings.isVibrationEnabled());
    }
}
