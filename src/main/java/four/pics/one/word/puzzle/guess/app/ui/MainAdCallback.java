/*
 * Connects ad sequence loading to MainActivity. A successful load stores the loader on the
 * activity, and a failure cancels that stored loader's load through the AdSequenceManager
 * singleton.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceListener;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

class MainAdCallback implements SequenceListener {
    final MainActivity activity;

    MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        // The field stays null until onLoaded has stored a loader, so a failure before any
        // successful load cancels nothing.
        if (activity.sequenceLoader != null) {
            AdSequenceManager.getInstance().cancelLoad(activity.sequenceLoader.getLoaderId());
        }
    }

    @Override
    public void onLoaded(SequenceLoader loader) {
        activity.sequenceLoader = loader;
    }
}
