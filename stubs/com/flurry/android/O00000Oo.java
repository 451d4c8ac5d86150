// Stand-in for Flurry's event log: logs each event and its parameters.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class O00000Oo {
    public static void O000000o(String event) { Log.i("Flurry", "event " + event); }

    public static void O000000o(String event, Map<?, ?> params) { Log.i("Flurry", "event " + event + " " + params); }
}
