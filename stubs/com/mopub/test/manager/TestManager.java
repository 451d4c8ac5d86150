// Stand-in for the remote test control manager: keeps what it is given, no network.
package com.mopub.test.manager;

import android.content.Context;

public class TestManager {
    private static TestManager instance;
    boolean initialized;
    int sdkVersion;
    String channel, subChannel, extra, url;

    public static synchronized TestManager getInstance(Context context) {
        if (instance == null) instance = new TestManager();
        return instance;
    }

    public void init() { initialized = true; }

    public void updateData(int sdkVersion, String channel, String subChannel, String extra, String url) {
        this.sdkVersion = sdkVersion;
        this.channel = channel;
        this.subChannel = subChannel;
        this.extra = extra;
        this.url = url;
    }
}
