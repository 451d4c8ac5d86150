// Stand-in for MoPub's loaded native ad.
package com.mopub.nativeads;

public class NativeAd {}
