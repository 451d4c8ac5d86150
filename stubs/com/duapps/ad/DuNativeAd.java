// Stand-in for DU ads' native ad (placement id, cache size): loads at once and reports loaded.
package com.duapps.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DuNativeAd {
    private DuAdListener listener;

    public DuNativeAd(Context context, int placementId, int cacheSize) {}

    public void setMobulaAdListener(DuAdListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdLoaded(this); });
    }
}
