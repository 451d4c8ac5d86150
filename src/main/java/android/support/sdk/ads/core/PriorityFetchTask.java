/*
 * Fetches the ad priority lists with one blocking HTTP POST, on the background thread that
 * PriorityManager.refresh starts. The body is a form field holding DataCodec-encoded JSON with
 * device, app and launch details. A 200 reply is read whole and its timestamp advances the server
 * time. On code 0, the decoded data is parsed into the manager and cached in LocalStore together
 * with a fetch time. The finally block clears the manager's fetching flag and lets it schedule a
 * pending forced refetch, whatever the outcome.
 */
package android.support.sdk.ads.core;

import android.os.Build;
import android.support.sdk.ads.storage.LocalStore;
import android.support.sdk.ads.util.DataCodec;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

class PriorityFetchTask implements Runnable {
    final PriorityManager manager;

    PriorityFetchTask(final PriorityManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        HttpURLConnection httpURLConnection = null;
        try {
            final URL url = new URL("https://priorityapi.sdk-host.example/requestdata.do");
            httpURLConnection = (HttpURLConnection)url.openConnection();
            // Connecting and reading each time out after five seconds, which bounds how long the
            // background thread waits on a slow host.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            httpURLConnection.connect();
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "native_ads_priority");
            jsonObject.put("android_id", this.manager.androidId);
            jsonObject.put("pkg_name", this.manager.packageName);
            jsonObject.put("client_id", LaunchInfo.getSdkVersion());
            jsonObject.put("api_level", Build.VERSION.SDK_INT);
            jsonObject.put("ver", this.manager.versionCode);
            jsonObject.put("first_time", LaunchInfo.getFirstServerTime());
            jsonObject.put("first_launch", LaunchInfo.getFirstLaunchTime());
            jsonObject.put("ch", LaunchInfo.getChannel());
            jsonObject.put("sub_ch", LaunchInfo.getSubChannel());
            // The JSON is encoded, then URL-encoded so it fits in a form value. The SDK version
            // goes in a second field.
            String s = "data=" + URLEncoder.encode(DataCodec.encode(jsonObject.toString()), "UTF-8") + "&new=" + LaunchInfo.getSdkVersion();
            final OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(s.getBytes());
            outputStream.flush();
            outputStream.close();
            // Any status other than 200 ends the fetch with the cache untouched. The finally block
            // still runs.
            if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            final InputStream inputStream = httpURLConnection.getInputStream();
            final byte[] array = new byte[1024];
            int read = inputStream.read(array, 0, 1024);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until the end of the stream, so the whole reply is
            // collected before it is decoded as UTF-8.
            for (; read != -1; read = inputStream.read(array, 0, 1024)) {
                byteArrayOutputStream.write(array, 0, read);
            }
            final String response = new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            byteArrayOutputStream.close();
            final JSONObject reply = new JSONObject(response);
            if (reply == null) {
                return;
            }
            final long timestamp = reply.optLong("timestamp", 0L);
            if (timestamp > 0L) {
                LaunchInfo.setLastServerTime(timestamp * 1000L);
            }
            if (reply.optInt("code", -1) == 0) {
                s = reply.optString("data", "");
                // If decoding fails, the raw data string is kept and parsed as it came.
                try {
                    s = DataCodec.decode(s);
                }
                catch (Exception ex) {}
                if (this.manager.context != null) {
                    // Lists are reparsed only when the data changed. The fetch time is refreshed
                    // either way, so an unchanged reply still restarts the four-hour cache window.
                    if (!LocalStore.getString("Priority_Data", "").equals(s)) {
                        this.manager.parseData(s);
                        LocalStore.put("Priority_Data", s);
                    }
                    LocalStore.put("Priority_Data_Time", new Date().getTime());
                    LocalStore.put("has_adjust_special_placement", true);
                }
            }
        }
        catch (Exception ex) {
        }
        finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Cleared before scheduleRetry, so a retry it posts can start a new fetch.
            this.manager.fetching.set(false);
            this.manager.scheduleRetry();
        }
    }
}
