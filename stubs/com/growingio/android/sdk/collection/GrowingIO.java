// Stand-in for GrowingIO's tracker: logs its start and each tracked event with its data.
package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

public class GrowingIO {
    static final String TAG = "GrowingIO";
    private static GrowingIO instance;

    public static GrowingIO startWithConfiguration(Application application, Configuration c) {
        Log.i(TAG, "start channel=" + c.channel + " debug=" + c.debug + " test=" + c.test + " allFragments=" + c.allFragments);
        return instance = new GrowingIO();
    }

    public static GrowingIO getInstance() { return instance; }

    /**
     * Only logs here; nothing is sent to GrowingIO's service.
     */
    public void track(String event) { Log.i(TAG, "track " + event); }

    public void track(String event, JSONObject data) { Log.i(TAG, "track " + event + " " + data); }
}
