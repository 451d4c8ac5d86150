/*
 * Starts the SDK. init stores the application, its context and the listener in static fields that
 * the other classes read, checks the package name, then starts the launch, priority, test manager,
 * ad config and background services before notifying the listener. refreshData forces the priority
 * and ad config refreshes, and pushes the current version and channels to the test manager. init
 * must run first, since every other path reads appContext.
 */
package android.support.sdk.ads.core;

import android.app.Application;
import android.content.Context;
import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.util.AppInfoUtils;
import android.support.sdk.ads.util.ProcessUtils;
import android.text.TextUtils;

import com.mopub.test.manager.TestManager;

public class SdkInitializer {
    protected static Context appContext;
    protected static Application application;
    protected static SdkListener listener = null;
    private static int initCounter = 0;

    protected static void refreshData() {
        PriorityManager.getInstance().refresh(true);
        if (ProcessUtils.isMainProcess(SdkInitializer.appContext)) {
            try {
                // A ClassNotFoundException from this lookup skips the update.
                Class.forName("com.mopub.test.manager.TestManager");
                TestManager.getInstance(SdkInitializer.appContext).updateData(LaunchInfo.getSdkVersion(), LaunchInfo.getChannel(), LaunchInfo.getSubChannel(), null, "https://remotectl.sdk-host.example");
            } catch (ClassNotFoundException ex) {}
        }
        AdConfigManager.getInstance().refresh(true);
    }

    public static void init(Application app, final SdkListener sdkListener) {
        SdkInitializer.application = app;
        SdkInitializer.appContext = app.getApplicationContext();
        SdkInitializer.listener = sdkListener;
        AppPrefs.getInstance(SdkInitializer.appContext);
        // Any other package name throws IllegalArgumentException, so init fails before any service
        // starts.
        if (!appContext.getPackageName().equalsIgnoreCase("com.example.game")) {
            throw new IllegalArgumentException("Package name mismatch, did you use the wrong SDK? [com.example.game => " + appContext.getPackageName() + "]");
        }
        setSdkVersion();
        initServices();
    }

    private static void setSdkVersion() {
        AppPrefs.getInstance(SdkInitializer.appContext).put("key_sdk_version", 10);
    }

    private static void initServices() {
        AppMonitor.init();
        try {
            // Mobile ads are initialized only when the manifest declares an application ID and the
            // ads class is found.
            String appId = AppInfoUtils.getMetaData(SdkInitializer.appContext, "com.google.android.gms.ads.APPLICATION_ID");
            if (!TextUtils.isEmpty(appId)) {
                Class.forName("com.google.android.gms.ads.MobileAds");
                com.google.android.gms.ads.MobileAds.initialize(appContext, appId);
            }
        } catch (ClassNotFoundException ex) {}
        LaunchInfo.trackLaunch();
        PriorityManager.getInstance().refreshIfStale();
        if (ProcessUtils.isMainProcess(SdkInitializer.appContext)) {
            try {
                Class.forName("com.mopub.test.manager.TestManager");
                TestManager.getInstance(SdkInitializer.appContext).init();
                TestManager.getInstance(SdkInitializer.appContext).updateData(LaunchInfo.getSdkVersion(), LaunchInfo.getChannel(), LaunchInfo.getSubChannel(), null, "https://remotectl.sdk-host.example");
            } catch (Exception ex) {}
        }
        AdConfigManager.getInstance();
        BackgroundJobs.start(SdkInitializer.appContext);
        // The listener must be non-null. It is notified only after every service above has
        // started.
        SdkInitializer.listener.onInitialized();
    }
}
