/*
 * Backs the main menu screen: the presenter reaches the view through ProviderHolder and turns menu
 * and dialog choices into actions. init must run first, since it builds the progress, sound and
 * store helpers that most other methods use. Choices arrive as SoundEffect values and are routed
 * by handleAction and handleResetAction. A reset wipes helps, words and coins, moves the
 * checkpoint and starts the game, which hands the checkpoint to GameActivity as the "wordId"
 * extra. Feedback and sharing build system intents from string resources and the package name.
 */
package four.pics.one.word.puzzle.guess.app.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.app.view.MainView;
import four.pics.one.word.puzzle.guess.app.ui.GameActivity;
import four.pics.one.word.puzzle.guess.base.holder.ProviderHolder;
import four.pics.one.word.puzzle.guess.controller.AudioSettings;
import four.pics.one.word.puzzle.guess.controller.GameProgress;
import four.pics.one.word.puzzle.guess.database.CoinsDao;
import four.pics.one.word.puzzle.guess.database.HelpsDao;
import four.pics.one.word.puzzle.guess.database.WordsDao;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

import java.util.List;

public class MenuPresenter extends ProviderHolder<MainView> {

    /**
     * All five helpers stay null until init runs; each is built on the view's context.
     */
    AudioSettings soundSettings;
    GameProgress levelManager;
    Intent gameIntent;
    WordsDao progressStore;
    HelpsDao resetHelper;
    CoinsDao hintHelper;


    public MenuPresenter(MainView provider) {
        super(provider);
    }

    /**
     * Must run before startGame, isSoundOn, toggleSound or a RESET action, because all of them
     * dereference these fields.
     */
    public void init() {
        levelManager = new GameProgress(provider.getContext());
        soundSettings = new AudioSettings(provider.getContext());
        progressStore = new WordsDao(provider.getContext());
        resetHelper = new HelpsDao(provider.getContext());
        hintHelper = new CoinsDao(provider.getContext());
    }

    /**
     * Values other than SETTING and EXIT are ignored; here SETTING opens the rating dialog, while
     * in handleResetAction it sends feedback.
     */
    public void handleAction(SoundEffect action) {
        switch (action) {
            case SETTING:
                provider.showRateDialog();
                break;
            case EXIT:
                provider.getActivity().finish();
                break;
        }
    }

    /**
     * Opens an email app addressed to R.string.bz, with a body of R.string.ag plus the app
     * version; label "Hi" and version "1.2" give "Hi - Version 1.2\n". If no activity resolves the
     * intent, or starting it throws, the R.string.bp toast is shown instead.
     */
    public void sendFeedback() {
        final Intent emailAppIntent = new Intent(Intent.ACTION_SENDTO);
        emailAppIntent.setData(Uri.parse("mailto:" + provider.getActivity().getString(R.string.bz)));
        emailAppIntent.putExtra(Intent.EXTRA_SUBJECT, "A Significant Feedback from User");
        final String labelRes = provider.getActivity().getString(R.string.ag);
// Get the version name of your app
        String versionName;
        try {
            versionName = provider.getActivity().getApplication()
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(provider.getActivity().getApplication().getApplicationContext().getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Version not found, use unknown
            versionName = "not find";
        }
        emailAppIntent.putExtra(Intent.EXTRA_TEXT, labelRes + " - Version " + versionName + "\n");
// Verify that the intent will resolve to at least one activity
        final List<ResolveInfo> activities = provider.getActivity().getPackageManager().queryIntentActivities(emailAppIntent, 0);
        // Checking resolution first avoids launching an intent no app can handle; the catch below
        // still covers a failure at launch time.
        if (activities != null && !activities.isEmpty()) {
            try {
                provider.getActivity().startActivity(emailAppIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(provider.getActivity(), provider.getActivity().getString(R.string.bp),
                        Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else {
            Toast toast = Toast.makeText(provider.getActivity(), provider.getActivity().getString(R.string.bp),
                    Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Handles confirm choices from the menu dialogs. For RESET, the stores are cleared and the
     * checkpoint is set to "251" before startGame, because startGame reads the checkpoint into the
     * launch intent.
     */
    public void handleResetAction(SoundEffect action) {
        switch (action) {
            case SETTING:
                sendFeedback();
                break;
            case RESET_GO:
                provider.showResetDialog();
                break;
            case RESET:
                resetHelper.clearHelps();
                progressStore.resetWords();
                hintHelper.resetCoins();
                levelManager.setCheckpoint("251");
                startGame();//Restart Game
                break;
        }
    }

    /**
     * Launches GameActivity with the current checkpoint under the "wordId" key; gameIntent is
     * replaced on each call.
     */
    public void startGame() {
        gameIntent = new Intent(provider.getActivity(), GameActivity.class);
        gameIntent.putExtra("wordId", levelManager.getCheckpoint());
        provider.getActivity().startActivity(gameIntent);
    }

    public boolean isSoundOn() {
        return soundSettings.isSoundEnabled();
    }

    /**
     * Writes the inverse of the stored value, so the on/off state lives in AudioSettings rather
     * than in this presenter.
     */
    public void toggleSound() {
        soundSettings.setSoundEnabled(!soundSettings.isSoundEnabled());
    }

    /**
     * Sends plain text through a chooser. The body is R.string.cj followed by a store link built
     * from this app's package name, the subject is R.string.ck and the chooser title is
     * R.string.cl.
     */
    public void share() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String appName = "https://play.google.com/store/apps/details?id=" + provider.getActivity().getPackageName();
        String shareBody = provider.getActivity().getResources().getString(R.string.cj) + appName;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, provider.getActivity().getResources().getString(R.string.ck));
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        provider.getActivity().startActivity(Intent.createChooser(shareIntent, provider.getActivity().getResources().getString(R.string.cl)));
    }
}
