/*
 * Each test starts from a fresh install with an empty log, so only this test's events are
 * searched. Flurry's event call is shadowed to write to the log, and the second tracker's events
 * are read from the log under their own tag. logged matches an event when one entry contains every
 * given fragment. Games open on word 251 through game().
 */
package four.pics.one.word.puzzle.guess.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;

import four.pics.one.word.puzzle.guess.FreshInstall;
import four.pics.one.word.puzzle.guess.database.WordsDao;
import four.pics.one.word.puzzle.guess.util.PreferenceHelper;
import four.pics.one.word.puzzle.guess.util.SoundEffect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** Interstitials through the mediation layer, and analytics events reaching both trackers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsAndAnalyticsTest.FlurryEvents.class, instrumentedPackages = "com.flurry.android.FlurryAgent")
public class AdsAndAnalyticsTest {
    /** Flurry's agent with its event call watched: each event and its parameters go to the log under the tag Flurry. */
    @Implements(FlurryAgent.class)
    public static class FlurryEvents {
        /**
         * Returns the recorded status, so callers behave as if the event was accepted.
         */
        @Implementation
        protected static FlurryEventRecordStatus logEvent(String event, Map<String, String> params) {
            Log.i("Flurry", "event " + event + " " + params);
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() throws Exception {
        FreshInstall.install(app);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        FreshInstall.reset();
    }

    /**
     * The wordId extra picks word 251. setup runs create through resume, then idling lets the ad
     * load and other posted work finish.
     */
    private ActivityController<GameActivity> game() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
                new Intent(app, GameActivity.class).putExtra("wordId", "251")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * True when a single entry under the tag contains all parts in any order; with no parts, any
     * entry matches.
     */
    private static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void menuRequestsAnInterstitial() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(menu.sequenceLoader);
    }

    @Test
    public void levelInterstitialShowsEveryAdNumLevelsAndIsTracked() {
        PreferenceHelper.getInstance(app).putInt("ad_num", 2);
        GameActivity activity = game().get();
        assertNotNull("level 1 + 1 is a multiple of 2: interstitial loaded", activity.interstitialAd);

        // Completing the word and sending RIGHT moves the game to level 2, where the interstitial
        // shows and both trackers record level 2.
        new WordsDao(app).markCompleted("251", 100);
        activity.presenter.handleCommand(SoundEffect.RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Flurry", "ads_game_show", "level=2"));
        assertTrue(logged("GrowingIO", "ads_game_show", "\"level\":\"2\""));
    }

    @Test
    public void returnFromBackgroundShowsTheInterstitial() {
        ActivityController<GameActivity> controller = game();
        // A full pause and stop, then restart through resume, acts as leaving the app and
        // returning to it.
        controller.pause().stop();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Flurry", "ads_close_window_show", "level=1"));
    }

    @Test
    public void gameEndEventCarriesTimeLevelAndCoins() {
        // Destroying the game sends its end event; 75 coins and zero time are what a fresh install
        // on word 251 records with no play.
        game().pause().stop().destroy();
        assertTrue(logged("Flurry", "event game", "level=1", "gem_num=75", "work_id=251"));
        assertTrue(logged("GrowingIO", "track game", "\"time\":\"0\"", "\"gem_num\":\"75\""));
    }
}
