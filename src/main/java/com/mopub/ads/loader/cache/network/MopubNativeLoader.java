/*
 * Requests a MoPub native ad. It creates a MoPubNative for the ad key with a network listener that
 * reports back to this loader, registers a static renderer and calls makeRequest. The listener and
 * the MoPubNative object stay in fields afterwards.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

public class MopubNativeLoader extends AdLoader {

    private MoPubNative.MoPubNativeNetworkListener networkListener;
    private MoPubNative moPubNative;
    private long requestTime;

    public MopubNativeLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        loadMopubNative();
    }

    private boolean loadMopubNative() {
        if (AdConfig.debugEnabled) {
            AdLog.debug(TAG, hashCode() + "-start load MopubNative: " + adKey);
        }
        try {
            // Each load creates a new listener and request object, replacing those from any
            // earlier load.
            networkListener = new MopubNetworkListener(this);
            moPubNative = new MoPubNative(getContext(), adKey, networkListener);

            ViewBinder viewBinder = new ViewBinder.Builder(0).build();
            MoPubStaticNativeAdRenderer staticNativeAdRenderer = new
                    MoPubStaticNativeAdRenderer(viewBinder);

            moPubNative.registerAdRenderer(staticNativeAdRenderer);

            moPubNative.makeRequest();

            // Set after makeRequest returns, so it is never earlier than loadStartTime set in
            // AdLoader.load.
            requestTime = System.currentTimeMillis();
            return true;
        } catch (Exception e) {
            if (AdConfig.debugEnabled) {
                AdLog.debug(e);
            }
            return false;
        }
    }

    @Override
    public void destroy() {

    }


}
