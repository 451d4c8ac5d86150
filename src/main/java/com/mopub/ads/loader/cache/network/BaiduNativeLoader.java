/*
 * Loads a native ad from the Du SDK, whose constructor takes the ad key as an integer id. A
 * listener set on the ad reports the outcome back to this loader.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.duapps.ad.DuNativeAd;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;

public class BaiduNativeLoader extends AdLoader {
    public BaiduNativeLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        loadBaiduAd();
    }

    private boolean loadBaiduAd() {
        if (AdConfig.debugEnabled) {
            AdLog.debug(TAG, hashCode() + "-start loadBaiduAd->" + adKey);
        }
        boolean status = false;

        try {
            // The key must parse as a decimal integer; a key such as "abc" makes Integer.valueOf
            // throw NumberFormatException, which is reported at once as a load failure.
            int adId = Integer.valueOf(adKey);
            DuNativeAd duNativeAd = new DuNativeAd(getContext(), adId, 2);
            duNativeAd.setMobulaAdListener(new BaiduAdListener(this));
            duNativeAd.load();
            status = true;
        } catch (Exception e) {
            onLoadFailed(e);
        }

        // True once load has been called without throwing; startLoad ignores the value.
        return status;
    }

    @Override
    public void destroy() {

    }

}
