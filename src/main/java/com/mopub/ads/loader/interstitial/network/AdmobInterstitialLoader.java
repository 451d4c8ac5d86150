package com.mopub.ads.loader.interstitial.network;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.O000000o_2;
import com.mopub.ads.api.general.AdConfigProvider;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;

public class AdmobInterstitialLoader extends AdLoader {

    public AdmobInterstitialLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        final InterstitialAd ad = new InterstitialAd(getContext(), adKey);
        ad.setAdListener(new O000000o_2() {
            @Override
            public void O000000o() {
                onLoadSuccess(ad);
            }

            @Override
            public void O000000o(int errorCode) {
                onLoadFailed(new Exception(AdmobInterstitialLoader.this.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
            }
        });
        ad.loadAd(AdConfigProvider.getInstance(getContext()).getAdUnitId());
    }

    @Override
    public void destroy() {

    }
}
