/*
 * Keeps launch facts (channel, sub-channel, first launch time, install version, launch count,
 * server times and country code), each cached in a static field backed by AppPrefs. Most setters
 * ignore zero or empty values and write both the preference and the field. Getters reload from
 * preferences while the field still holds its zero or empty default. The class also owns the
 * shared Volley request queue, queues the channel and base data posts, and starts the install
 * referrer connection. SdkInitializer.appContext must be set before any method here runs, since
 * each one reads preferences through it.
 */
package android.support.sdk.ads.core;

import android.os.Handler;
import android.support.sdk.ads.net.BaseDataRequest;
import android.support.sdk.ads.net.ChannelRequest;
import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.storage.ChannelInfo;
import android.support.sdk.ads.util.AppInfoUtils;
import android.support.sdk.ads.util.DataCodec;
import android.support.sdk.ads.util.DayUtils;
import android.support.sdk.ads.util.ProcessUtils;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchInfo {
    private static String channel = "";
    private static String subChannel = "";
    private static long firstLaunchTime = 0L;
    private static long firstServerTime = 0L;
    private static long lastServerTime = 0L;
    private static int firstInstallVersion = 0;
    private static long launchNumber = 0L;
    private static long offset = 0L;
    private static String countryCode = "";
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class.
     */
    static final Handler handler = new Handler();
    /**
     * Null means this process has not started a base post yet. True and false track the post this
     * process started.
     */
    static Boolean isBasePosting = null;
    /**
     * Volatile so the double-checked lock in getRequestQueue sees a fully built queue.
     */
    private static volatile RequestQueue requestQueue;
    static InstallReferrerClient referrerClient = null;
    private static InstallReferrerStateListener referrerCallback = null;

    /**
     * Builds the request queue up front. The referrer lookup starts only in the main process, so
     * other processes of the app open no referrer connection here.
     */
    protected static void trackLaunch() {
        getRequestQueue();
        if (ProcessUtils.isMainProcess(SdkInitializer.appContext)) {
            requestReferrerDefault();
        }
    }

    protected static void setFirstInstallVersion(final int firstInstallVersion) {
        if (firstInstallVersion > 0) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_first_install_version", firstInstallVersion);
            LaunchInfo.firstInstallVersion = firstInstallVersion;
        }
    }

    protected static void setFirstLaunchTime(final long firstLaunchTime) {
        if (firstLaunchTime > 0L) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_firstLaunch_time", firstLaunchTime);
            LaunchInfo.firstLaunchTime = firstLaunchTime;
        }
    }

    protected static void setChannel(final String channel) {
        if (!TextUtils.isEmpty(channel) && !"empty".equalsIgnoreCase(channel)) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_channel", channel);
            LaunchInfo.channel = channel;
        }
    }

    /**
     * The msg field holds an encoded JSON string. After DataCodec.decode it must contain ch and
     * sub_ch, or getString throws JSONException to the caller.
     */
    static ChannelInfo parseChannelResponse(final JSONObject jsonObject) throws JSONException {
        final JSONObject msg = new JSONObject(DataCodec.decode(jsonObject.getString("msg")));
        final ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannel(msg.getString("ch"));
        channelInfo.setSubChannel(msg.getString("sub_ch"));
        return channelInfo;
    }

    /**
     * Fills in the first launch time and install version only while they are unset, then raises
     * the launch counter by one, so a stored count of 4 becomes 5. On a first launch the count
     * goes from 0 to 1.
     */
    public static void recordLaunch() {
        if (getFirstLaunchTime() == 0L) {
            setFirstLaunchTime(System.currentTimeMillis());
        }
        if (getFirstInstallVersion() == 0) {
            setFirstInstallVersion(AppInfoUtils.getVersionCode(SdkInitializer.appContext));
        }
        setLaunchNumber(getLaunchNumber() + 1L);
    }

    static void checkReferrer(final int attempt) {
        requestReferrer(attempt);
    }

    protected static void setFirstServerTime(final long firstServerTime) {
        if (firstServerTime > 0L) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_first_server_time", firstServerTime);
            LaunchInfo.firstServerTime = firstServerTime;
        }
    }

    protected static void setSubChannel(final String subChannel) {
        if (!TextUtils.isEmpty(subChannel) && !"empty".equalsIgnoreCase(subChannel)) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_sub_channel", subChannel);
            LaunchInfo.subChannel = subChannel;
        }
    }

    /**
     * retry counts the retries. A first attempt (retry 0) is skipped while a post is marked in
     * progress, but retries bypass that flag.
     */
    static void postChannel(final String referrer, final int retry) {
        final boolean isPosting = AppPrefs.getInstance(SdkInitializer.appContext).getBoolean("key_is_posting_channel", false);
        if (retry > 0 || !isPosting) {
            // The post is marked busy before the request is queued, so a first attempt arriving
            // meanwhile is skipped.
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_is_posting_channel", true);
            getRequestQueue().add(new ChannelRequest(SdkInitializer.appContext, referrer, 1, "https://users.sdk-host.example/requestdata.do", new ChannelResponseListener(), new ChannelErrorListener(retry, referrer)));
        }
    }

    /**
     * Sent as client_id and as the new form field by the priority fetch, and passed to the test
     * manager update.
     */
    public static int getSdkVersion() {
        return 145;
    }

    protected static void setLaunchNumber(final long launchNumber) {
        if (launchNumber > 0L) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_launch_number", launchNumber);
            LaunchInfo.launchNumber = launchNumber;
        }
    }

    /**
     * Fills in missing first launch data, then starts a base post whenever the stored success day
     * is not today. Only a reply with code 0 sets used_day_base, so a failed post is tried again
     * on the next call the same day.
     */
    public static void checkBasePost() {
        if (getFirstLaunchTime() == 0L) {
            setFirstLaunchTime(System.currentTimeMillis());
        }
        if (getFirstInstallVersion() == 0) {
            setFirstInstallVersion(AppInfoUtils.getVersionCode(SdkInitializer.appContext));
        }
        if (AppPrefs.getInstance(SdkInitializer.appContext).getInt("used_day_base", 0) != DayUtils.today()) {
            // The post runs on a new thread, not on the caller's.
            new Thread(new BasePostTask()).start();
        }
    }

    /**
     * At an attempt of 3 or more no request is started. The client and callback are created once
     * and reused, so the callback keeps the attempt it was first created with.
     */
    private static void requestReferrer(final int attempt) {
        if (attempt >= 3) {
            if (LaunchInfo.referrerClient != null) {
                LaunchInfo.referrerClient.endConnection();
            }
        }
        else {
            // Any exception while building the client or connecting is swallowed, leaving the
            // referrer unrequested for this attempt.
            try {
                // Once this stored flag is set, no referrer connection is started.
                if (!AppPrefs.getInstance(SdkInitializer.appContext).getFlag("key_referrer_20190225")) {
                    if (LaunchInfo.referrerClient == null) {
                        LaunchInfo.referrerClient = InstallReferrerClient.newBuilder(SdkInitializer.appContext).build();
                    }
                    if (LaunchInfo.referrerCallback == null) {
                        LaunchInfo.referrerCallback = new ReferrerStateListener(attempt);
                    }
                    LaunchInfo.referrerClient.startConnection(LaunchInfo.referrerCallback);
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * The time only moves forward: a value not greater than the current last server time is
     * ignored. Offset is local time minus server time, in seconds. For example, local 10000 ms and
     * server 4000 ms give (10000 - 4000) / 1000 = 6.
     */
    protected static void setLastServerTime(final long lastServerTime) {
        if (lastServerTime > getLastServerTime()) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_last_server_time", lastServerTime);
            LaunchInfo.lastServerTime = lastServerTime;
            setOffset((System.currentTimeMillis() - LaunchInfo.lastServerTime) / 1000L);
        }
    }

    protected static void setCountryCode(final String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_country_code", countryCode);
            LaunchInfo.countryCode = countryCode;
        }
    }

    /**
     * Falls back to the stored key_channel, and to gp_new when nothing is stored. A cached value
     * of "empty" counts as unset and is reread.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(LaunchInfo.channel) || "empty".equals(LaunchInfo.channel)) {
            LaunchInfo.channel = AppPrefs.getInstance(SdkInitializer.appContext).getString("key_channel", "gp_new");
        }
        return LaunchInfo.channel;
    }

    private static void setOffset(final long offset) {
        AppPrefs.getInstance(SdkInitializer.appContext).put("key_offset", offset);
        LaunchInfo.offset = offset;
    }

    /**
     * Defaults to the literal "empty" when nothing is stored. That value is returned as is on
     * later calls, since only an empty field triggers a reread.
     */
    public static String getSubChannel() {
        if (TextUtils.isEmpty(LaunchInfo.subChannel)) {
            LaunchInfo.subChannel = AppPrefs.getInstance(SdkInitializer.appContext).getString("key_sub_channel", "empty");
        }
        return LaunchInfo.subChannel;
    }

    /**
     * Zero doubles as "not loaded", so while the stored value is also zero, each call reads
     * preferences again. The getters below follow the same pattern.
     */
    public static long getFirstLaunchTime() {
        if (LaunchInfo.firstLaunchTime == 0L) {
            LaunchInfo.firstLaunchTime = AppPrefs.getInstance(SdkInitializer.appContext).getLong("key_firstLaunch_time", 0L);
        }
        return LaunchInfo.firstLaunchTime;
    }

    public static long getFirstServerTime() {
        if (LaunchInfo.firstServerTime == 0L) {
            LaunchInfo.firstServerTime = AppPrefs.getInstance(SdkInitializer.appContext).getLong("key_first_server_time", 0L);
        }
        return LaunchInfo.firstServerTime;
    }

    public static int getFirstInstallVersion() {
        if (LaunchInfo.firstInstallVersion == 0) {
            LaunchInfo.firstInstallVersion = AppPrefs.getInstance(SdkInitializer.appContext).getInt("key_first_install_version", 0);
        }
        return LaunchInfo.firstInstallVersion;
    }

    public static long getLastServerTime() {
        if (LaunchInfo.lastServerTime == 0L) {
            LaunchInfo.lastServerTime = AppPrefs.getInstance(SdkInitializer.appContext).getLong("key_last_server_time", 0L);
        }
        return LaunchInfo.lastServerTime;
    }

    public static long getLaunchNumber() {
        if (LaunchInfo.launchNumber == 0L) {
            LaunchInfo.launchNumber = AppPrefs.getInstance(SdkInitializer.appContext).getLong("key_launch_number", 0L);
        }
        return LaunchInfo.launchNumber;
    }

    private static void requestReferrerDefault() {
        requestReferrer(0);
    }

    /**
     * Builds one queue per process from the application context. The lock is taken only while the
     * queue is still null.
     */
    static RequestQueue getRequestQueue() {
        if (LaunchInfo.requestQueue == null) {
            synchronized (RequestQueue.class) {
                if (LaunchInfo.requestQueue == null) {
                    LaunchInfo.requestQueue = Volley.newRequestQueue(SdkInitializer.appContext.getApplicationContext());
                }
            }
        }
        return LaunchInfo.requestQueue;
    }

    static void postBaseData() {
        final AppPrefs prefs = AppPrefs.getInstance(SdkInitializer.appContext);
        // The persisted flag keeps a second base post from starting until a callback clears it.
        // isBasePosting is null until this process posts, so a flag left by a killed process
        // does not block. base_post_success is reset to false before each post.
        if (LaunchInfo.isBasePosting == null || !prefs.getBoolean("is_base_posting_data", false)) {
            prefs.put("is_base_posting_data", true);
            LaunchInfo.isBasePosting = true;
            AppPrefs.getInstance(SdkInitializer.appContext).put("base_post_success", false);
            // The callback clears both busy flags whatever the reply holds.
            getRequestQueue().add(new BaseDataRequest(SdkInitializer.appContext, 1, "https://users.sdk-host.example/req.do", new BasePostCallback(prefs), new BasePostErrorListener(prefs)));
        }
    }
}
