package com.mopub.ads.api.general;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdConfigProvider {

    private static AdConfigProvider instance;

    public static AdConfigProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfigProvider();
        }
        return instance;
    }

    /**
     * The ad request the AdMob views and loaders load with.
     */
    public AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
