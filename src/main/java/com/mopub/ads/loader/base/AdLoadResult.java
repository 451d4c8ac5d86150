/*
 * Mutable holder passed as a native load's result: the load listener stores the ad here, and the
 * event callbacks read the callback from the same instance.
 */
package com.mopub.ads.loader.base;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.ads.api.AdListener2;

public class AdLoadResult {
    private UnifiedNativeAd nativeAd;

    /**
     * Null-checked before each use in AdmobNativeCallback, so events arriving while it is unset
     * are dropped.
     */
    private AdListener2 callback;

    public UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public AdListener2 getCallback() {
        return callback;
    }
}
