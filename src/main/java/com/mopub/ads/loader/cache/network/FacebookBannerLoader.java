/*
 * Builds a Facebook AdView at the fixed BANNER_HEIGHT_50 size, with the ad key as placement id. It
 * then attaches a listener that holds the view and starts the request.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;

public class FacebookBannerLoader extends AdLoader {
    public FacebookBannerLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        loadFacebookBanner();
    }

    private void loadFacebookBanner() {
        if (AdConfig.debugEnabled) {
            AdLog.debug("advertisement", hashCode() + "-loadFacebookBanner");
        }
        // No size from the factory applies here; the size is fixed whatever the caller passed.
        AdView adView = new AdView(getContext(), this.adKey, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new FacebookBannerListener(this, adView));
        adView.loadAd();
    }

    @Override
    public void destroy() {

    }


}
