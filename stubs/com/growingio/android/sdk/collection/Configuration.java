// Stand-in for GrowingIO's start configuration: keeps what the app sets.
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean allFragments, debug, test;
    String channel;

    public Configuration trackAllFragments() { allFragments = true; return this; }

    public Configuration setDebugMode(boolean debug) { this.debug = debug; return this; }

    public Configuration setTestMode(boolean test) { this.test = test; return this; }

    public Configuration setChannel(String channel) { this.channel = channel; return this; }
}
