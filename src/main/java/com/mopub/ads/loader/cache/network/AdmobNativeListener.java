/*
 * Success path for an Admob native request: it stores the delivered UnifiedNativeAd in the shared
 * holder and reports the holder, not the bare ad, as the load result.
 */
package com.mopub.ads.loader.cache.network;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.base.AdLoadResult;
import com.mopub.ads.log.AdLog;

class AdmobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdLoadResult nativeHolder;
    final AdmobNativeLoader loader;

    AdmobNativeListener(AdmobNativeLoader loader, AdLoadResult nativeHolder) {
        this.loader = loader;
        this.nativeHolder = nativeHolder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (AdConfig.debugEnabled) {
            AdLog.debug(loader.TAG, loader.hashCode() + "-onUnifiedNativeAdLoaded");
        }
        // Must come before onLoadSuccess, because AdmobNativeLoader.isValid reads the ad from this
        // holder and would throw on a null ad.
        nativeHolder.setNativeAd(nativeAd);
        loader.onLoadSuccess(nativeHolder);
    }
}
