// Stand-in for AdMob's video controller of a native ad: hasVideoContent() says it has content.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() { return true; }
}
