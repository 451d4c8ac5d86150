package android.support.sdk.ads.core;

import android.support.sdk.ads.net.BaseDataRequest;
import android.support.sdk.ads.storage.LocalStore;
import android.support.sdk.ads.util.DataCodec;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;

import org.json.JSONObject;

/**
 * Lazily created singleton keeping the SDK's config JSON in LocalStore. Creating it starts an
 * unforced refresh; each fetch tells SdkInitializer.listener its outcome.
 */
public class AdConfigManager implements Response.Listener<String>, Response.ErrorListener {
    private static AdConfigManager sInstance = null;

    private AdConfigManager() {
        LocalStore.init(SdkInitializer.appContext);
        this.refresh(false);
    }

    public static AdConfigManager getInstance() {
        if (AdConfigManager.sInstance == null) {
            synchronized (AdConfigManager.class) {
                if (AdConfigManager.sInstance == null) {
                    AdConfigManager.sInstance = new AdConfigManager();
                }
            }
        }
        return AdConfigManager.sInstance;
    }

    /**
     * As in PriorityManager, a stored config younger than four hours is reused unless forced.
     */
    public void refresh(final boolean force) {
        final long lastFetchTime = LocalStore.getLong("Config_Data_Time", 0L);
        if (!force && new Date().getTime() - lastFetchTime < 14400000L && lastFetchTime > 0L && !TextUtils.isEmpty(this.getConfig())) {
            return;
        }
        LaunchInfo.getRequestQueue().add(new BaseDataRequest(SdkInitializer.appContext, 1, "https://config.sdk-host.example/requestdata.do", this, this));
    }

    public String getConfig() {
        return LocalStore.getString("Config_Data", "");
    }

    /**
     * Read like the priority reply: the timestamp in seconds, and on code 0 the data field,
     * decoded when it is DataCodec-encoded. Only a reply with data is stored and reported true.
     */
    @Override
    public void onResponse(final String response) {
        boolean isSuccess = false;
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final long timestamp = jsonObject.optLong("timestamp", 0L);
            if (timestamp > 0L) {
                LaunchInfo.setLastServerTime(timestamp * 1000L);
            }
            String data = jsonObject.optInt("code", -1) == 0 ? jsonObject.optString("data", "") : "";
            if (!TextUtils.isEmpty(data)) {
                try {
                    data = DataCodec.decode(data);
                }
                catch (Exception ex) {}
                LocalStore.put("Config_Data", data);
                LocalStore.put("Config_Data_Time", new Date().getTime());
                isSuccess = true;
            }
        }
        catch (Exception ex) {}
        SdkInitializer.listener.onConfigResult(isSuccess);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        SdkInitializer.listener.onConfigResult(false);
    }
}
