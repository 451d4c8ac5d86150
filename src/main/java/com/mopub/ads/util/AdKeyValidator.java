package com.mopub.ads.util;

public class AdKeyValidator {

    /**
     * No key, or a blank one.
     */
    public static boolean isInvalid(String key) {
        return key == null || key.trim().length() == 0;
    }
}
