package com.mopub.ads.loader.interstitial.show;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.O000000o_2;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;

public class AdmobInterstitialShower {

    /**
     * Shows the loaded interstitial and relays its opening, click and close to the callback.
     */
    public static void show(final AdResult result, final AdListener2 callback) {
        InterstitialAd ad = (InterstitialAd) result.getResult();
        ad.setAdListener(new O000000o_2() {
            @Override
            public void onAdOpened() {
                callback.onShow(result.getAdType());
            }

            @Override
            public void O00000Oo() {
                callback.onClick();
            }

            @Override
            public void O00000o0() {
                callback.onClose();
            }
        });
        ad.show();
    }
}
