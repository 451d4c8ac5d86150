package com.mopub.ads.api.sequence.model;

/**
 * One step of a sequence: the ad type and its placement id (the ad key).
 */
public class AdStep {
    public String adType;
    public String placementId;

    public AdStep(String adType, String placementId) {
        this.adType = adType;
        this.placementId = placementId;
    }
}
