/*
 * Builds one Volley string request whose body carries the install facts tracked by LaunchInfo plus
 * device and app details. The constructor snapshots every value into data at creation time,
 * subclasses such as ChannelRequest add fields to that same object, and getParams encodes it only
 * when Volley asks for the body.
 */
package android.support.sdk.ads.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.sdk.ads.core.LaunchInfo;
import android.support.sdk.ads.util.AppInfoUtils;
import android.support.sdk.ads.util.DataCodec;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the install facts LaunchInfo keeps as JSON, DataCodec-encoded in the form field data,
 * with the SDK version in plain form as new. The reply is handed on as a string.
 */
public class BaseDataRequest extends StringRequest {
    /**
     * Package-visible so a subclass can add fields after this constructor has run.
     */
    final JSONObject data = new JSONObject();

    public BaseDataRequest(final Context context, final int method, final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        try {
            // ANDROID_ID from Settings.Secure; if it is null, JSONObject.put removes the key
            // instead of storing null.
            this.data.put("android_id", Settings.Secure.getString(context.getContentResolver(), "android_id"));
            this.data.put("pkg_name", context.getPackageName());
            this.data.put("client_id", LaunchInfo.getSdkVersion());
            this.data.put("api_level", Build.VERSION.SDK_INT);
            // AppInfoUtils returns 0 here when the package info cannot be read.
            this.data.put("ver", AppInfoUtils.getVersionCode(context));
            this.data.put("first_ver", LaunchInfo.getFirstInstallVersion());
            this.data.put("first_time", LaunchInfo.getFirstServerTime());
            this.data.put("last_time", LaunchInfo.getLastServerTime());
            this.data.put("first_launch", LaunchInfo.getFirstLaunchTime());
            this.data.put("launch_num", LaunchInfo.getLaunchNumber());
            this.data.put("ch", LaunchInfo.getChannel());
            this.data.put("sub_ch", LaunchInfo.getSubChannel());
        }
        catch (JSONException ex) {}
    }

    @Override
    protected Map<String, String> getParams() {
        final Map<String, String> params = new HashMap<String, String>();
        // Encoding happens here rather than in the constructor, so fields a subclass added after
        // super returned are included.
        params.put("data", DataCodec.encode(this.data.toString()));
        // The same SDK version as client_id, but sent outside the encoded JSON.
        params.put("new", String.valueOf(LaunchInfo.getSdkVersion()));
        return params;
    }
}
