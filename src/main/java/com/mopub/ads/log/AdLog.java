/*
 * Thin logging wrappers: string messages go under the tag given, while throwables go under
 * AdConfig.adTag with their text as the message and the stack trace attached.
 */
package com.mopub.ads.log;

import android.util.Log;

import com.mopub.ads.api.AdConfig;

public class AdLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(Throwable e) {
        Log.d(AdConfig.adTag, String.valueOf(e), e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(Throwable e) {
        Log.e(AdConfig.adTag, String.valueOf(e), e);
    }

    // The network's load error codes
    public static String errorCodeToString(int errorCode) {
        // Maps AdMob load error codes 0 to 3 to text; any other code keeps its number, so 7 gives
        // "Unknown error 7".
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network error";
            case 3:
                return "No fill";
            default:
                return "Unknown error " + errorCode;
        }
    }
}
