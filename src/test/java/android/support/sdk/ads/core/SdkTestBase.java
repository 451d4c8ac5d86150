/*
 * Order matters in setup: the app's start is drained first so none of its queued work runs after
 * the wipe, then statics and both SDK preference files are cleared, and only then is the recording
 * queue swapped in and LocalStore reopened. Teardown resets again and puts the real queue back.
 * Helpers read the recorded requests, the event reporter's pending list and the main looper.
 */
package android.support.sdk.ads.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.sdk.ads.report.ReportEvent;
import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.storage.LocalStore;
import android.support.sdk.ads.util.DataCodec;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import four.pics.one.word.puzzle.guess.FreshInstall;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Resets the SDK's statics and preferences (the app's start wrote them) and swaps in an unstarted request queue that records what the SDK sends. */
abstract class SdkTestBase {
    /**
     * Substrings matched against request URLs by sentTo; BASE and CHANNEL share a host, so their
     * paths tell them apart.
     */
    static final String CONFIG = "config.sdk-host.example", BASE = "users.sdk-host.example/req.do",
            CHANNEL = "users.sdk-host.example/requestdata.do", EVENTS = "events.sdk-host.example";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because requests may be queued from SDK threads while a test reads the list;
     * sentTo also locks it while iterating.
     */
    private final List<Request<?>> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * Kept so teardown can restore the real queue for later tests.
     */
    private Object realQueue;

    @Before
    public void setUpSdk() {
        assertTrue("the app's start settles", drain());
        reset();
        // commit rather than apply, so the wipe is finished before the test body runs.
        for (String name : new String[] {"sdk_app_prefs", "sdk_local_store"}) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        realQueue = ReflectionHelpers.getStaticField(LaunchInfo.class, "requestQueue");
        // Never started and given no network, so requests are queued and recorded but never sent;
        // tests deliver responses or errors by hand.
        RequestQueue queue = new RequestQueue(new NoCache(), null);
        queue.addRequestEventListener((r, e) -> { if (e == RequestQueue.RequestEvent.REQUEST_QUEUED) sent.add(r); });
        ReflectionHelpers.setStaticField(LaunchInfo.class, "requestQueue", queue);
        SdkInitializer.appContext = app;
        // Needed after reset, because FreshInstall.reset drops LocalStore's store.
        LocalStore.init(app);
    }

    @After
    public void tearDownSdk() {
        reset();
        ReflectionHelpers.setStaticField(LaunchInfo.class, "requestQueue", realQueue);
    }

    /**
     * Runs before and after each test: drops the app-level and SDK singletons so getInstance
     * builds new ones, clears LaunchInfo's caches and referrer state, and empties the reporter's
     * pending list and its queued messages.
     */
    private static void reset() {
        FreshInstall.reset();
        for (Class<?> c : new Class<?>[] {AdConfigManager.class, PriorityManager.class}) {
            ReflectionHelpers.setStaticField(c, "sInstance", null);
        }
        clearLaunchInfo();
        ReflectionHelpers.setStaticField(LaunchInfo.class, "referrerCallback", null);
        LaunchInfo.referrerClient = null;
        LaunchInfo.isBasePosting = null;
        pending().clear();
        EventReporter.handler.removeMessages(0);
    }

    /** Empties LaunchInfo's cached fields, so its getters read back what AppPrefs holds. */
    static void clearLaunchInfo() {
        for (String f : new String[] {"channel", "subChannel", "countryCode"}) {
            ReflectionHelpers.setStaticField(LaunchInfo.class, f, "");
        }
        for (String f : new String[] {"firstLaunchTime", "firstServerTime", "lastServerTime", "launchNumber", "offset"}) {
            ReflectionHelpers.setStaticField(LaunchInfo.class, f, 0L);
        }
        ReflectionHelpers.setStaticField(LaunchInfo.class, "firstInstallVersion", 0);
    }

    static List<ReportEvent> pending() {
        // Reaches the reporter through the handler's owner reference, which this cast takes to be
        // an EventReporter.
        return ((EventReporter) EventReporter.handler.ownerRef.get()).pendingEvents;
    }

    AppPrefs prefs() {
        return AppPrefs.getInstance(app);
    }

    /**
     * Returns a copy, so callers can keep it while more requests are queued; one constant can
     * match several requests.
     */
    List<Request<?>> sentTo(String url) {
        List<Request<?>> out = new ArrayList<>();
        synchronized (sent) {
            for (Request<?> r : sent) {
                if (r.getUrl().contains(url)) out.add(r);
            }
        }
        return out;
    }

    /** Waits for requests posted from the SDK's own threads. */
    List<Request<?>> await(String url, int count) throws InterruptedException {
        // Up to 100 polls of 50 ms, about 5 s. It returns whatever was sent even when fewer than
        // count arrived, leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && sentTo(url).size() < count; i++) Thread.sleep(50);
        return sentTo(url);
    }

    /** The DataCodec-encoded form field data of a request. */
    static JSONObject data(Request<?> r) throws Exception {
        // The body is form-encoded: pairs split on &, and the data value is URL-decoded, then
        // DataCodec-decoded into JSON. Returns null when no data field is present.
        for (String p : new String(r.getBody(), "UTF-8").split("&")) {
            if (p.startsWith("data=")) return new JSONObject(DataCodec.decode(URLDecoder.decode(p.substring(5), "UTF-8")));
        }
        return null;
    }

    /** Runs the main looper's due tasks, at most 50, so a chain that never ends fails instead of hanging. */
    static boolean drain() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 50 && !looper.isIdle(); i++) looper.runOneTask();
        return looper.isIdle();
    }
}
