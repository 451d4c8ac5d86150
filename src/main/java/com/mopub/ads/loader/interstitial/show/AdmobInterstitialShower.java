/*
 * Casts the stored result back to an AdMob InterstitialAd, so any other ad object throws
 * ClassCastException, then swaps in its own listener and shows the ad.
 */
package com.mopub.ads.loader.interstitial.show;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;

public class AdmobInterstitialShower {

    /**
     * Shows the loaded interstitial and relays its opening, click and close to the callback.
     */
    public static void show(final AdResult result, final AdListener2 callback) {
        InterstitialAd ad = (InterstitialAd) result.getResult();
        // Replaces the loader's listener, so from here on only opening, click and close are
        // relayed; onShow receives the type stored in the result.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                callback.onShow(result.getAdType());
            }

            @Override
            public void onAdClicked() {
                callback.onClick();
            }

            @Override
            public void onAdClosed() {
                callback.onClose();
            }
        });
        ad.show();
    }
}
