/*
 * Relays Du SDK callbacks to BaiduNativeLoader: a loaded DuNativeAd becomes the success result,
 * and an error becomes a failure.
 */
package com.mopub.ads.loader.cache.network;

import com.duapps.ad.DuAdListener;
import com.duapps.ad.DuNativeAd;

class BaiduAdListener implements DuAdListener {
    final BaiduNativeLoader loader;

    BaiduAdListener(BaiduNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(DuNativeAd ad) {
        loader.onLoadSuccess(ad);
    }

    @Override
    public void onError(DuNativeAd ad, int errorCode) {
        // The error code is appended as a raw number, with no text conversion.
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onError->" + errorCode));
    }
}
