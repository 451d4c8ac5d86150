package android.support.sdk.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Forces SdkInitializer.refreshData every four hours while the app runs.
 */
class BackgroundJobs implements Runnable {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A new start replaces the running schedule, so jobs never pile up.
     */
    static void start(final Context context) {
        BackgroundJobs.handler.removeCallbacksAndMessages(null);
        BackgroundJobs.handler.postDelayed(new BackgroundJobs(), 14400000L);
    }

    @Override
    public void run() {
        SdkInitializer.refreshData();
        BackgroundJobs.handler.postDelayed(this, 14400000L);
    }
}
