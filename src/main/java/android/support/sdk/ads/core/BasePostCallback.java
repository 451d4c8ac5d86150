/*
 * Handles the server reply to the base data post that LaunchInfo.postBaseData queues. It records
 * the server timestamp, and marks today's post as done when the reply code is 0. On every path,
 * including a parse failure, it clears both in-progress flags so a later post can start.
 */
package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.util.DayUtils;

import com.android.volley.Response;

import org.json.JSONObject;

final class BasePostCallback implements Response.Listener {
    final AppPrefs prefs;

    BasePostCallback(final AppPrefs prefs) {
        this.prefs = prefs;
    }

    public void handleBaseResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // The timestamp comes in seconds and is stored in milliseconds, so 120 becomes 120000.
            // The first one seen also fixes the first server time.
            final long timestamp = jsonObject.getLong("timestamp");
            if (timestamp > 0L) {
                if (LaunchInfo.getFirstServerTime() == 0L) {
                    LaunchInfo.setFirstServerTime(timestamp * 1000L);
                }
                LaunchInfo.setLastServerTime(timestamp * 1000L);
            }
            if (jsonObject.getInt("code") == 0) {
                AppPrefs.getInstance(SdkInitializer.appContext).put("used_day_base", DayUtils.today());
                AppPrefs.getInstance(SdkInitializer.appContext).put("base_post_success", true);
            }
            this.prefs.put("is_base_posting_data", false);
            LaunchInfo.isBasePosting = false;
        }
        catch (Exception ex) {
            this.prefs.put("is_base_posting_data", false);
            LaunchInfo.isBasePosting = false;
        }
    }

    @Override
    public void onResponse(final Object response) {
        this.handleBaseResponse((String)response);
    }
}
