/*
 * Receives the result of a sequential ad load and keeps it in GameActivity's rewardedAd field. On
 * failure, if a loader is already stored there, its load is cancelled through AdSequenceManager by
 * loader id.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceListener;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

/**
 * Callback for ad related operation
 */

class InterstitialAdCallback implements SequenceListener {
    final GameActivity activity;

    InterstitialAdCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        if (activity.rewardedAd != null) {
            AdSequenceManager.getInstance().cancelLoad(activity.rewardedAd.getLoaderId());
        }
    }

    @Override
    public void onLoaded(SequenceLoader sequenceLoader) {
        activity.rewardedAd = sequenceLoader;
    }
}
