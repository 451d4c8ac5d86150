/*
 * Loads one AdMob interstitial for adKey and reports the result through AdLoader's onLoadSuccess
 * or onLoadFailed, passing the ad object itself on success so a shower can display it later.
 */
package com.mopub.ads.loader.interstitial.network;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mopub.ads.api.general.AdConfigProvider;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;

public class AdmobInterstitialLoader extends AdLoader {

    public AdmobInterstitialLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        // A new ad object for each load; the listener captures it, so the instance that loaded is
        // the one handed back.
        final InterstitialAd ad = new InterstitialAd(getContext());
        ad.setAdUnitId(adKey);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onLoadSuccess(ad);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The message joins this loader's hash with the code's text; code 3, for example,
                // gives "<hash>-onAdFailedToLoad->No fill".
                onLoadFailed(new Exception(AdmobInterstitialLoader.this.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
            }
        });
        // Every load uses the default request that AdConfigProvider builds.
        ad.loadAd(AdConfigProvider.getInstance(getContext()).getAdRequest());
    }

    @Override
    public void destroy() {

    }
}
