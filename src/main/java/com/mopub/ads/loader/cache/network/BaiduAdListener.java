package com.mopub.ads.loader.cache.network;

import com.duapps.ad.DuAdListener;

/**
 * Holds the loader so network events can be routed back to it.
 */
class BaiduAdListener implements DuAdListener {
    final BaiduNativeLoader loader;

    BaiduAdListener(BaiduNativeLoader loader) {
        this.loader = loader;
    }
}
