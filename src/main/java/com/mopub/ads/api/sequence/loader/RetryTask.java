package com.mopub.ads.api.sequence.loader;

/**
 * Moves the callback's loader on to its next step.
 */
class RetryTask implements Runnable {

    final LoaderCallback callback;

    RetryTask(LoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.loader.loadNext();
    }
}
