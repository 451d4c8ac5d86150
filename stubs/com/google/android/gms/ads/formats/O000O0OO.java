// Stand-in for AdMob's native ad: O0000Oo() gives its media, whose O00000Oo() says it has content.
package com.google.android.gms.ads.formats;

public class O000O0OO {
    public Media O0000Oo() { return new Media(); }

    public static class Media {
        public boolean O00000Oo() { return true; }
    }
}
