// Stand-in for Flurry's agent builder: keeps the settings the app chains and logs them on O000000o(context, apiKey).
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class O0000OOo {
    private boolean logEnabled, captureExceptions;
    private long sessionMillis;
    private int logLevel;

    public O0000OOo O000000o(boolean logEnabled) { this.logEnabled = logEnabled; return this; }

    public O0000OOo O00000Oo(boolean captureExceptions) { this.captureExceptions = captureExceptions; return this; }

    public O0000OOo O000000o(long sessionMillis) { this.sessionMillis = sessionMillis; return this; }

    public O0000OOo O000000o(int logLevel) { this.logLevel = logLevel; return this; }

    public void O000000o(Context context, String apiKey) {
        Log.i("Flurry", "start key=" + apiKey + " log=" + logEnabled + " exceptions=" + captureExceptions
                + " session=" + sessionMillis + " level=" + logLevel);
    }
}
