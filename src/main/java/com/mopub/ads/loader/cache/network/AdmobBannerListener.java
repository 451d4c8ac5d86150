package com.mopub.ads.loader.cache.network;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.O000000o_2;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.log.AdLog;

/**
 * The no-argument O000000o reports the held view as the result. The int overload reports a failure
 * with the converted error code in its message.
 */
class AdmobBannerListener extends O000000o_2 {
    final AdmobBannerLoader loader;
    final AdView view;

    AdmobBannerListener(AdmobBannerLoader loader, AdView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void O000000o() {
        if (AdConfig.debugEnabled) {
            AdLog.debug("advertisement", loader.hashCode() + "-AdmobBanner loaded");
        }
        loader.onLoadSuccess(view);
    }

    @Override
    public void O000000o(int errorCode) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
    }
}
