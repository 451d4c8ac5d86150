/*
 * Wraps the caller's AdListener2 for an ad shown by SequenceLoader.start, adding debug logs and
 * passing each event through when a listener was given.
 */
package com.mopub.ads.api.sequence.loader;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.api.AdListener2;
import com.mopub.ads.log.AdLog;

/**
 * intercepts the listener;
 */
class LoaderListener implements AdListener2 {
    
    final SequenceLoader loader;
    final AdListener2 listener;

    LoaderListener(SequenceLoader loader, AdListener2 listener) {
     this.loader = loader;
     this.listener = listener;
    }

    /**
     * Clicks are dropped once the loader is cancelled, while show and close events are still
     * forwarded.
     */
    @Override public void onClick() {
        if (!loader.cancelled) {
            if (AdConfig.debugEnabled) {
                AdLog.debug(AdSequenceManager.sequenceTag + " loader id->" + loader.loaderId, " clicked");
            }
            // A null listener is allowed; the event is then only logged.
            if (listener != null) {
                listener.onClick();
            }
        }
    }

    @Override
    public void onShow(String adType) {
        if (AdConfig.debugEnabled) {
            AdLog.debug(AdSequenceManager.sequenceTag + loader.loaderId, "show");
        }
        if (listener != null) {
            listener.onShow(adType);
        }
    }
    
    @Override public void onClose() {
        if (AdConfig.debugEnabled) {
            AdLog.debug(AdSequenceManager.sequenceTag + " loader id->" + loader.loaderId, " closed");
        }
        if (listener != null) {
            listener.onClose();
        }
    }
}
