// Stand-in for AdMob's ad request builder: O000000o() builds the request.
package com.google.android.gms.ads;

public class O0000O0o {
    public O00000o O000000o() { return new O00000o(); }
}
