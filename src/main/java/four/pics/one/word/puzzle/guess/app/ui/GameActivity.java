/*
 * Runs one screen of a four-picture word puzzle. The player taps letter tiles in a 12-tile grid to
 * fill answer cells, and hint buttons, coins and ads help along the way. GameBoardPresenter keeps
 * the game state and calls back through the GameView methods, and this activity only draws what it
 * is told. initData builds views and the grid adapter, initViews creates the presenter and
 * helpers, and initListeners needs both to load the first state and ads. Hints go through useHelp
 * to the presenter or a ResultDialog. The ad callbacks share gameMode, adLoaded and canUseCoins
 * with the dialogs and the coin label.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.mopub.ads.api.general.AdIntegrationView;

import jp.wasabeef.glide.transformations.CropTransformation;

import four.pics.one.word.puzzle.guess.adapter.WordGridAdapter;
import four.pics.one.word.puzzle.guess.app.view.GameView;
import four.pics.one.word.puzzle.guess.app.presenter.GameBoardPresenter;
import four.pics.one.word.puzzle.guess.base.DialogCallback;
import four.pics.one.word.puzzle.guess.base.activity.BaseActivity;
import four.pics.one.word.puzzle.guess.controller.AdUnitProvider;
import four.pics.one.word.puzzle.guess.controller.SdkDataManager;
import four.pics.one.word.puzzle.guess.controller.SoundPlayer;
import four.pics.one.word.puzzle.guess.controller.VibrationPlayer;
import four.pics.one.word.puzzle.guess.reward.RewardCallback;
import four.pics.one.word.puzzle.guess.reward.RewardVideoAd;
import four.pics.one.word.puzzle.guess.util.AnalyticsEvent;
import four.pics.one.word.puzzle.guess.util.DebugLog;
import four.pics.one.word.puzzle.guess.util.DisplayUtil;
import four.pics.one.word.puzzle.guess.util.EventTracker;
import four.pics.one.word.puzzle.guess.util.ProcessChecker;
import four.pics.one.word.puzzle.guess.util.SoundEffect;
import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.widget.AnswerDialog;
import four.pics.one.word.puzzle.guess.widget.ResultDialog;
import four.pics.one.word.puzzle.guess.widget.RewardDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameActivity extends BaseActivity implements RewardCallback,
        GameView {
    /**
     * Enlarged copy of one picture: showLetterImage fills and shows it, imgBig hides it again.
     */
    ImageView bigImage;
    ImageView pic1;
    ImageView pic2;
    ImageView pic3;
    ImageView pic4;
    ImageView lampButton;
    ImageView bombButton;
    ImageView soundButton;
    /**
     * setAnswerCount places answer cells in these two rows, six per row.
     */
    LinearLayout answerRowOne;
    LinearLayout answerRowTwo;
    LinearLayout letterPanel;
    RecyclerView letterGrid;
    TextView coinsText;
    TextView titleText;
    AdIntegrationView adView;
    LinearLayout bigImageContainer;

    /**
     * Raw list shared with gridAdapter; setWords refills it in place, so the adapter keeps a valid
     * reference.
     */
    List wordsList = new ArrayList<>();
    long startTime;
    /**
     * Set to 1 by markQuestionMarks and back to 0 by clearQuestionMarks and resetBoard.
     */
    int answerState = 0;
    /**
     * Set to true by showMessage and to false by animateWrongAnswer.
     */
    boolean isRevealing = false;
    /**
     * Set to true by onAdLeftApplication and to false by onAdOpened; addCoins opens the coin
     * dialog only while it is true, and useHelp passes it to the hint dialog.
     */
    boolean canUseCoins = false;
    /**
     * Set in onStop and cleared in every onResume, so onResume can tell a return from the
     * background apart from an ordinary resume.
     */
    boolean wasStopped = false;
    /**
     * Set by onRewarded and cleared by onAdOpened; in modes 2 and 3, onAdClosed acts only if a
     * reward arrived after the ad opened.
     */
    boolean adLoaded = false;
    /**
     * Which action the next rewarded ad pays for, stored by hideCell: onRewarded grants coins for
     * 1 and 4, and onAdClosed acts for 2, 3 and 4.
     */
    int gameMode = 0;


    GameBoardPresenter presenter;
    Typeface typeface;
    SoundPlayer soundManager;
    WordGridAdapter gridAdapter;
    VibrationPlayer viewAnimator;
    /**
     * One cell per answer letter, rebuilt by setAnswerCount; most view methods loop over it, so
     * setAnswerCount must have run before they are called.
     */
    TextView[] answerViews;

    RewardVideoAd adManager;
    AnswerDialog messageDialog;
    ResultDialog hintDialog;
    RewardDialog coinDialog;

    /**
     * showInterstitial and showRewardedAd read these two fields, and each skips its ad while its
     * field is null.
     */
    com.mopub.ads.api.sequence.loader.SequenceLoader interstitialAd;
    com.mopub.ads.api.sequence.loader.SequenceLoader rewardedAd;
    Animation shakeAnimation;
    Animation slideAnimation;
    Animation zoomInAnimation;
    Animation zoomOutAnimation;

    /**
     * One listener instance serves the hint, message and coin dialogs.
     */
    DialogCallback dialogCallback = new GameActionListener(this);

    /**
     * Mode 1 comes from helpBong and mode 2 from helpLookup. If the presenter holds a hint for the
     * mode, it is used at once: mode 1 auto-fills a letter and mode 2 resets the word. Otherwise a
     * dialog opens. With 10 coins and mode 2 it is the ADVANCE_LETTER dialog plus
     * showHint(canUseCoins); with 20 coins it is the plain LETTER dialog.
     */
    private void useHelp(int mode) {
        if (!presenter.hasHint(mode)) {
            // Fewer than 15 coins: offer the advanced variant of the dialog
            if (presenter.getCoins() < 15) {
                if (hintDialog != null) {
                    if (mode == 1) {
                        hintDialog.setType(SoundEffect.ADVANCE_BONG);
                    } else if (mode == 2) {
                        hintDialog.setType(SoundEffect.ADVANCE_LETTER);
                    }
                    hintDialog.show();
                    // Reports the dialog that was just shown to the analytics agent; every
                    // hint-dialog show here is followed by this call.
                    VdsAgent.showDialog((Dialog) hintDialog);
                    hintDialog.showHint(canUseCoins);
                }
            } else if (mode == 1) {
                if (hintDialog != null) {
                    hintDialog.setType(SoundEffect.BONG);
                    hintDialog.show();
                    VdsAgent.showDialog((Dialog) hintDialog);
                }
            } else if (mode == 2) {
                if (hintDialog != null) {
                    hintDialog.setType(SoundEffect.LETTER);
                    hintDialog.show();
                    VdsAgent.showDialog((Dialog) hintDialog);
                }
            }

        } else {
            if (mode == 1) {
                presenter.autoFillLetter();
            } else if (mode == 2) {
                presenter.resetWord();
            }
        }
    }

    /**
     * Called from initListeners. A rewarded ad is always requested. The interstitial depends on
     * the level, for example with getAdNum() = 5: level 4 gives (4 + 1) % 5 == 0 and loads it,
     * level 5 gives 6 % 5 = 1 and skips it.
     */
    private void showLevelAd() {
        // An interstitial is loaded every getAdNum() levels
        if ((presenter.getLevel() + 1) % SdkDataManager.getInstance().getAdNum() == 0) {
            DebugLog.log("loadingCheckpoint");
            loadInterstitial();
        }
        loadRewardedAd();
        DebugLog.log("loadingRresume");

    }

    /**
     * Read from the launching Intent's "wordId" extra, which is null if the extra is absent;
     * initViews hands it to the presenter and onDestroy logs it.
     */
    private String getWordId() {
        return getIntent().getStringExtra("wordId");
    }

    /**
     * Runs once from initData; the hint and message dialogs exist from then on, while coinDialog
     * is created later by addCoins.
     */
    private void initDialogs() {
        hintDialog = new ResultDialog(this);
        hintDialog.setListener(dialogCallback);
        messageDialog = new AnswerDialog(this, SoundEffect.RIGHT);
        messageDialog.setListener(dialogCallback);
    }

    /**
     * Nothing is requested when the provider returns null or an empty list; the load result goes
     * to an AdCallback bound to this activity.
     */
    private void loadInterstitial() {
        ArrayList list = new AdUnitProvider().getAdmobInterstitialsAlt();
        if (list != null && list.size() != 0) {
            com.mopub.ads.api.sequence.loader.AdSequenceManager.getInstance().loadInSequence(this, new AdCallback(this), list);
        }
    }

    /**
     * The interstitial starts only if one is held and ProcessChecker reports the app in the
     * foreground, so no ad opens over another app.
     */
    private void showInterstitial() {
        if (interstitialAd != null && ProcessChecker.isAppInForeground(this)) {
            interstitialAd.start(new AdGameLogger(this));
        }
    }

    /**
     * Same guard as loadInterstitial, but the result goes to an InterstitialAdCallback.
     */
    final void loadRewardedAd() {
        ArrayList list = new AdUnitProvider().getAdmobInterstitialsAlt();
        if (list != null && list.size() != 0) {
            com.mopub.ads.api.sequence.loader.AdSequenceManager.getInstance().loadInSequence(this, new InterstitialAdCallback(this), list);
        }
    }

    private void showRewardedAd() {
        if (rewardedAd != null && ProcessChecker.isAppInForeground(this)) {
            rewardedAd.start(new AdCloseLogger(this));
        }
    }

    /**
     * Modes 1 and 4 pass 15 to presenter.setCoins. The coin label is then redrawn with the same
     * short format as setCoinCount, and adLoaded records that the reward arrived.
     */
    @Override
    public void onRewarded() {
        switch (gameMode) {
            case 1:
                presenter.setCoins(15);
                break;
            case 4:
                presenter.setCoins(15);
                break;
            default:
                break;
        }
        int coinCount = presenter.getCoins();
        coinsText.setText(coinCount >= 1000 ? coinCount / 1000 + "." + coinCount % 1000 / 100 + "k" : coinCount + "");
        adLoaded = true;
    }

    /**
     * Modes 2 and 3 act only when adLoaded shows that the reward was earned, while mode 4 opens
     * the next level either way.
     */
    @Override
    public void onAdClosed() {
        switch (gameMode) {
            case 2:
                if (adLoaded) {
                    presenter.resetLetters();
                }

                break;
            case 3:
                if (adLoaded) {
                    presenter.resetWord();
                }

                break;
            case 4:
                presenter.openNextLevel();
                break;
            default:
                break;
        }
    }

    /**
     * While an ad is on screen, the reward offers in both dialogs are hidden and coin use is
     * blocked. adLoaded is cleared so that only a reward from this ad counts.
     */
    @Override
    public void onAdOpened() {
        if (messageDialog != null) {
            messageDialog.setHintVisible(false);
        }
        if (coinDialog != null) {
            coinDialog.setRewardVisible(false);
        }
        canUseCoins = false;
        adLoaded = false;
        coinsText.setBackgroundResource(R.drawable.d9);
    }

    /**
     * The inverse of onAdOpened: the offers come back, coin use is allowed again, and the hint
     * dialog is told so through showHint.
     */
    @Override
    public void onAdLeftApplication() {
        if (messageDialog != null) {
            messageDialog.setHintVisible(true);
        }
        if (coinDialog != null) {
            coinDialog.setRewardVisible(true);
        }
        coinsText.setBackgroundResource(R.drawable.dd);
        canUseCoins = true;
        if (hintDialog != null) {
            hintDialog.showHint(canUseCoins);
        }
    }

    /**
     * Only type 0 is handled. The four pictures come from an asset folder named by the zero-padded
     * index, so index 7 loads words/0007/1.jpg to 4.jpg, each cropped to a square sized by the ci
     * dimension. Locale.ENGLISH keeps the padded digits ASCII on any device locale.
     */
    @Override
    public void showCellHint(int index, int type) {
        if (type == 0) {
            Glide.with(this).load("file:///android_asset/words/" + String.format(Locale.ENGLISH,"%04d",index) + "/1.jpg")
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CropTransformation((int) getResources().getDimension(R.dimen.ci), (int) getResources().getDimension(R.dimen.ci))))).into(pic1);
            Glide.with(this).load("file:///android_asset/words/" + String.format(Locale.ENGLISH,"%04d",index) + "/2.jpg")
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CropTransformation((int) getResources().getDimension(R.dimen.ci), (int) getResources().getDimension(R.dimen.ci))))).into(pic2);
            Glide.with(this).load("file:///android_asset/words/" + String.format(Locale.ENGLISH,"%04d",index) + "/3.jpg")
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CropTransformation((int) getResources().getDimension(R.dimen.ci), (int) getResources().getDimension(R.dimen.ci))))).into(pic3);
            Glide.with(this).load("file:///android_asset/words/" + String.format(Locale.ENGLISH,"%04d",index) + "/4.jpg")
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CropTransformation((int) getResources().getDimension(R.dimen.ci), (int) getResources().getDimension(R.dimen.ci))))).into(pic4);

        }
    }

    /**
     * index picks the picture and wordState picks the folder, so index 3 and wordState 12 load
     * words/0012/3.jpg into bigImage, which is then shown with an animation attached.
     */
    @Override
    public void showLetterImage(int index, int wordState, int type) {
        if (type == 0) {
            Glide.with(this).load("file:///android_asset/words/"
                    + String.format(Locale.ENGLISH,"%04d",wordState) + "/" + index + ".jpg")
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CropTransformation((int) getResources().getDimension(R.dimen.ci), (int) getResources().getDimension(R.dimen.ci))))).into(bigImage);
            bigImage.setVisibility(View.VISIBLE);
            zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s);
            bigImage.setAnimation(zoomInAnimation);
        }
    }

    /**
     * Puts the letter into the cell in yellow, then posts HideMatchedRunnable so the grid update
     * runs later on the grid's message queue instead of in this call.
     */
    @Override
    public void setAnswerLetter(int index, String letter) {
        TextView cell = answerViews[index];
        cell.setText(letter);
        cell.setTextColor(Color.YELLOW);
        letterGrid.post(new HideMatchedRunnable(this, letter));
    }

    /**
     * startTime feeds the session length logged in onDestroy. Sizes are fractions of the screen
     * width: on a 1080 px screen the picture container and big image become 810×810, the letter
     * panel gets 67 px side padding, and the lamp and bomb buttons are 135 px squares with 13 px
     * padding. The adapter must exist before setWords calls notifyDataSetChanged.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        pic1 = findViewById(R.id.c_);
        pic2 = findViewById(R.id.cb);
        pic3 = findViewById(R.id.ca);
        pic4 = findViewById(R.id.c9);
        bigImage = findViewById(R.id.c8);
        lampButton = findViewById(R.id.c2);
        bombButton = findViewById(R.id.cd);
        soundButton = findViewById(R.id.cj);
        answerRowOne = findViewById(R.id.d0);
        answerRowTwo = findViewById(R.id.d1);
        letterPanel = findViewById(R.id.cz);
        bigImageContainer = findViewById(R.id.cw);
        letterGrid = findViewById(R.id.dt);
        coinsText = findViewById(R.id.f9);
        titleText = findViewById(R.id.fb);
        adView = findViewById(R.id.a0);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/comicbd.ttf");
        titleText.setTypeface(typeface);
        coinsText.setTypeface(typeface);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) bigImageContainer.getLayoutParams();
        params1.width = DisplayUtil.getScreenWidth(this) * 3 / 4;
        params1.height = DisplayUtil.getScreenWidth(this) * 3 / 4;
        bigImageContainer.setLayoutParams(params1);
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) bigImage.getLayoutParams();
        para.width = DisplayUtil.getScreenWidth(this) * 3 / 4;
        para.height = DisplayUtil.getScreenWidth(this) * 3 / 4;
        bigImage.setLayoutParams(para);
        letterPanel.setPadding(DisplayUtil.getScreenWidth(this) / 16, 0, DisplayUtil.getScreenWidth(this) / 16, 0);
        int padding = DisplayUtil.getScreenWidth(this) / 80;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lampButton.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(this) / 8;
        layoutParams.height = DisplayUtil.getScreenWidth(this) / 8;
        lampButton.setLayoutParams(layoutParams);
        lampButton.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams layoutParm = (LinearLayout.LayoutParams) bombButton.getLayoutParams();
        layoutParm.width = DisplayUtil.getScreenWidth(this) / 8;
        layoutParm.height = DisplayUtil.getScreenWidth(this) / 8;
        bombButton.setLayoutParams(layoutParm);
        bombButton.setPadding(padding, padding, padding, padding);
        gridAdapter = new WordGridAdapter(this, wordsList);
        // Six columns, so the 12 letter tiles form two rows.
        letterGrid.setLayoutManager(new GridLayoutManager(this, 6));
        letterGrid.setAdapter(gridAdapter);
        gridAdapter.setItemListener(new GameTileCallback(this));
        initDialogs();
    }

    @Override
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Answer cells are emptied and get their default background. All 12 tiles are shown again, and
     * those listed in buttonsToHide are hidden with a shake. The grid needs at least 12 laid-out
     * children, and each list element must be an Integer for the cast in the loop.
     */
    @Override
    public void resetBoard(List buttonsToHide) {
        soundManager.playSound(R.raw.b);
        for (TextView cell : answerViews) {
            // A space's cell keeps the space that setLetters put there.
            if (!cell.getText().equals(" ")) {
                cell.setText("");
            }
            cell.setBackgroundResource(R.drawable.dh);
        }
        for (int i = 0; i < 12; i++) {
            letterGrid.getChildAt(i).setVisibility(View.VISIBLE);
        }
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.m);
        for (int index : (List<Integer>) buttonsToHide) {
            letterGrid.getChildAt(index).setAnimation(shakeAnimation);
            letterGrid.getChildAt(index).setVisibility(View.INVISIBLE);
        }
        answerState = 0;
        presenter.hint();
    }

    /**
     * Stores the mode before showing the ad, because the later ad callbacks read gameMode to
     * decide what the ad pays for.
     */
    @Override
    public void hideCell(int mode) {
        gameMode = mode;
        adManager.showAd();
    }

    /**
     * Opens the message dialog only if it exists, but the flag and sound are set regardless.
     */
    @Override
    public void showMessage(String message) {
        isRevealing = true;
        soundManager.playSound(R.raw.d);
        if (messageDialog != null) {
            messageDialog.setAnswer(message);
            messageDialog.show();
        }
    }

    @Override
    public void setWords(List words) {
        wordsList.clear();
        wordsList.addAll(words);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Deferred through post like setAnswerLetter, so the tile at this position changes after the
     * current call returns.
     */
    @Override
    public void animateLetterAt(int position) {
        letterGrid.post(new HideChildRunnable(this, position));
    }

    /**
     * Each cell is a square of width/10 with width/80 margins and text size width/60 sp; on a 1080
     * px screen that is 108 px, 13 px and 18 sp. Old cells are removed from both rows first.
     */
    @Override
    public void setAnswerCount(int length) {
        answerViews = new TextView[length];
        answerRowOne.removeAllViews();
        answerRowTwo.removeAllViews();
        for (int pos = 0; pos < length; pos++) {
            answerViews[pos] = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(this) / 10, DisplayUtil.getScreenWidth(this) / 10);
            int padding = DisplayUtil.getScreenWidth(this) / 80;
            params.setMargins(padding, padding, padding, padding);
            answerViews[pos].setLayoutParams(params);
            answerViews[pos].setGravity(Gravity.CENTER);
            answerViews[pos].setTextColor(Color.WHITE);
            answerViews[pos].setBackgroundResource(R.drawable.dh);
            answerViews[pos].setTextSize(DisplayUtil.getScreenWidth(this) / 60);
            answerViews[pos].setTypeface(typeface);
            // First six cells go in the upper row, the next six in the lower one
            if (pos < 6) {
                answerRowOne.addView(answerViews[pos]);
            } else if (pos < 12) {
                answerRowTwo.addView(answerViews[pos]);
            }
            // Each listener carries its own position, so a click reports which answer cell was
            // tapped.
            answerViews[pos].setOnClickListener(new TileClickListener(this, pos));

        }
    }

    @Override
    public void showLetterAt(int letterIndex) {
        // Undoes a hidden tile; getChildAt returns null for a position that is not laid out.
        letterGrid.getChildAt(letterIndex).setVisibility(View.VISIBLE);
    }

    @Override
    public void setCoinCount(int coinCount) {
        // Counts of 1000 and above are shortened to one decimal without rounding: 2350 becomes 2 +
        // "." + 350 / 100 = "2.3k", while 999 stays "999".
        coinsText.setText(coinCount >= 1000 ? coinCount / 1000 + "." + coinCount % 1000 / 100 + "k" : coinCount + "");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a2;
    }

    /**
     * The presenter is created before setWord so it can call back into this view. The sound,
     * vibration and ad helpers created here are used by initListeners, onPause and onResume.
     */
    @Override
    protected void initViews() {
        presenter = new GameBoardPresenter(this);
        DebugLog.log(getWordId());
        presenter.setWord(getWordId());
        soundManager = new SoundPlayer(getContext());
        viewAnimator = new VibrationPlayer(getContext());
        adManager = new RewardVideoAd(getApplication());
    }


    /**
     * Undoes markQuestionMarks: only visible cells that show "?" are emptied, so letters already
     * placed stay.
     */
    @Override
    public void clearQuestionMarks() {
        answerState = 0;
        for (int i = 0; i < answerViews.length; i++) {
            TextView answerLetter = answerViews[i];
            if (answerLetter.getVisibility() != View.INVISIBLE && answerLetter.getText().equals("?")) {
                answerLetter.setText("");
            }
        }
    }

    /**
     * Selected and disabled together, so the lamp stays marked and cannot be tapped again.
     */
    @Override
    public void selectLampButton() {
        lampButton.setSelected(true);
        lampButton.setEnabled(false);
    }

    /**
     * This activity is registered as the ad callback before loadAd, so load results for the
     * current level reach it. The sound button is then synced to the stored setting.
     */
    @Override
    protected void initListeners() {
        presenter.refresh();
        adManager.setCallback(this);
        adManager.loadAd(presenter.getLevel());
        soundButton.setSelected(soundManager.getSettings().isSoundEnabled());
        showLevelAd();
    }

    @Override
    public void selectBombButton() {
        bombButton.setSelected(true);
        bombButton.setEnabled(false);
    }

    /**
     * Copies the cell texts in position order, including any space or "?", and the presenter
     * decides whether they are correct.
     */
    @Override
    public void collectAnswer() {
        String[] answerLetters = new String[answerViews.length];
        for (int pos = 0; pos < answerViews.length; pos++) {
            answerLetters[pos] = answerViews[pos].getText().toString();
        }
        presenter.checkAnswer(answerLetters);
    }

    /**
     * Each visible cell gets its own freshly loaded shake animation together with the error
     * background, while the picture container slides.
     */
    @Override
    public void animateWrongAnswer() {
        isRevealing = false;
        soundManager.playSound(R.raw.f);
        viewAnimator.vibrate();
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.p);
        bigImageContainer.startAnimation(slideAnimation);
        soundManager.playSound(R.raw.f);
        for (int i = 0; i < answerViews.length; i++) {
            TextView cell = answerViews[i];
            if (cell.getVisibility() != View.INVISIBLE) {
                cell.setBackgroundResource(R.drawable.ct);
                shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.m);
                cell.setAnimation(shakeAnimation);
            }
        }
    }

    @Override
    public void showErrorDialog() {
        if (hintDialog != null) {
            hintDialog.setType(SoundEffect.ERROR);
            hintDialog.show();
            VdsAgent.showDialog((Dialog) hintDialog);
        }
    }

    @Override
    public void markQuestionMarks() {
        answerState = 1;
        for (int i = 0; i < answerViews.length; i++) {
            TextView cell = answerViews[i];
            if (cell.getVisibility() != View.INVISIBLE && cell.getText().equals("")) {
                cell.setText("?");
            }
        }
    }

    /**
     * Unlike the other dialog methods there is no null check, so this relies on initDialogs having
     * run.
     */
    @Override
    public void showStarDialog() {
        hintDialog.setType(SoundEffect.STAR);
        hintDialog.show();
        VdsAgent.showDialog((Dialog) hintDialog);
    }

    @Override
    public void onAdReady() {
        DebugLog.log("showIAD");
        showInterstitial();
    }

    /**
     * Plays the click sound either way. The coin dialog is built once, on first use, and opens
     * only while canUseCoins is true.
     */
    public void addCoins(View v) {
        soundManager.playSound(R.raw.a);
        if (canUseCoins) {
            if (coinDialog == null) {
                coinDialog = new RewardDialog(this);
                coinDialog.setItem(SoundEffect.FREE);
                coinDialog.setListener(dialogCallback);
            }
            coinDialog.setRewardVisible(canUseCoins);
            coinDialog.show();
        }

    }

    public void back(View v) {
        soundManager.playSound(R.raw.a);
        finish();
    }

    /**
     * Each of one, two, three and four passes its own number to presenter.showStage.
     */
    public void four(View v) {
        soundManager.playSound(R.raw.a);
        presenter.showStage(4);
    }

    public void helpBong(View v) {
        soundManager.playSound(R.raw.a);
        useHelp(1);
    }

    /**
     * A cell counts as filled if its text is not empty, so spaces and "?" count as filled. When
     * every cell is filled, the upper row shakes and the device vibrates instead of using the
     * lookup help.
     */
    public void helpLookup(View v) {
        boolean isAllFilled = true;
        soundManager.playSound(R.raw.a);
        for (TextView cell : answerViews) {
            if (cell.getText().toString().equals("")) {
                isAllFilled = false;
                break;
            }
        }
        if (isAllFilled) {
            slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.p);
            answerRowOne.startAnimation(slideAnimation);
            viewAnimator.vibrate();
        } else {
            useHelp(2);
        }
    }

    /**
     * Acts only when the tapped view is visible. bigImage is set to GONE at once while the
     * zoom-out animation plays, and ClearAnimationListener is attached to it.
     */
    public void imgBig(View v) {
        if (v.getVisibility() == View.VISIBLE) {
            soundManager.playSound(R.raw.a);
            zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.t);
            bigImage.startAnimation(zoomOutAnimation);
            bigImage.setVisibility(View.GONE);
            zoomOutAnimation.setAnimationListener(new ClearAnimationListener(this));
        }
    }

    /**
     * The event is logged before teardown, while the presenter still holds its state. time is
     * whole seconds, so 95400 ms becomes 95. bomb and lamp are added only when a word state
     * exists.
     */
    @Override
    protected void onDestroy() {
        Bundle params = new Bundle();
        params.putLong("time", (System.currentTimeMillis() - startTime) / 1000);
        params.putInt("level", presenter.getLevel() );
        params.putString("work_id", getWordId());

        if(presenter.getWordState() != null) {
            params.putInt("bomb", presenter.getWordState().getAdPriority());
            params.putInt("lamp", presenter.getWordState().getAdWeight());
        }

        params.putInt("gem_num", presenter.getCoins());
        params.putInt("game_pass",presenter.getWordInfo().getLevelOrder());

        EventTracker.logEvent(AnalyticsEvent.game, params);

        super.onDestroy();
        // The callback is cleared before adManager is dropped, so the ad manager no longer calls
        // back into this activity.
        adManager.setCallback(null);
        adManager = null;
        coinDialog = null;
        messageDialog = null;
        if (adView != null) {
            adView.dispose();
        }
        for (TextView cell : answerViews) {
        }
    }

    @Override
    public void onPause() {
        adManager.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // After a stop, a rewarded ad is shown on return only if none of the three dialogs is
        // open; the hint and message dialogs must exist for this check.
        adManager.resume(this);
        if (wasStopped) {
            if (!hintDialog.isShowing() && !messageDialog.isShowing() && (coinDialog == null || !coinDialog.isShowing())) {
                showRewardedAd();
            }
        }
        wasStopped = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    public void one(View v) {
        soundManager.playSound(R.raw.a);
        presenter.showStage(1);
    }

    public void sound(View v) {
        // Flips the stored setting first, then mirrors the new value in the button's selected
        // state.
        soundManager.getSettings().setSoundEnabled(!soundManager.getSettings().isSoundEnabled());
        soundManager.playSound(R.raw.a);
        soundButton.setSelected(soundManager.getSettings().isSoundEnabled());
    }

    public void three(View v) {
        soundManager.playSound(R.raw.a);
        presenter.showStage(3);
    }

    public void two(View v) {
        soundManager.playSound(R.raw.a);
        presenter.showStage(2);
    }

}
