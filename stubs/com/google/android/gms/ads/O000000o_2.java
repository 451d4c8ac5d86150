// Stand-in for AdMob's ad listener: loaded, failed to load, clicked, closed, and opened (interstitials).
package com.google.android.gms.ads;

public abstract class O000000o_2 {
    public void O000000o() {}

    public void O000000o(int errorCode) {}

    public void O00000Oo() {}

    public void O00000o0() {}

    public void onAdOpened() {}
}
