// Stand-in for the install referrer client, as on a device with no app store: every connection answers SERVICE_UNAVAILABLE.
package com.O000000o.O000000o.O000000o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class O000000o_2 {
    public static final int OK = 0, SERVICE_UNAVAILABLE = 1;

    public static Builder O000000o(Context context) { return new Builder(); }

    public static class Builder {
        public O000000o_2 O000000o() { return new O000000o_2(); }
    }

    public void O000000o(O0000Oo0 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE));
    }

    public void O000000o() {}

    public String getInstallReferrer() { throw new IllegalStateException("Service not connected"); }
}
