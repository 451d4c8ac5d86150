package com.mopub.ads.task;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {

    /**
     * Runs the task on the main thread after the delay.
     */
    public static void schedule(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
