package com.mopub.ads.loader.cache.network;

import com.google.android.gms.ads.O000000o_2;
import com.mopub.ads.loader.base.AdLoadResult;
import com.mopub.ads.log.AdLog;

/**
 * Handles only failure and user events. Success arrives through AdmobNativeListener, so the
 * no-argument O000000o stays empty.
 */
class AdmobNativeCallback extends O000000o_2 {
    final AdmobNativeLoader loader;
    final AdLoadResult holder;

    AdmobNativeCallback(AdmobNativeLoader loader, AdLoadResult holder) {
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public void O000000o() {
    }

    @Override
    public void O000000o(int errorCode) {
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
    }

    @Override
    public void O00000Oo() {
        // Click and close are forwarded only while the holder has a callback.
        if (holder.getCallback() != null) {
            holder.getCallback().onClick();
        }
    }

    @Override
    public void O00000o0() {
        super.O00000o0();
        if (holder.getCallback() != null) {
            holder.getCallback().onClose();
        }
    }
}
