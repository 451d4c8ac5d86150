package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.ads.api.general.AdConfigProvider;
import com.mopub.ads.loader.base.AdLoadResult;
import com.mopub.ads.loader.base.AdLoader;

/**
 * Requests an Admob unified native ad through the SDK's own AdLoader builder. One AdLoadResult
 * holder is shared by the load listener, which fills it on success, and by the event callback,
 * which reports failures, clicks and closes. That holder is what onLoadSuccess receives. It counts
 * as valid only when the ad has video content.
 */
public class AdmobNativeLoader extends AdLoader {

    public AdmobNativeLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        loadAdmobNative();
    }

    @Override
    protected boolean isValid(Object result) {
        // The cast holds because AdmobNativeListener passes its AdLoadResult holder to
        // onLoadSuccess.
        return isNativeValid((AdLoadResult) result);
    }

    private void loadAdmobNative() {
        // Fully qualified because this class's own base class is also named AdLoader.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getContext(), adKey);
        // A new holder is made for each request, so separate loads never share one.
        final AdLoadResult nativeHolder = new AdLoadResult();
        builder.forUnifiedNativeAd(new AdmobNativeListener(this, nativeHolder));

        AdmobNativeCallback adListener = new
                AdmobNativeCallback(this, nativeHolder);

        // Both listeners must be registered on the builder before build; the request comes from
        // AdConfigProvider.
        builder.withAdListener(adListener).build().loadAd(
                AdConfigProvider
                        .getInstance(getContext())
                        .getAdRequest());
    }

    @Override
    public void destroy() {

    }

    /**
     * 判断Native广告合法性
     */
    protected boolean isNativeValid(AdLoadResult cacheAd) {
        // Returns false when getVideoController() is null. A null holder or a null ad throws
        // NullPointerException.
        UnifiedNativeAd nativeAd = cacheAd.getNativeAd();
        return nativeAd.getVideoController() != null ? nativeAd.getVideoController().hasVideoContent() : false;
    }

}
