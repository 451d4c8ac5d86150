// Stand-in for AdMob's rewarded video ad: loads at once; shown, it plays through (opened, started, rewarded, completed, closed).
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }

    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> { loaded = true; if (listener != null) listener.onRewardedVideoAdLoaded(); });
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Fires the whole sequence in one post and always rewards, where AdMob's waits on the
        // user, who may close early unrewarded.
        handler.post(() -> {
            if (listener == null) return;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) { listener = null; }
}
