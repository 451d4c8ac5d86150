package com.mopub.ads.loader.interstitial.network;

import android.content.Context;

/**
 * Ad Exchange is served through the AdMob SDK, so it loads as the AdMob interstitial does.
 */
public class AdxInterstitialLoader extends AdmobInterstitialLoader {

    public AdxInterstitialLoader(Context context, String type, String key) {
        super(context, type, key);
    }
}
