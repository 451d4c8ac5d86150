package android.support.sdk.ads.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.provider.Settings;
import android.support.sdk.ads.storage.LocalStore;
import android.text.TextUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the ad priority lists as a lazily created singleton: a map from each JSON key to its
 * non-empty strings. The constructor reads package details and loads any stored Priority_Data into
 * the map. refresh decides whether to start a PriorityFetchTask, which reports back through
 * parseData and scheduleRetry. The fetching flag keeps fetches to one at a time. A forced refresh
 * that arrives during a fetch sets refetchPending, so a retry task is posted five seconds after
 * the current fetch ends.
 */
public class PriorityManager {
    private static PriorityManager sInstance = null;
    private long lastFetchTime;
    /**
     * True from the moment refresh starts a fetch until the fetch task's finally block.
     */
    AtomicBoolean fetching;
    int versionCode;
    Context context;
    String androidId;
    String packageName;
    /**
     * Set by a forced refresh that found a fetch running, and consumed by scheduleRetry.
     */
    private AtomicBoolean refetchPending;
    private Map priorityMap;

    private static final Handler handler = new Handler();

    private PriorityManager() {
        this.androidId = "";
        this.packageName = "";
        this.fetching = new AtomicBoolean(false);
        this.refetchPending = new AtomicBoolean(false);
        // Needs SdkInitializer.init to have set the context. If a package lookup fails,
        // versionCode stays 0 and LocalStore.init is skipped.
        this.context = SdkInitializer.appContext;
        try {
            this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            final PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            this.versionCode = packageInfo.versionCode;
            LocalStore.init(this.context);
        }
        catch (Exception ex) {}
        this.packageName = this.context.getPackageName();
        this.androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        this.priorityMap = new ConcurrentHashMap();
        final String storedData = LocalStore.getString("Priority_Data", "");
        if (!TextUtils.isEmpty(storedData)) {
            this.parseData(storedData);
        }
    }

    public static PriorityManager getInstance() {
        if (PriorityManager.sInstance == null) {
            synchronized (PriorityManager.class) {
                if (PriorityManager.sInstance == null) {
                    PriorityManager.sInstance = new PriorityManager();
                }
            }
        }
        return PriorityManager.sInstance;
    }

    void parseData(final String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                final JSONObject jsonObject = new JSONObject(data);
                final Iterator<String> keys = jsonObject.keys();
                // Lists are built aside and swapped in only when every key has parsed, so bad input
                // keeps the previous lists.
                final Map parsed = new HashMap();
                while (keys.hasNext()) {
                    final String key = keys.next();
                    // getJSONArray throws on a value that is not an array, which abandons the
                    // whole parse.
                    final JSONArray jsonArray = jsonObject.getJSONArray(key);
                    final List<String> list = new CopyOnWriteArrayList<String>();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final String item = jsonArray.getString(i);
                        // Empty strings are skipped, so ["a", "", "b"] keeps a and b.
                        if (!TextUtils.isEmpty(item)) {
                            list.add(item);
                        }
                    }
                    parsed.put(key, list);
                }
                this.priorityMap.clear();
                this.priorityMap.putAll(parsed);
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Runs after every fetch. It acts only when a forced refresh arrived mid-fetch: it clears that
     * request and posts a PriorityRetryTask five seconds later.
     */
    final void scheduleRetry() {
        if (this.refetchPending.get()) {
            this.refetchPending.set(false);
            PriorityManager.handler.postDelayed(new PriorityRetryTask(this), 5000L);
        }
    }

    /**
     * A call that is not forced reuses stored data fetched less than four hours ago. For example,
     * data fetched at hour 1 is reused at hour 4 and refetched after hour 5. A context that was
     * never set ends the call at once.
     */
    protected void refresh(final boolean force) {
        if (this.context == null) {
            return;
        }
        final long time = new Date().getTime();
        // If reading LocalStore throws, the call falls through to the fetch step.
        try {
            this.lastFetchTime = LocalStore.getLong("Priority_Data_Time", 0L);
            // Cached data younger than four hours is reused unless the refresh is forced
            if (!force && time - this.lastFetchTime < 14400000L && this.lastFetchTime > 0L && !TextUtils.isEmpty(LocalStore.getString("Priority_Data", ""))) {
                return;
            }
        }
        catch (Exception ex) {}
        // Only one fetch runs at a time. A call that is not forced and arrives during a fetch is
        // dropped.
        if (this.fetching.get()) {
            if (force) {
                this.refetchPending.set(true);
            }
        }
        else {
            this.fetching.set(true);
            new Thread(new PriorityFetchTask(this)).start();
        }
    }

    /**
     * Called by SdkInitializer at startup, and honors the cache window.
     */
    protected void refreshIfStale() {
        this.refresh(false);
    }
}
