package com.mopub.ads.api;

public class AdConfig {

    /**
     * Gates every debug log and error report in the ad code.
     */
    public static boolean debugEnabled = false;

    public static String adTag = "advertisement";

}
