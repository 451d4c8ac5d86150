/*
 * At process start, keeps the application in a static field for global access and sets up
 * analytics, mobile ads and the SDK data manager and growth tracker before any activity runs.
 */
package four.pics.one.word.puzzle.guess.app;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;

import four.pics.one.word.puzzle.guess.controller.SdkDataManager;
import four.pics.one.word.puzzle.guess.util.GrowingTracker;
import four.pics.one.word.puzzle.guess.R;

public class MyApplication  extends Application {

    private static MyApplication instance;

    public static Application getInstance() {
        return instance;
    }

    public static boolean isDebuggable() {
        return false;
    }

    @Override public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
        // Flurry analytics setup
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000L)
                .withLogLevel(Log.VERBOSE).build(this, "YOUR_FLURRY_API_KEY");
        // The mobile ads app id is read from a string resource.
        MobileAds.initialize(this, getString(R.string.ae));
        SdkDataManager.getInstance().initSdk();
        GrowingTracker.startGrowingIO(this);
    }

}
