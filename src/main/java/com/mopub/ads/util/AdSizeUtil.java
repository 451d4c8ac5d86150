/*
 * Converts dp to pixels at the display density, adding 0.5 before truncating so the result is
 * rounded.
 */
package com.mopub.ads.util;

import android.content.Context;

public class AdSizeUtil {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
