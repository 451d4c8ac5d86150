/*
 * Adds the install referrer under referrer to the base JSON after the parent constructor has
 * filled the shared fields, so the channel post carries both.
 */
package android.support.sdk.ads.net;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;

/**
 * A BaseDataRequest that also sends the install referrer it is given.
 */
public class ChannelRequest extends BaseDataRequest {
    public ChannelRequest(final Context context, final String referrer, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(context, method, url, listener, errorListener);
        try {
            // A null referrer leaves the key out, because JSONObject.put removes a key on null.
            this.data.put("referrer", referrer);
        }
        catch (JSONException ex) {}
    }
}
