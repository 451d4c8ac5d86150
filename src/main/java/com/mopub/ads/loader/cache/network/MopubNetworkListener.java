package com.mopub.ads.loader.cache.network;

import com.mopub.nativeads.MoPubNative;

/**
 * Holds the loader so network events can be routed back to it.
 */
class MopubNetworkListener implements MoPubNative.MoPubNativeNetworkListener {
    final MopubNativeLoader loader;

    MopubNetworkListener(MopubNativeLoader loader) {
        this.loader = loader;
    }
}
