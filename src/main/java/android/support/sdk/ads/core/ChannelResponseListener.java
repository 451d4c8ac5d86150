package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.storage.ChannelInfo;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Stores the channel and sub-channel of a channel reply, then clears the posting flag whatever
 * the reply held.
 */
final class ChannelResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(final String response) {
        try {
            final ChannelInfo channelInfo = LaunchInfo.parseChannelResponse(new JSONObject(response));
            LaunchInfo.setChannel(channelInfo.getChannel());
            LaunchInfo.setSubChannel(channelInfo.getSubChannel());
        }
        catch (Exception ex) {}
        AppPrefs.getInstance(SdkInitializer.appContext).put("key_is_posting_channel", false);
    }
}
