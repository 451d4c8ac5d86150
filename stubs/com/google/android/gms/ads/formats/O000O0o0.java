// Stand-in for AdMob's native ad loaded listener.
package com.google.android.gms.ads.formats;

public interface O000O0o0 {
    void O000000o(O000O0OO nativeAd);
}
