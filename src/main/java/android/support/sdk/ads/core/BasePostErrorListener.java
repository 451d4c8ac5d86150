package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed base post clears the in-progress flags, leaving the day unmarked so the next
 * checkBasePost posts again.
 */
final class BasePostErrorListener implements Response.ErrorListener {
    final AppPrefs prefs;

    BasePostErrorListener(final AppPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.prefs.put("is_base_posting_data", false);
        LaunchInfo.isBasePosting = false;
    }
}
