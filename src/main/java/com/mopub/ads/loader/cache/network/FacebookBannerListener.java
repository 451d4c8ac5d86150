/*
 * Forwards Facebook banner callbacks to the loader. On load it reports the AdView it was built
 * with rather than the Ad the SDK passes in; failures carry the SDK's error message, and clicks
 * are ignored.
 */
package com.mopub.ads.loader.cache.network;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class FacebookBannerListener implements AdListener {
    final AdView view;
    final FacebookBannerLoader loader;

    FacebookBannerListener(FacebookBannerLoader loader, AdView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loader.onLoadSuccess(view);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onError->" + error.getErrorMessage()));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
