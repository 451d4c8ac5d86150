/*
 * Casts the stored result to an Audience Network InterstitialAd and shows it, mapping display to
 * onShow with the stored type, click to onClick and dismissal to onClose.
 */
package com.mopub.ads.loader.interstitial.show;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;

public class FacebookInterstitialShower {

    /**
     * Shows the loaded interstitial and relays its display, click and dismissal to the callback.
     */
    public static void show(final AdResult result, final AdListener2 callback) {
        InterstitialAd ad = (InterstitialAd) result.getResult();
        // Replaces the loader's listener; onAdLoaded and onError are left empty, so load events
        // arriving after this point reach no one.
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
                callback.onShow(result.getAdType());
            }

            @Override
            public void onAdClicked(Ad clicked) {
                callback.onClick();
            }

            @Override
            public void onInterstitialDismissed(Ad closed) {
                callback.onClose();
            }

            @Override
            public void onAdLoaded(Ad loaded) {
            }

            @Override
            public void onError(Ad failed, AdError error) {
            }
        });
        // show runs only after the listener is set, so the display callback cannot be missed.
        ad.show();
    }
}
