/*
 * Runs the SDK under Robolectric using app, prefs, drain, sentTo, await and data from its base
 * class. One test starts the app and follows the config fetch, the launch records, the base post,
 * the four-hour refresh and the batched activity events. The other checks that init with a foreign
 * package throws before it stores a version, creates PriorityManager or sends anything.
 */
package android.support.sdk.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.support.sdk.ads.util.DataCodec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The app's start runs the SDK through its services, and the app's calls into it. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest extends SdkTestBase {

    @Test
    public void appStartRunsSdkServicesAndConfigReachesTheApp() throws Exception {
        app.onCreate();
        // drain returning true shows that the queued work, including the referrer retries, came to
        // an end.
        assertTrue("referrer tries end", drain());
        assertEquals(10, prefs().getInt("key_sdk_version", 0));
        assertNotNull(ReflectionHelpers.getStaticField(PriorityManager.class, "sInstance"));
        // Creating AdConfigManager starts one unforced fetch, because nothing is stored yet.
        assertEquals(1, sentTo(CONFIG).size());

        String config = "{\"ad_num\":5}";
        // Feeds a reply in directly: the timestamp is in seconds and is kept as milliseconds, and
        // the Base64 data decodes back to config.
        AdConfigManager.getInstance().onResponse("{\"code\":0,\"timestamp\":1700000000,\"data\":\"" + DataCodec.encode(config) + "\"}");
        // The decoded config is expected in the game's own preferences file under common_sdk_data.
        assertEquals(config, app.getSharedPreferences("four_pics_one_word", Context.MODE_PRIVATE).getString("common_sdk_data", ""));

        // Resuming an activity queues an event that is posted later.
        Robolectric.buildActivity(Activity.class).setup();
        LaunchInfo.recordLaunch();
        long first = LaunchInfo.getFirstLaunchTime();
        // A second launch keeps the first launch time and raises the count to 2, which the base
        // post below carries.
        LaunchInfo.recordLaunch();
        assertEquals(first, LaunchInfo.getFirstLaunchTime());
        assertEquals(1, LaunchInfo.getFirstInstallVersion());
        LaunchInfo.checkBasePost();
        // await waits for one request to BASE, and data decodes its data field into JSON.
        JSONObject posted = data(await(BASE, 1).get(0));
        assertEquals(2, posted.getLong("launch_num"));
        assertEquals(first, posted.getLong("first_launch"));
        assertEquals("com.example.game", posted.getString("pkg_name"));

        // Four hours plus one second passes the 14400000 ms BackgroundJobs delay, which forces a
        // second config fetch even though the stored data is recent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4).plusSeconds(1));
        assertEquals("forced periodic refresh", 2, sentTo(CONFIG).size());
        // The first event post names the activity that was resumed.
        JSONObject events = data(sentTo(EVENTS).get(0));
        assertEquals(Activity.class.getName(), events.getJSONArray("events").getJSONObject(0).getString("name"));
    }

    @Test
    public void initRefusesAnotherPackageBeforeAnyService() {
        // The wrapper reports a different package name only through getApplicationContext.
        Application other = new Application() {
            @Override
            public Context getApplicationContext() {
                return new ContextWrapper(app) {
                    @Override
                    public String getPackageName() {
                        return "com.other.game";
                    }
                };
            }
        };
        // init must throw before any side effect takes place, as the three checks below confirm.
        assertThrows(IllegalArgumentException.class, () -> SdkInitializer.init(other, null));
        assertEquals(0, prefs().getInt("key_sdk_version", 0));
        assertNull(ReflectionHelpers.getStaticField(PriorityManager.class, "sInstance"));
        assertTrue(sentTo("").isEmpty());
    }
}
