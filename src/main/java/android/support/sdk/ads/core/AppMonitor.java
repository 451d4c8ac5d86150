/*
 * Registers one lifecycle callback on the application held by SdkInitializer and turns every
 * activity resume into a ReportEvent named after the activity class, which it hands to
 * EventReporter for batching; the other lifecycle callbacks do nothing.
 */
package android.support.sdk.ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.sdk.ads.report.ReportEvent;

/**
 * Reports each activity of the application that comes to the front.
 */
class AppMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Must run after SdkInitializer.application is set; each call registers a new AppMonitor, so
     * calling it twice reports every resume twice.
     */
    static void init() {
        SdkInitializer.application.registerActivityLifecycleCallbacks(new AppMonitor());
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Uses resume rather than create, so coming back to an activity reports it again.
        EventReporter.report(new ReportEvent(activity.getClass().getName()));
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle) {}

    @Override
    public void onActivityStarted(final Activity activity) {}

    @Override
    public void onActivityPaused(final Activity activity) {}

    @Override
    public void onActivityStopped(final Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {}

    @Override
    public void onActivityDestroyed(final Activity activity) {}
}
