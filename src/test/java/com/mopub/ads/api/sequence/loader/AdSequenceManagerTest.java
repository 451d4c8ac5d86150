/*
 * Robolectric tests of the ad sequence manager, which tries ad steps in order and reports a load
 * or a failure to a SequenceListener. The listener and display callbacks append to one events
 * list, so each test asserts the exact order of callbacks. The loaded loader is kept so a test can
 * start it and watch show and close. The singleton manager is dropped before each test, and the
 * main looper is idled after a load so queued callbacks run before assertions.
 */
package com.mopub.ads.api.sequence.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;
import com.mopub.ads.api.sequence.model.AdStep;
import com.mopub.ads.loader.base.AdLoaderFactory;
import com.mopub.ads.loader.base.LoadListener;
import com.mopub.ads.loader.cache.LoaderCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdSequenceManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * Set by onLoaded; tests call start on it to show the ad.
     */
    private SequenceLoader loaded;

    private final SequenceListener listener = new SequenceListener() {
        @Override public void onLoaded(SequenceLoader loader) { loaded = loader; events.add("loaded"); }
        @Override public void onFailed() { events.add("failed"); }
    };

    private final AdListener2 display = new AdListener2() {
        @Override public void onShow(String adType) { events.add("show " + adType); }
        @Override public void onClick() { events.add("click"); }
        @Override public void onClose() { events.add("close"); }
    };

    @Before
    public void resetManager() {
        ReflectionHelpers.setStaticField(AdSequenceManager.class, "instance", null);
    }

    /**
     * Returns the load id; idling first runs the load's callbacks before the caller asserts.
     */
    private int load(AdStep... steps) {
        int id = AdSequenceManager.getInstance().loadInSequence(context, listener, Arrays.asList(steps));
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /**
     * A blank key on the first step fails, so the sequence moves to the second step, which loads,
     * and once started shows and closes.
     */
    @Test
    public void invalidKeyFailsOverToNextStepWhichLoadsAndShows() {
        load(new AdStep("admob_int", " "), new AdStep("facebook_int", "fb-key"));
        assertEquals(Arrays.asList("loaded"), events);

        loaded.start(display);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "show facebook_int", "close"), events);
    }

    @Test
    public void admobInterstitialShowsThroughTheSequence() {
        load(new AdStep("admob_int", "unit"));
        loaded.start(display);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "show admob_int", "close"), events);
    }

    /**
     * Empty and null keys both fail and report failed once for the whole sequence; an empty step
     * list also fails. Each finished load is removed from the manager's loaders map.
     */
    @Test
    public void runningOutOfStepsReportsFailedOnce() {
        load(new AdStep("admob_int", ""), new AdStep("adx_int", null));
        assertEquals(Arrays.asList("failed"), events);
        load();
        assertEquals(Arrays.asList("failed", "failed"), events);
        assertTrue("finished loaders are dropped", ((Map<?, ?>) ReflectionHelpers.getField(AdSequenceManager.getInstance(), "loaders")).isEmpty());
    }

    /**
     * Passes as long as release on a new, empty cache does not throw.
     */
    @Test
    public void loaderCacheReleasesWhenEmpty() {
        new LoaderCache().release();
    }

    /**
     * Cancelled before the looper runs, so neither a load nor a failure callback may arrive.
     */
    @Test
    public void cancelledLoaderReportsNothing() {
        int id = AdSequenceManager.getInstance().loadInSequence(context, listener, Arrays.asList(new AdStep("admob_int", "unit")));
        AdSequenceManager.getInstance().cancelLoad(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    /**
     * Each listed type must reach onAdLoaded with a result and its own type name. Any onAdFailed
     * is recorded in events, which must stay empty; onAdError is not checked.
     */
    @Test
    public void everyNetworkTypeLoadsAndReportsToItsLoader() {
        for (String type : new String[] {"admob", "admob_fixed", "adx", "facebook", "facebook_banner", "facebook_int",
                "admob_int", "adx_int", "admob_banner", "adx_banner", "admob_banner_fixed", "MOPUB_NATIVE", "baidu"}) {
            final AdResult[] result = new AdResult[1];
            AdLoaderFactory.create(context, type, "1234", 320, 50).load(new LoadListener() {
                @Override public void onAdLoaded(AdResult data) { result[0] = data; }
                @Override public void onAdError(String msg) { }
                @Override public void onAdFailed(Exception e) { events.add(type + " failed"); }
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(type, result[0] != null && result[0].getResult() != null && type.equals(result[0].getAdType()));
        }
        assertTrue(events.toString(), events.isEmpty());
    }
}
