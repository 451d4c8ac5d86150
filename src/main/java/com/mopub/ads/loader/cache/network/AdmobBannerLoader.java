/*
 * Loads an Admob banner. startLoad builds an AdView with a fixed size taken from the sizes given
 * at construction and uses the ad key as the unit id. It attaches a listener that reports the view
 * itself as the result, then requests an ad using the request from AdConfigProvider.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.general.AdConfigProvider;
import com.mopub.ads.loader.base.AdLoader;
import com.mopub.ads.log.AdLog;
import com.mopub.ads.util.AdSizeUtil;

public class AdmobBannerLoader extends AdLoader {
    private int[] sizes;

    public AdmobBannerLoader(Context context, String type, String key, int... sizes) {
        super(context, type, key);
        this.sizes = sizes;
    }

    @Override
    protected void startLoad() {
        loadAdmobBanner();
    }

    private void loadAdmobBanner() {
        Context context = getContext();
        if (AdConfig.debugEnabled) {
            AdLog.debug("advertisement", hashCode() + "-loadAdmobBanner");
        }
        AdView adView = new AdView(context);

        // sizes needs at least two entries, width then height in dp; fewer throw
        // ArrayIndexOutOfBoundsException. Both are passed through dpToPx before the AdSize is
        // built.
        int w = AdSizeUtil.dpToPx(context, sizes[0]);
        int h = AdSizeUtil.dpToPx(context, sizes[1]);
        adView.setAdSize(new AdSize(w, h));
        adView.setAdUnitId(adKey);
        // The listener keeps this same AdView, so onLoadSuccess receives the view as the result.
        adView.setAdListener(new AdmobBannerListener(this, adView));
        adView.loadAd(AdConfigProvider
                .getInstance(context)
                .getAdRequest());
    }

    @Override
    public void destroy() {

    }


}
