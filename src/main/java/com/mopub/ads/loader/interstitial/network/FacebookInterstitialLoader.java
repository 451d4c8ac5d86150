/*
 * Loads one Facebook Audience Network interstitial for adKey and reports the loaded ad, or an
 * error, through AdLoader's success and failure calls.
 */
package com.mopub.ads.loader.interstitial.network;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.ads.loader.base.AdLoader;

public class FacebookInterstitialLoader extends AdLoader {

    public FacebookInterstitialLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        // The placement id goes into the constructor here rather than through a setter as with
        // AdMob.
        final InterstitialAd ad = new InterstitialAd(getContext(), adKey);
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                onLoadSuccess(ad);
            }

            @Override
            public void onError(Ad failed, AdError error) {
                // Uses the network's own error message, not a code table like the one AdLog has
                // for AdMob.
                onLoadFailed(new Exception(FacebookInterstitialLoader.this.hashCode() + "-onError->" + error.getErrorMessage()));
            }

            // Click, display and dismissal do nothing here; FacebookInterstitialShower sets its
            // own listener before showing.
            @Override
            public void onAdClicked(Ad clicked) {
            }

            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(Ad closed) {
            }
        });
        ad.loadAd();
    }

    @Override
    public void destroy() {

    }
}
