package com.mopub.ads.api.general;

import android.content.Context;

import com.google.android.gms.ads.O00000o;
import com.google.android.gms.ads.O0000O0o;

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
    public O00000o getAdUnitId() {
        return new O0000O0o().O000000o();
    }
}
