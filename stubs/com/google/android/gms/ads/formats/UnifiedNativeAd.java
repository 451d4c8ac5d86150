// Stand-in for AdMob's native ad and its loaded listener: getVideoController() gives its video controller.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    public VideoController getVideoController() { return new VideoController(); }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
