// Stand-in for the install referrer's state listener.
package com.O000000o.O000000o.O000000o;

public interface O0000Oo0 {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
