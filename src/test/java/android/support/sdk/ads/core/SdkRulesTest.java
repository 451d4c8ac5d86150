/*
 * Robolectric tests of the SDK's core rules: launch bookkeeping, the base and channel posts with
 * their in-flight flags and retry or once-a-day limits, config and priority data, and event
 * batching. SdkTestBase resets statics and preferences before each test and records queued
 * requests instead of sending them, so sentTo and await read what the SDK tried to post. Replies
 * and errors are delivered by hand to the recorded requests or straight to the callbacks. Timed
 * rules are stepped by advancing the main looper's clock, while work on the SDK's own threads is
 * awaited by polling with short sleeps.
 */
package android.support.sdk.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.support.sdk.ads.report.ReportEvent;
import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.storage.LocalStore;
import android.support.sdk.ads.util.DataCodec;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest extends SdkTestBase {

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due, so
     * timed waits pass without real waiting; 0 runs only what is already due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Each setter gets a valid value and then one the test expects to be ignored: zero, negative,
     * earlier, empty, or the EMPTY and empty markers.
     */
    @Test
    public void launchInfoSettersKeepOnlyPositiveOrLaterValues() {
        LaunchInfo.setFirstInstallVersion(3);
        LaunchInfo.setFirstInstallVersion(0);
        LaunchInfo.setFirstLaunchTime(500L);
        LaunchInfo.setFirstLaunchTime(-1L);
        LaunchInfo.setLaunchNumber(4L);
        LaunchInfo.setLaunchNumber(0L);
        LaunchInfo.setFirstServerTime(700L);
        LaunchInfo.setFirstServerTime(0L);
        LaunchInfo.setLastServerTime(9000L);
        LaunchInfo.setLastServerTime(8000L);
        LaunchInfo.setChannel("fb");
        LaunchInfo.setChannel("");
        LaunchInfo.setChannel("EMPTY");
        LaunchInfo.setSubChannel("c1");
        LaunchInfo.setSubChannel("empty");
        LaunchInfo.setCountryCode("US");
        LaunchInfo.setCountryCode("");
        // The caches are zeroed before reading, so the assertions below check what was persisted
        // in AppPrefs rather than what was held in memory.
        clearLaunchInfo();
        assertEquals(3, LaunchInfo.getFirstInstallVersion());
        assertEquals(500L, LaunchInfo.getFirstLaunchTime());
        assertEquals(4L, LaunchInfo.getLaunchNumber());
        assertEquals(700L, LaunchInfo.getFirstServerTime());
        assertEquals(9000L, LaunchInfo.getLastServerTime());
        assertEquals("fb", LaunchInfo.getChannel());
        assertEquals("c1", LaunchInfo.getSubChannel());
        // The country code is read straight from its preference key instead of through a getter.
        assertEquals("US", prefs().getString("key_country_code", ""));
        // Moving the last server time from 9000 to 10000, 1000 later, must lower key_offset by
        // exactly 1.
        long offset = prefs().getLong("key_offset", 0L);
        LaunchInfo.setLastServerTime(10000L);
        assertEquals(10000L, LaunchInfo.getLastServerTime());
        assertEquals("offset follows the later time", offset - 1L, prefs().getLong("key_offset", 0L));
    }

    /**
     * Walks the base post through its states: a stale in-flight flag does not block the first
     * post, a second post is refused while one runs, an error clears both flags so the next check
     * posts again, and only a code-0 reply records success.
     */
    @Test
    public void basePostRetriesAfterFailureAndRunsOncePerDayAfterSuccess() throws Exception {
        AppPrefs prefs = prefs();
        prefs.put("is_base_posting_data", true); // left by a process killed during a post
        LaunchInfo.checkBasePost();
        // await polls because the request may be queued off the test thread.
        Request<?> first = await(BASE, 1).get(0);
        assertTrue(prefs.getFlag("is_base_posting_data"));
        assertTrue(LaunchInfo.isBasePosting);
        LaunchInfo.postBaseData();
        assertEquals("no second post while one runs", 1, sentTo(BASE).size());

        first.deliverError(new VolleyError());
        assertFalse(prefs.getFlag("is_base_posting_data"));
        assertFalse(LaunchInfo.isBasePosting);
        LaunchInfo.checkBasePost();
        assertEquals(2, await(BASE, 2).size());

        // The callback is driven directly: a non-zero code and an unparseable body must both clear
        // the in-flight flags without recording a used day or a success.
        BasePostCallback callback = new BasePostCallback(prefs);
        for (String reply : new String[] {"{\"timestamp\":1000,\"code\":1}", "not json"}) {
            prefs.put("is_base_posting_data", true);
            LaunchInfo.isBasePosting = true;
            callback.onResponse(reply);
            assertFalse(reply, prefs.getFlag("is_base_posting_data"));
            assertFalse(reply, LaunchInfo.isBasePosting);
            assertEquals(reply, 0, prefs.getInt("used_day_base", 0));
            assertFalse(reply, prefs.getFlag("base_post_success"));
        }
        // Timestamps are scaled by 1000. The code-1 reply's 1000 already set first server time to
        // 1000000, and this later 900 neither replaces it nor pulls last server time back to
        // 900000.
        callback.onResponse("{\"timestamp\":900,\"code\":0}");
        assertEquals("first server time is set once", 1000000L, LaunchInfo.getFirstServerTime());
        assertEquals("last server time only moves forward", 1000000L, LaunchInfo.getLastServerTime());
        assertTrue(prefs.getFlag("base_post_success"));
        LaunchInfo.checkBasePost();
        // There is no request to poll for, so a fixed 300 ms wait gives any background post time
        // to appear before the count is checked.
        Thread.sleep(300);
        assertEquals("posted once per day", 2, sentTo(BASE).size());
    }

    /**
     * Parsing drops empty strings but keeps empty lists, a malformed payload leaves the current
     * map untouched, and a valid one replaces it. The refresh is gated by the age of
     * Priority_Data_Time against four hours, 14,400,000 ms.
     */
    @Test
    public void priorityListsParseAndFourHourWindow() throws Exception {
        // Stored before getInstance, so the new instance parses it when it is created.
        LocalStore.put("Priority_Data", "{\"a\":[\"x\",\"\",\"y\"],\"b\":[]}");
        PriorityManager manager = PriorityManager.getInstance();
        Map<?, ?> lists = ReflectionHelpers.getField(manager, "priorityMap");
        assertEquals(Arrays.asList("x", "y"), lists.get("a"));
        assertEquals(Collections.emptyList(), lists.get("b"));
        manager.parseData("not json");
        assertEquals(2, lists.size());
        manager.parseData("{\"c\":[\"z\"]}");
        // Replaced, not merged: a and b are gone.
        assertEquals("{c=[z]}", lists.toString());

        // The pending flag is set by hand to show it survives a call inside the window and is
        // consumed when a fetch ends.
        AtomicBoolean retryPending = ReflectionHelpers.getField(manager, "refetchPending");
        retryPending.set(true);
        long now = new Date().getTime();
        // 14,300,000 ms is just under four hours and 14,500,000 just over, so the two calls sit on
        // either side of the boundary.
        LocalStore.put("Priority_Data_Time", now - 14300000L);
        manager.refreshIfStale();
        assertFalse("no fetch inside four hours", manager.fetching.get());
        assertTrue(retryPending.get());
        LocalStore.put("Priority_Data_Time", now - 14500000L);
        manager.refreshIfStale();
        // The fetch runs off the test thread; polls up to 300 times 50 ms, about 15 s, for its end
        // to clear the flag.
        for (int i = 0; i < 300 && retryPending.get(); i++) Thread.sleep(50);
        assertFalse("a stale list is fetched; its end takes the pending retry", retryPending.get());
        assertFalse(manager.fetching.get());
    }

    /**
     * Every outcome reaches onConfigResult. A code-0 reply counts as success whether its data is
     * DataCodec-encoded or plain JSON. A non-zero code, an unparseable body and a network error
     * each count as failure and keep the last good config.
     */
    @Test
    public void configRepliesReportTheirOutcome() {
        List<Boolean> results = new ArrayList<>();
        SdkInitializer.listener = new SdkListener() {
            @Override public void onInitialized() { }
            @Override public void onConfigResult(boolean isSuccess) { results.add(isSuccess); }
        };
        AdConfigManager config = AdConfigManager.getInstance();
        // Creating the manager sends one config request at once.
        assertEquals(1, sentTo(CONFIG).size());
        // The non-ASCII character checks that encoding and decoding keep such text intact.
        config.onResponse("{\"code\":0,\"data\":\"" + DataCodec.encode("{\"k\":\"\u00e9\"}") + "\"}");
        assertEquals("{\"k\":\"\u00e9\"}", config.getConfig());
        // refresh(false) reuses a config that is still fresh, while refresh(true) at the end
        // forces a second request.
        config.refresh(false);
        assertEquals("fresh config is reused", 1, sentTo(CONFIG).size());
        config.onResponse("{\"code\":0,\"data\":\"{\\\"k\\\":2}\"}");
        assertEquals("plain data is kept as it is", "{\"k\":2}", config.getConfig());
        config.onResponse("{\"code\":1,\"data\":\"x\"}");
        config.onResponse("oops");
        config.onErrorResponse(new VolleyError());
        assertEquals("{\"k\":2}", config.getConfig());
        assertEquals(Arrays.asList(true, true, false, false, false), results);
        config.refresh(true);
        assertEquals(2, sentTo(CONFIG).size());
        // decode rejects plain JSON, so the plain-data reply above was kept without a successful
        // decode.
        assertThrows(IllegalArgumentException.class, () -> DataCodec.decode("{\"k\":2}"));
    }

    /**
     * A batch is sent as soon as ten events are pending, otherwise after 30 seconds with no new
     * event.
     */
    @Test
    public void eventsFlushAtTenOrAfterThirtyQuietSeconds() throws Exception {
        for (int i = 0; i < 9; i++) EventReporter.report(new ReportEvent("e" + i));
        idleFor(0);
        assertEquals(9, pending().size());
        assertTrue(sentTo(EVENTS).isEmpty());
        EventReporter.report(new ReportEvent("e9"));
        idleFor(0);
        assertTrue(pending().isEmpty());
        assertEquals(10, data(sentTo(EVENTS).get(0)).getJSONArray("events").length());

        EventReporter.report(new ReportEvent("a"));
        // a arrives at 0 s and b at 29 s, then 29 s more pass: 58 s since a but only 29 since b,
        // so nothing has flushed, and one more second reaches 30 quiet seconds.
        idleFor(29);
        EventReporter.report(new ReportEvent("b"));
        idleFor(29);
        assertEquals("each event restarts the 30 s wait", 2, pending().size());
        idleFor(1);
        assertTrue(pending().isEmpty());
        assertEquals(2, data(sentTo(EVENTS).get(1)).getJSONArray("events").length());
    }

    /**
     * A referrer already marked as posted means no client is created; otherwise client setup is
     * tried three times and then stops. A channel post runs one at a time with three retries, and
     * any reply clears the posting flag.
     */
    @Test
    public void referrerAndChannelRetriesEnd() throws Exception {
        prefs().put("key_referrer_20190225", true);
        LaunchInfo.trackLaunch();
        assertNull("no referrer once it was posted", LaunchInfo.referrerClient);
        prefs().put("key_referrer_20190225", false);
        // Makes the referrer client's setup messages visible in the log, so the number of setup
        // attempts can be counted.
        ShadowLog.setLoggable("InstallReferrerClient", Log.VERBOSE);
        LaunchInfo.trackLaunch();
        // drain caps the run at 50 tasks, so setup retries that kept rescheduling themselves would
        // leave the looper busy and fail here.
        assertTrue(drain());
        assertEquals("three tries, none after", 3, ShadowLog.getLogsForTag("InstallReferrerClient").stream()
                .filter(log -> log.msg.startsWith("Starting install referrer service setup")).count());

        // The second call comes while the first is posting and is dropped: every request below
        // carries referrer ref.
        LaunchInfo.postChannel("ref", 0);
        LaunchInfo.postChannel("other", 0);
        for (int i = 0; i < 4; i++) {
            List<Request<?>> posts = sentTo(CHANNEL);
            assertEquals(i + 1, posts.size());
            assertEquals("ref", data(posts.get(i)).getString("referrer"));
            assertTrue(prefs().getFlag("key_is_posting_channel"));
            posts.get(i).deliverError(new VolleyError());
            // The 5 s idle lets the retry delay expire before the next round checks for a new
            // request.
            idleFor(5);
        }
        assertEquals("three retries", 4, sentTo(CHANNEL).size());
        assertFalse(prefs().getFlag("key_is_posting_channel"));

        ChannelResponseListener reply = new ChannelResponseListener();
        // The first reply sets both values. The assertions after the loop show that the second,
        // with only ch, leaves channel fb and sub channel c1 in place.
        for (String msg : new String[] {"{\"ch\":\"fb\",\"sub_ch\":\"c1\"}", "{\"ch\":\"x\"}"}) {
            prefs().put("key_is_posting_channel", true);
            reply.onResponse("{\"msg\":\"" + DataCodec.encode(msg) + "\"}");
            assertFalse(prefs().getFlag("key_is_posting_channel"));
        }
        assertEquals("fb", LaunchInfo.getChannel());
        assertEquals("c1", LaunchInfo.getSubChannel());
    }
}
