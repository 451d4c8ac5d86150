// Stand-in for DU ads' native listener: load result.
package com.duapps.ad;

public interface DuAdListener {
    void onAdLoaded(DuNativeAd ad);

    void onError(DuNativeAd ad, int errorCode);
}
