package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed channel post is posted again after five seconds, up to three retries (retry counts them);
 * after the last one the posting flag is cleared so a later launch can try again.
 */
final class ChannelErrorListener implements Response.ErrorListener, Runnable {
    final int retry;
    final String referrer;

    ChannelErrorListener(final int retry, final String referrer) {
        this.retry = retry;
        this.referrer = referrer;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        if (this.retry < 3) {
            LaunchInfo.handler.postDelayed(this, 5000L);
        }
        else {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_is_posting_channel", false);
        }
    }

    @Override
    public void run() {
        LaunchInfo.postChannel(this.referrer, this.retry + 1);
    }
}
