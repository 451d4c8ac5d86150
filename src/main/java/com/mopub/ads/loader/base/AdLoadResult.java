package com.mopub.ads.loader.base;

import com.google.android.gms.ads.formats.O000O0OO;
import com.mopub.ads.api.AdListener2;

/**
 * Mutable holder shared by a native request's listener and callback. The ad is filled in when
 * loading succeeds.
 */
public class AdLoadResult {
    private O000O0OO nativeAd;

    private AdListener2 callback;

    public O000O0OO getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(O000O0OO nativeAd) {
        this.nativeAd = nativeAd;
    }

    public AdListener2 getCallback() {
        return callback;
    }
}
