/*
 * Maps a type string to the loader subclass for that network. The context, type and key are passed
 * through unchanged, so the loader reports the same type in its results. Several strings share a
 * loader: three select the Admob native loader and three the Admob banner loader, which alone
 * receives the size varargs. An unknown type returns null, so callers must check the result before
 * calling load.
 */
package com.mopub.ads.loader.base;

import android.content.Context;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.cache.network.AdmobBannerLoader;
import com.mopub.ads.loader.cache.network.AdmobNativeLoader;
import com.mopub.ads.loader.cache.network.BaiduNativeLoader;
import com.mopub.ads.loader.cache.network.FacebookBannerLoader;
import com.mopub.ads.loader.cache.network.FacebookNativeLoader;
import com.mopub.ads.loader.cache.network.MopubLoader;
import com.mopub.ads.loader.cache.network.MopubNativeLoader;
import com.mopub.ads.loader.interstitial.network.AdmobInterstitialLoader;
import com.mopub.ads.loader.interstitial.network.AdxInterstitialLoader;
import com.mopub.ads.loader.interstitial.network.FacebookInterstitialLoader;
import com.mopub.ads.log.AdLog;

public class AdLoaderFactory {
    /**
     * sizes are forwarded only to AdmobBannerLoader, which reads sizes[0] as width and sizes[1] as
     * height in dp; every other type ignores them.
     */
    public static AdLoader create(Context context, String type, String key, int... sizes) {
        AdLoader loader = null;
        if (AdConfig.debugEnabled) {
            AdLog.debug("advertisement", "create loader:(" + type + ", key->" + key + ")");
        }
        // A null type makes this String switch throw NullPointerException. Matching is
        // case-sensitive, so "MOPUB_NATIVE" and "mopub" pick different loaders.
        switch (type) {
            case "admob":
            case "admob_fixed":
            case "adx":
                loader = new AdmobNativeLoader(context, type, key);
                break;
            case "facebook":
                loader = new FacebookNativeLoader(context, type, key);
                break;
            case "facebook_banner":
                loader = new FacebookBannerLoader(context, type, key);
                break;
            case "facebook_int":
                loader = new FacebookInterstitialLoader(context, type, key);
                break;

            case "admob_int":
                loader = new AdmobInterstitialLoader(context, type, key);
                break;
            case "adx_int":
                loader = new AdxInterstitialLoader(context, type, key);
                break;

            case "admob_banner":
            case "adx_banner":
            case "admob_banner_fixed":
                loader = new AdmobBannerLoader(context, type, key, sizes);
                break;

            case "MOPUB_NATIVE":
                loader = new MopubNativeLoader(context, type, key);
                break;
            case "mopub":
                loader = new MopubLoader(context, type, key);
                break;
            case "baidu":
                loader = new BaiduNativeLoader(context, type, key);
                break;

            // An unknown type leaves loader null; the error is logged only when debug is enabled.
            default:
                if (AdConfig.debugEnabled) {
                    AdLog.error("advertisement", "error type->" + type + " adkey->" + key);
                }
        }
        return loader;
    }
}
