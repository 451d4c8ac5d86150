package four.pics.one.word.puzzle.guess.app;

import android.app.Application;

import com.flurry.android.O0000OOo;
import com.google.android.gms.ads.MobileAds;

import four.pics.one.word.puzzle.guess.controller.SdkDataManager;
import four.pics.one.word.puzzle.guess.util.GrowingTracker;
import four.pics.one.word.puzzle.guess.R;

public class MyApplication  extends Application {

    /**
     * Null until onCreate runs, so getInstance() returns null before the application is created.
     */
    private static MyApplication instance;

    public static Application getInstance() {
        return instance;
    }

    public static boolean isDebuggable() {
        return false;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup below, so getInstance() is already non-null for anything
        // those calls reach.
        instance = this;
        // Flurry analytics setup
        new O0000OOo()
                .O000000o(true)
                .O00000Oo(true)
                .O000000o(10000L)
                .O000000o(2).O000000o(this, "YOUR_FLURRY_API_KEY");
        MobileAds.initialize(this, getString(R.string.ae));
        SdkDataManager.getInstance().initSdk();
        GrowingTracker.startGrowingIO(this);
    }

}
