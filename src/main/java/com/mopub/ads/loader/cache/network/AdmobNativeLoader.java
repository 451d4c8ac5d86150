package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.google.android.gms.ads.O00000o0;
import com.google.android.gms.ads.formats.O000O0OO;
import com.mopub.ads.api.general.AdConfigProvider;
import com.mopub.ads.loader.base.AdLoadResult;
import com.mopub.ads.loader.base.AdLoader;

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
        // The cast relies on the result being the AdLoadResult that AdmobNativeListener passes in.
        return isNativeValid((AdLoadResult) result);
    }

    private void loadAdmobNative() {
        O00000o0 builder = new O00000o0(getContext(), adKey);
        // One holder is shared by the load listener and the ad callback, so the loaded ad and the
        // click and close events meet in the same object.
        final AdLoadResult nativeHolder = new AdLoadResult();
        builder.O000000o(new AdmobNativeListener(this, nativeHolder));

        AdmobNativeCallback adListener = new
                AdmobNativeCallback(this, nativeHolder);

        builder.O000000o(adListener).O000000o().O000000o(
                AdConfigProvider
                        .getInstance(getContext())
                        .getAdUnitId());
    }

    @Override
    public void destroy() {

    }

    /**
     * 判断Native广告合法性
     */
    protected boolean isNativeValid(AdLoadResult cacheAd) {
        // Returns false when O0000Oo() is null. A null holder or a null ad throws
        // NullPointerException.
        O000O0OO nativeAd = cacheAd.getNativeAd();
        return nativeAd.O0000Oo() != null ? nativeAd.O0000Oo().O00000Oo() : false;
    }

}
