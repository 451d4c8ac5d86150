// Stand-in for AdMob's AdSize: width and height.
package com.google.android.gms.ads;

public class O0000OOo {
    public O0000OOo(int width, int height) {}
}
