// Stand-in for AdMob's interstitial: loads at once; show reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private O000000o_2 listener;
    private boolean loaded;

    public InterstitialAd(Context context, String adUnitId) {}

    public void setAdListener(O000000o_2 listener) { this.listener = listener; }

    public void loadAd(O00000o request) {
        handler.post(() -> { loaded = true; if (listener != null) listener.O000000o(); });
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> { if (listener != null) { listener.onAdOpened(); listener.O00000o0(); } });
    }
}
