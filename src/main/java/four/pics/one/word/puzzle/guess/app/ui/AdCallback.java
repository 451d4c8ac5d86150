/*
 * Receives the result of a sequential ad load for GameActivity. A loaded loader is stored as the
 * activity's interstitialAd; on failure, the load of the loader already stored there, if any, is
 * cancelled by its id.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceListener;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

class AdCallback implements SequenceListener {
    final GameActivity activity;

    AdCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        if (activity.interstitialAd != null) {
            AdSequenceManager.getInstance().cancelLoad(activity.interstitialAd.getLoaderId());
        }
    }

    @Override
    public void onLoaded(SequenceLoader sequenceLoader) {
        activity.interstitialAd = sequenceLoader;
    }
}
