/*
 * Starts the splash on a fresh install: the launch is counted at once and an interstitial is
 * requested before any activity starts. The bundled database is copied on the splash thread, and
 * only after that work ends does the splash start MainActivity, finish itself and show the
 * interstitial.
 */
package four.pics.one.word.puzzle.guess.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.sdk.ads.core.LaunchInfo;

import com.google.android.gms.ads.InterstitialAd;
import com.mopub.ads.api.general.AdResult;

import four.pics.one.word.puzzle.guess.FreshInstall;
import four.pics.one.word.puzzle.guess.app.ui.MainActivity;
import four.pics.one.word.puzzle.guess.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Drops the app singletons and zeros the cached launch number, so the count is read from
     * storage and the +1 check is exact.
     */
    @Before
    public void resetStatics() {
        FreshInstall.reset();
        ReflectionHelpers.setStaticField(LaunchInfo.class, "launchNumber", 0L);
    }

    @Test
    public void splashCopiesDatabaseRecordsLaunchThenOpensMenuAndShowsInterstitial() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a fresh install the database file does not exist yet.
        assertFalse(app.getDatabasePath("FourPicsOneWord.db").exists());
        long launches = LaunchInfo.getLaunchNumber();

        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(launches + 1, LaunchInfo.getLaunchNumber());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("interstitial requested and loaded", splash.interstitial);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Joining waits for the copy to finish; the looper is idled afterwards so the menu start
        // that the splash posts can run.
        splash.splashThread.join();
        assertTrue(DatabaseHelper.getInstance(app).open());
        shadowOf(Looper.getMainLooper()).idle();

        Intent menu = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        AdResult shown = ReflectionHelpers.getField(splash.interstitial, "adData");
        // A shown interstitial no longer reports itself as loaded, which is how the test tells
        // that it was displayed.
        assertFalse("interstitial was shown", ((InterstitialAd) shown.getResult()).isLoaded());
    }
}
