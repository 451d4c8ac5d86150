package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.util.DayUtils;

import com.O000000o.O00000Oo.O000o00;

import org.json.JSONObject;

/**
 * Handles the base post reply and clears the in-progress flag on every outcome, so the next post
 * can start.
 */
final class BasePostCallback implements O000o00 {
    final AppPrefs prefs;

    BasePostCallback(final AppPrefs prefs) {
        super();
        this.prefs = prefs;
    }

    public void handleBaseResponse(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            // Seconds from the server. The first server time is set only once, while the last
            // server time only moves forward.
            final long long1 = jsonObject.getLong("timestamp");
            if (long1 > 0L) {
                if (LaunchInfo.getFirstServerTime() == 0L) {
                    LaunchInfo.setFirstServerTime(long1 * 1000L);
                }
                LaunchInfo.setLastServerTime(long1 * 1000L);
            }
            // Only code 0 marks the day as done and the post as successful.
            if (jsonObject.getInt("code") == 0) {
                AppPrefs.getInstance(SdkInitializer.appContext).put("used_day_base", Integer.valueOf(DayUtils.today()));
                AppPrefs.getInstance(SdkInitializer.appContext).put("base_post_success", Boolean.valueOf(true));
            }
            this.prefs.put("is_base_posting_data", Boolean.valueOf(false));
            LaunchInfo.isBasePosting = false;
        }
        catch (Exception ex) {
            // A missing timestamp or code lands here: the flag is cleared, but the day stays
            // unmarked.
            this.prefs.put("is_base_posting_data", Boolean.valueOf(false));
            LaunchInfo.isBasePosting = false;
        }
    }

    @Override
    public void O000000o(final Object o) {
        this.handleBaseResponse((String)o);
    }
}
