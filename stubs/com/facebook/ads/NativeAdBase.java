// Stand-in for Audience Network's NativeAdBase: the media cache flags of a native load.
package com.facebook.ads;

public class NativeAdBase {
    public enum MediaCacheFlag { ALL }
}
