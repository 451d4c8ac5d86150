// Stand-in for AdMob's ad request: carries nothing here.
package com.google.android.gms.ads;

public class O00000o {}
