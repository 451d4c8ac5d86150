// Stand-in for AdMob's AdSize: width and height.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {}
}
