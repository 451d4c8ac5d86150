/*
 * Relays MoPubNative network callbacks to the loader: a loaded NativeAd becomes the success
 * result, and a failure is reported with the loader's hash code and the raw error code.
 */
package com.mopub.ads.loader.cache.network;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

class MopubNetworkListener implements MoPubNative.MoPubNativeNetworkListener {
    final MopubNativeLoader loader;

    MopubNetworkListener(MopubNativeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        loader.onLoadSuccess(nativeAd);
    }

    @Override
    public void onNativeFail(int errorCode) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onNativeFail->" + errorCode));
    }
}
