/*
 * Ad-event listener paired with AdmobNativeListener on the same request. Both share one
 * AdLoadResult, and clicks and closes go to that holder's callback.
 */
package com.mopub.ads.loader.cache.network;

import com.google.android.gms.ads.AdListener;
import com.mopub.ads.loader.base.AdLoadResult;
import com.mopub.ads.log.AdLog;

/**
 * Handles only failure and user events. Success arrives through AdmobNativeListener, so
 * onAdLoaded stays empty.
 */
class AdmobNativeCallback extends AdListener {
    final AdmobNativeLoader loader;
    final AdLoadResult holder;

    AdmobNativeCallback(AdmobNativeLoader loader, AdLoadResult holder) {
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // AdLog converts the numeric code to text for the failure message.
        loader.onLoadFailed(new Exception(loader.hashCode() + "-onAdFailedToLoad->" + AdLog.errorCodeToString(errorCode)));
    }

    @Override
    public void onAdClicked() {
        // The holder's callback may be unset, so each event checks for null and does nothing
        // otherwise.
        if (holder.getCallback() != null) {
            holder.getCallback().onClick();
        }
    }

    @Override
    public void onAdClosed() {
        // The base handler runs before the close is forwarded.
        super.onAdClosed();
        if (holder.getCallback() != null) {
            holder.getCallback().onClose();
        }
    }
}
