// Stand-in for AdMob's MobileAds: O000000o(context, appId) initializes (nothing to do), O000000o(context) gives a rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.O00000Oo;

public class O0000o00 {
    public static void O000000o(Context context, String appId) {}

    public static O00000Oo O000000o(Context context) { return new O00000Oo(); }
}
