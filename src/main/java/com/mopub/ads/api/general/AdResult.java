/*
 * Holds a loaded network ad as Object together with its type; the showers cast the result back to
 * their network's ad class, so the two must match.
 */
package com.mopub.ads.api.general;

/**
 * A loaded ad object and its type.
 */
public class AdResult {
    private Object result;
    private String adType;

    public AdResult(Object result, String adType, boolean valid) {
        this.result = result;
        this.adType = adType;
    }

    public Object getResult() {
        return result;
    }

    public String getAdType() {
        return adType;
    }
}
