/*
 * Delegates straight to AdmobInterstitialShower, which expects the AdMob InterstitialAd that
 * AdxInterstitialLoader produces.
 */
package com.mopub.ads.loader.interstitial.show;

import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;

/**
 * Ad Exchange interstitials are AdMob interstitials.
 */
public class AdxInterstitialShower {

    public static void show(AdResult result, AdListener2 callback) {
        AdmobInterstitialShower.show(result, callback);
    }
}
