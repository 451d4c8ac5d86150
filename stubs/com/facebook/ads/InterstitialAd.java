// Stand-in for Audience Network's InterstitialAd: loads at once; show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    /**
     * loadAd here always reports a load with no network request, where the Audience Network SDK
     * can call onError instead.
     */
    public void loadAd() {
        handler.post(() -> { loaded = true; if (listener != null) listener.onAdLoaded(this); });
    }

    public boolean isAdLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (listener != null) { listener.onInterstitialDisplayed(this); listener.onInterstitialDismissed(this); }
        });
    }
}
