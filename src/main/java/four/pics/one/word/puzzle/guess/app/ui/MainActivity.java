/*
 * Hosts the main menu: this class sets up views, button handlers and dialogs, and MenuPresenter
 * performs the game launch, reset, sound toggle, feedback and sharing. One ResultDialog is reused
 * for exit and reset by setting its type before each show. Every dialog reports back through a
 * single MainActionListener. Most handlers play a click sound first, and play also ignores clicks
 * that come within one second of the last accepted one.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.app.presenter.MenuPresenter;
import four.pics.one.word.puzzle.guess.app.view.MainView;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.base.activity.BaseActivity;
import four.pics.one.word.puzzle.guess.controller.AdUnitProvider;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.reward.RewardVideoAd;
import four.pics.one.word.puzzle.guess.util.ProcessChecker;
import four.pics.one.word.puzzle.guess.util.SoundEffect;
import four.pics.one.word.puzzle.guess.widget.FeedbackDialog;
import four.pics.one.word.puzzle.guess.widget.ResultDialog;
import four.pics.one.word.puzzle.guess.widget.SettingsDialog;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements MainView {

    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    ImageView imageView4;
    ImageView imageView5;
    ImageView imageView6;

    ImageView soundSwitchView;
    /**
     * Time in ms of the last accepted play click; because it starts at 0, the first click always
     * gets through.
     */
    long lastPlayTime = 0;

    MenuPresenter menuPresenter;

    ResultDialog resultDialog;
    SettingsDialog settingDialog;
    SoundPlayer soundPlayer;
    SequenceLoader sequenceLoader;
    RewardVideoAd adsHelper;
    /**
     * Shared by the result and settings dialogs, so their choices reach menuPresenter.
     */
    DialogCallback dialogCallback = new MainActionListener(this);

    /**
     * Requests a sequential load of the interstitial unit ids only when the list is non-empty;
     * results go to MainAdCallback.
     */
    private void loadAds() {
        AdUnitProvider manager = new AdUnitProvider();
        ArrayList unitIds = manager.getAdmobInterstitials();
        if (unitIds != null && unitIds.size() != 0) {
            AdSequenceManager.getInstance().loadInSequence(this, new MainAdCallback(this), unitIds);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        imageView1 = findViewById(R.id.ce);
        imageView2 = findViewById(R.id.ch);
        imageView3 = findViewById(R.id.c5);
        imageView4 = findViewById(R.id.ci);
        imageView5 = findViewById(R.id.ck);
        imageView6 = findViewById(R.id.c7);
        soundSwitchView = findViewById(R.id.cj);


        resultDialog = new ResultDialog(this);
        // The dialog is created once here and reused; showResetDialog and exit skip showing it
        // while it is null.
        resultDialog.setListener(dialogCallback);

        loadAds();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    public void initViews() {
        // menuPresenter must exist and be initialised before onResume, which reads its sound
        // setting.
        menuPresenter = new MenuPresenter(this);
        menuPresenter.init();

        soundPlayer = new SoundPlayer(this);
        adsHelper = new RewardVideoAd(getApplication());
    }

    @Override
    public void showResetDialog() {
        if (resultDialog != null) {
            // Setting the type before showing is what separates this use of the shared dialog from
            // exit.
            resultDialog.setType(SoundEffect.RESET);
            resultDialog.show();
            VdsAgent.showDialog(resultDialog);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showRateDialog() {
        // Shown only while the app is in the foreground; stars opens the same dialog without this
        // check.
        if (ProcessChecker.isAppInForeground(this))
            new FeedbackDialog(this).show();
    }


    public void exit(View v) {
        soundPlayer.playSound(R.raw.a);
        if (resultDialog != null) {
            // With EXIT, only handleAction, reached through onSkip, acts on the choice by
            // finishing the activity; handleResetAction ignores EXIT.
            resultDialog.setType(SoundEffect.EXIT);
            resultDialog.show();
            VdsAgent.showDialog(resultDialog);
        }
    }


    public void game(View v) {
        soundPlayer.playSound(R.raw.a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded video helper before the superclass teardown, then drops the
        // presenter reference.
        adsHelper.destroy(this);
        super.onDestroy();
        menuPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the switch each time the screen returns, since the setting may have changed in
        // a dialog.
        soundSwitchView.setSelected(menuPresenter.isSoundOn());
    }

    public void play(View v) {//Play
        soundPlayer.playSound(R.raw.c);
// Preventing multiple clicks, using threshold of 1 second
        long currentTimeMillis = System.currentTimeMillis();
        // With an accepted click at 5000 ms and the next at 5600, elapsed is 600 < 1000 and the
        // click returns. lastPlayTime stays 5000, so the window counts from the last accepted
        // click.
        long elapsedTime = currentTimeMillis - lastPlayTime;
        if (elapsedTime < 1000) {
            return;
        }
        lastPlayTime = currentTimeMillis;
        menuPresenter.startGame();
    }

    public void setting(View v) {//Setting
        soundPlayer.playSound(R.raw.a);
        // Built once on first use and reused afterwards.
        if (settingDialog == null) {
            settingDialog = new SettingsDialog(this);
            settingDialog.setListener(dialogCallback);
        }
        settingDialog.show();
    }

    public void share(View v) {//Share
        soundPlayer.playSound(R.raw.a);
        menuPresenter.share();
    }

    public void soundSwitch(View v) {//Sound
        menuPresenter.toggleSound();
        soundPlayer.playSound(R.raw.a);
        soundSwitchView.setSelected(menuPresenter.isSoundOn());
    }

    public void stars(View v) {//Stars
        soundPlayer.playSound(R.raw.a);
        new FeedbackDialog(this).show();
    }
}
