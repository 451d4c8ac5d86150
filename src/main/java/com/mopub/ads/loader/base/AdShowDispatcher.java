/*
 * Sends a loaded interstitial result to the shower class for its ad type, along with the callback
 * that receives the show events.
 */
package com.mopub.ads.loader.base;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.api.general.AdResult;
import com.mopub.ads.loader.interstitial.show.AdmobInterstitialShower;
import com.mopub.ads.loader.interstitial.show.AdxInterstitialShower;
import com.mopub.ads.loader.interstitial.show.FacebookInterstitialShower;

//展现
public class AdShowDispatcher {
    /**
     * Only the three interstitial types are handled, chosen by the type string stored in the
     * result.
     */
    public static void show(AdResult result, AdListener2 callback) {
        switch (result.getAdType()) {
            case "admob_int":
                AdmobInterstitialShower.show(result, callback);
                break;
            case "adx_int":
                AdxInterstitialShower.show(result, callback);
                break;

            case "facebook_int":
                FacebookInterstitialShower.show(result, callback);
                break;

            // An unknown type throws only when debug is enabled; otherwise it is ignored and
            // nothing is shown.
            default:
                if (AdConfig.debugEnabled) {
                    throw new RuntimeException("Error ad type, when call showAd.");
                }
        }
    }

}
