package com.mopub.ads.loader.cache.network;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.log.AdLog;

/**
 * onAdLoaded reports the held view as the result. onAdFailedToLoad reports a failure
 * with the converted error code in its message.
 */
class AdmobBannerListener extends AdListener {
    final AdmobBannerLoader loader;
    final AdView view;

    AdmobBannerListener(AdmobBannerLoader loader, AdView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        if (AdConfig.debugEnabled) {
            AdLog.debug("advertisement", loader.hashCode() + "-AdmobBanner loaded");
        }
        loader.onLoadSuccess(view);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
    }
}
