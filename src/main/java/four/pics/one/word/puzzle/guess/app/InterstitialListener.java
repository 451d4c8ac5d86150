/*
 * Receives the result of the sequential interstitial load started by StartActivity.requestAds,
 * storing the ready loader on the activity for showAd, or cancelling a stored loader when loading
 * fails.
 */
package four.pics.one.word.puzzle.guess.app;

import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceListener;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

class InterstitialListener implements SequenceListener {
    final StartActivity activity;

    InterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(SequenceLoader sequenceLoader) {
        activity.interstitial = sequenceLoader;
    }

    @Override
    public void onFailed() {
        // Cancels only when onLoaded stored a loader earlier; a failure before any load has
        // nothing to cancel.
        if (activity.interstitial != null) AdSequenceManager.getInstance().cancelLoad(activity.interstitial.getLoaderId());
    }
}
