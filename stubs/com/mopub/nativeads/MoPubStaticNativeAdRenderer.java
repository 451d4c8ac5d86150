// Stand-in for MoPub's static native renderer: takes its ViewBinder.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {}
}
