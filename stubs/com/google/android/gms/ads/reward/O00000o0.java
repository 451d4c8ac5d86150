// Stand-in for AdMob's rewarded video listener.
package com.google.android.gms.ads.reward;

public interface O00000o0 {
    void H_(); // loaded

    void I_(); // opened

    void J_(); // started

    void K_(); // closed

    void O000000o(O000000o_2 reward); // rewarded

    void O00000oO(); // left application

    void O00000oo(); // completed

    void a_(int errorCode); // failed to load
}
