package com.mopub.ads.loader.base;

import com.mopub.ads.api.general.AdResult;

/**
 * Receives the loader's events: onAdError at the start of each load, then onAdLoaded or onAdFailed
 * for the outcome.
 */
public interface LoadListener {
    void onAdLoaded(AdResult result);

    void onAdFailed(Exception exception);

    void onAdError(String adType);

}
