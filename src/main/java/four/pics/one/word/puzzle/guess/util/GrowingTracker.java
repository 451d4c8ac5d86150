/*
 * Starts GrowingIO and forwards events to its shared instance. track and trackWithData go through
 * GrowingIO.getInstance(), so they use the instance that startGrowingIO configured with the
 * application.
 */
package four.pics.one.word.puzzle.guess.util;

import android.app.Application;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONObject;

public class GrowingTracker {
    public static void startGrowingIO(Application application) {
        // All fragments are tracked automatically, debug and test modes are off, and events carry
        // the channel "gp".
        GrowingIO.startWithConfiguration(application, new Configuration()
                .trackAllFragments()
                .setDebugMode(false)
                .setTestMode(false)
                .setChannel("gp")
        );
    }

    public static void track (String event) {
        GrowingIO.getInstance().track(event);
    }

    public static void trackWithData(String event, JSONObject json) {
        GrowingIO.getInstance().track(event, json);
    }

}
