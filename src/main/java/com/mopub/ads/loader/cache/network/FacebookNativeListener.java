/*
 * Reports the NativeAd it was built with as the result and ignores the Ad argument. SDK errors
 * become failures carrying the error message; clicks are not forwarded.
 */
package com.mopub.ads.loader.cache.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

class FacebookNativeListener implements NativeAdListener {
    final NativeAd ad;
    final FacebookNativeLoader loader;

    FacebookNativeListener(FacebookNativeLoader loader, NativeAd ad) {
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // this.ad is required because the parameter named ad hides the field.
        loader.onLoadSuccess(this.ad);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onError->" + error.getErrorMessage()));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
