// Stand-in for MoPub's native ad request: makeRequest loads at once and reports the ad to its listener.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(int errorCode);
    }

    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) { this.listener = listener; }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {}

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoad(new NativeAd()));
    }
}
