// Stand-in for AdMob's ad listener: loaded, failed to load, clicked, closed, and opened (interstitials).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdOpened() {}
}
