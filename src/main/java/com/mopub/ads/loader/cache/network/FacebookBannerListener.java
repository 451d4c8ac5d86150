package com.mopub.ads.loader.cache.network;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Holds the loader and the view it was attached to.
 */
class FacebookBannerListener implements AdListener {
    final AdView view;
    final FacebookBannerLoader loader;

    FacebookBannerListener(FacebookBannerLoader loader, AdView view) {
        this.loader = loader;
        this.view = view;
    }
}
