/*
 * Drives the main menu under Robolectric, checking the play button's checkpoint and one-second tap
 * guard, the sound switch and its player, the settings dialog's toggles, reset, mail and rate
 * actions, sharing, the star rating dialog and the exit prompt. setUp installs fresh data and
 * starts the menu activity through a controller kept for later lifecycle calls. Taps go through
 * tap and tapDialog, which idle the main looper so dialogs and started intents are in place before
 * the assertions. installHandler registers fake activities so that intents for mail, web or market
 * links can be resolved; without them the code falls back, as the feedback test shows with a
 * toast.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import four.pics.one.word.puzzle.guess.FreshInstall;
import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.controller.AudioSettings;
import four.pics.one.word.puzzle.guess.controller.GameProgress;
import four.pics.one.word.puzzle.guess.database.CoinsDao;
import four.pics.one.word.puzzle.guess.database.DatabaseHelper;
import four.pics.one.word.puzzle.guess.database.HelpsDao;
import four.pics.one.word.puzzle.guess.database.WordsDao;
import four.pics.one.word.puzzle.guess.widget.FeedbackDialog;
import four.pics.one.word.puzzle.guess.widget.ResultDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Store page address expected at the end of shared text and as the data of the web rating
     * intent.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity menu;

    @Before
    public void setUp() throws Exception {
        FreshInstall.install(app);
        // Gives every media source an empty MediaInfo so the menu's sound player can be prepared
        // under Robolectric's MediaPlayer shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        menu = controller.get();
    }

    @After
    public void tearDown() {
        FreshInstall.reset();
    }

    private void tap(int id) {
        menu.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view in the latest dialog and returns that dialog, so a caller can check afterwards
     * whether it was dismissed.
     */
    private Dialog tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Each call consumes one started intent, so a second call returns null unless another activity
     * was started.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers a fake activity with a DEFAULT-category filter for the action and scheme, so
     * intents with that action and data scheme resolve to a handler.
     */
    private void installHandler(String action, String scheme) throws Exception {
        ComponentName handler = new ComponentName("org.example." + scheme, "Handler");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(handler, filter);
    }

    private void assertGameStartedAt251() {
        Intent game = started();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("251", game.getStringExtra("wordId"));
    }

    @Test
    public void playStartsGameAtCheckpointAndIgnoresTapsWithinOneSecond() {
        // A second tap within one second starts nothing; moving lastPlayTime back 1000 ms lets the
        // next tap through, now at checkpoint 253.
        tap(R.id.ce);
        tap(R.id.ce);
        assertGameStartedAt251();
        assertNull(started());

        new GameProgress(app).setCheckpoint("253");
        menu.lastPlayTime -= 1000;
        tap(R.id.ce);
        assertEquals("253", started().getStringExtra("wordId"));
    }

    @Test
    public void soundSwitchFlipsStoredFlagIconAndSilencesClicks() {
        assertTrue(menu.findViewById(R.id.cj).isSelected());
        tap(R.id.cj);
        assertFalse(new AudioSettings(app).isSoundEnabled());
        assertFalse(menu.findViewById(R.id.cj).isSelected());
        // Turning sound off must release the player's mediaPlayer field to null, and turning it on
        // must create it again.
        assertNull(ReflectionHelpers.getField(menu.soundPlayer, "mediaPlayer"));
        tap(R.id.cj);
        assertTrue(new AudioSettings(app).isSoundEnabled());
        assertTrue(menu.findViewById(R.id.cj).isSelected());
        assertNotNull(ReflectionHelpers.getField(menu.soundPlayer, "mediaPlayer"));

        // The flag is changed behind the menu's back; pause then resume must read it again and
        // update the icon.
        new AudioSettings(app).setSoundEnabled(false);
        controller.pause().resume();
        assertFalse(menu.findViewById(R.id.cj).isSelected());
    }

    @Test
    public void settingsRowsFlipFlagsCloseResyncsMenuAndRateLinkOpensStore() {
        tap(R.id.ch);
        // cx flips sound and cy flips vibration; both the stored flags and the dialog's own icons
        // must follow, and a second cy turns vibration back on.
        Dialog settings = tapDialog(R.id.cx);
        tapDialog(R.id.cy);
        AudioSettings audio = new AudioSettings(app);
        assertFalse(audio.isSoundEnabled());
        assertFalse(audio.isVibrationEnabled());
        assertFalse(settings.findViewById(R.id.cj).isSelected());
        assertFalse(settings.findViewById(R.id.cl).isSelected());
        tapDialog(R.id.cy);
        assertTrue(audio.isVibrationEnabled());
        assertTrue(settings.findViewById(R.id.cl).isSelected());

        // c3 closes the settings, and the menu's sound icon must then reflect the sound flag
        // turned off inside the dialog.
        tapDialog(R.id.c3);
        assertFalse(settings.isShowing());
        assertFalse(menu.findViewById(R.id.cj).isSelected());

        tap(R.id.ch);
        // fd opens the store page as a VIEW intent and closes the settings.
        tapDialog(R.id.fd);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(settings.isShowing());
    }

    @Test
    public void settingsResetConfirmedWipesProgressAndStartsGame() {
        // Seeds progress in every table: a hidden-letter help, a completed word, stored letters,
        // tries, 30 used coins and checkpoint 254.
        new HelpsDao(app).markHidden("251");
        WordsDao words = new WordsDao(app);
        words.markCompleted("251", 100);
        words.setLetters("252", "AB");
        words.setTries("253", 3);
        new CoinsDao(app).addUsedCoins("30");
        new GameProgress(app).setCheckpoint("254");

        tap(R.id.ch);
        tapDialog(R.id.fe);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ResultDialog && prompt.isShowing());
        assertEquals(app.getString(R.string.c8), ((TextView) prompt.findViewById(R.id.fc)).getText().toString());
        // cg cancels the reset: coins stay at 75 - 30 = 45, the checkpoint stays 254 and nothing
        // is started.
        tapDialog(R.id.cg);
        assertFalse(prompt.isShowing());
        assertEquals(45, new CoinsDao(app).getAvailableCoins());
        assertEquals("254", new GameProgress(app).getCheckpoint());
        assertNull(started());

        tap(R.id.ch);
        tapDialog(R.id.fe);
        // cc confirms: the help row is gone, no word keeps completion, tries, points or letters,
        // coins return to 75 total and 0 used, and the game starts at 251.
        tapDialog(R.id.cc);
        assertFalse(prompt.isShowing());
        assertNull(new HelpsDao(app).getHelp("251"));
        Cursor dirty = DatabaseHelper.getInstance(app).rawQuery("SELECT * FROM words WHERE wo_completed <> 0"
                + " OR wo_tries <> 0 OR wo_points <> 0 OR wo_letter <> ''", null);
        assertEquals(0, dirty.getCount());
        Cursor coins = new CoinsDao(app).getCoins();
        assertEquals(75, coins.getInt(coins.getColumnIndex("total_coins")));
        assertEquals(0, coins.getInt(coins.getColumnIndex("used_coins")));
        assertEquals("251", new GameProgress(app).getCheckpoint());
        assertGameStartedAt251();
    }

    @Test
    public void settingsConfirmSendsFeedbackMailOrToastsAndCancelOpensRating() throws Exception {
        tap(R.id.ch);
        // With no mail handler installed, c4 shows the bp toast and starts nothing; once one
        // exists it sends a SENDTO intent to the bz address.
        tapDialog(R.id.c4);
        assertEquals(app.getString(R.string.bp), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        installHandler(Intent.ACTION_SENDTO, "mailto");
        tap(R.id.ch);
        tapDialog(R.id.c4);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.bz), mail.getDataString());

        tap(R.id.ch);
        // cf closes the settings and shows the star rating dialog.
        Dialog settings = tapDialog(R.id.cf);
        assertFalse(settings.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareOpensChooserWithTextEndingInStoreLink() {
        tap(R.id.ci);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void ratingBelowFourMailsFeedbackFourOrMoreOpensStoreAndSavesRate() throws Exception {
        installHandler(Intent.ACTION_SENDTO, "mailto");
        installHandler(Intent.ACTION_VIEW, "https");
        tap(R.id.ck);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof FeedbackDialog);
        ((ViewGroup) rating.findViewById(R.id.d_)).getChildAt(2).performClick();
        assertEquals(Intent.ACTION_SENDTO, started().getAction());
        assertEquals(100, new GameProgress(app).getRate());
        assertFalse(rating.isShowing());

        new GameProgress(app).setRate(0);
        tap(R.id.ck);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.d_)).getChildAt(3).performClick();
        assertEquals(STORE, started().getDataString());
        assertEquals(100, new GameProgress(app).getRate());

        // Once a market handler exists, the market link is used instead of the web one.
        installHandler(Intent.ACTION_VIEW, "market");
        tap(R.id.ck);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.d_)).getChildAt(4).performClick();
        assertEquals("market://details?id=com.example.game", started().getDataString());
    }

    @Test
    public void exitPromptLeaveFinishesMenuStayKeepsIt() {
        tap(R.id.c5);
        // cc on the exit prompt keeps the menu open; cg finishes it.
        Dialog prompt = tapDialog(R.id.cc);
        assertEquals(app.getString(R.string.bn), ((TextView) prompt.findViewById(R.id.fc)).getText().toString());
        assertFalse(prompt.isShowing());
        assertFalse(menu.isFinishing());

        tap(R.id.c5);
        tapDialog(R.id.cg);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backKeyClosesSettingsAndExitPromptWithoutActing() {
        tap(R.id.ch);
        Dialog settings = tapDialog(R.id.cx);
        // Back dismisses the settings, and the menu's sound icon still reflects the sound flag
        // turned off inside the dialog.
        pressBack(settings);
        assertFalse(settings.isShowing());
        assertFalse(menu.findViewById(R.id.cj).isSelected());

        tap(R.id.c5);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Back on the exit prompt closes it without finishing the menu.
        pressBack(prompt);
        assertFalse(prompt.isShowing());
        assertFalse(menu.isFinishing());
    }

    /**
     * Sends a full press, key down then key up, before idling so the dialog's back handling runs.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
