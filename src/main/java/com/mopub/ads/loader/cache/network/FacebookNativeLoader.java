/*
 * Creates a Facebook NativeAd for the ad key, attaches a listener holding that same instance, and
 * starts loading.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.mopub.ads.loader.base.AdLoader;

public class FacebookNativeLoader extends AdLoader {
    public FacebookNativeLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        loadFacebookNative();
    }

    private void loadFacebookNative() {
        NativeAd ad = new NativeAd(getContext(), this.adKey);
        ad.setAdListener(new FacebookNativeListener(this, ad));
        // MediaCacheFlag.ALL asks the SDK to cache all media assets as part of the load.
        ad.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    @Override
    public void destroy() {

    }
}
