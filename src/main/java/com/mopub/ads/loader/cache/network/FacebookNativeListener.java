package com.mopub.ads.loader.cache.network;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Holds the loader and the ad it was attached to.
 */
class FacebookNativeListener implements NativeAdListener {
    final NativeAd ad;
    final FacebookNativeLoader loader;

    FacebookNativeListener(FacebookNativeLoader loader, NativeAd ad) {
        this.loader = loader;
        this.ad = ad;
    }
}
