/*
 * Adapts one ad load's outcome to its SequenceLoader: a loaded result is stored in the loader's
 * adData before onLoadSuccess fires, and a failure schedules a RetryTask carrying this callback
 * with zero delay.
 */
package com.mopub.ads.api.sequence.loader;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.general.AdResult;
import com.mopub.ads.loader.base.LoadListener;
import com.mopub.ads.log.AdLog;
import com.mopub.ads.task.TaskScheduler;

class LoaderCallback implements LoadListener {

    final SequenceLoader loader;

    LoaderCallback(SequenceLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onAdLoaded(AdResult data) {
        // Stored first so start() can show it from inside the onLoaded callback.
        loader.adData = data;
        loader.onLoadSuccess();
    }

    @Override public void onAdError(String msg) {

    }

    @Override
    public void onAdFailed(Exception msg) {
        if (AdConfig.debugEnabled) {
            AdLog.debug(AdSequenceManager.sequenceTag + loader.loaderId, "onAdLoadFail: " + msg.getMessage());
        }
        TaskScheduler.schedule(0L, new RetryTask(this));
    }

}
