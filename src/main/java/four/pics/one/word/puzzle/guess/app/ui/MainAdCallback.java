package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.O000000o.O00000Oo.O000000o_2;
import com.mopub.ads.api.O000000o.O00000Oo.O00000Oo;
import com.mopub.ads.api.O000000o.O00000Oo.O00000o0;

/**
 * Receives two callbacks: one stores the loader on the activity, the other hands that stored
 * loader's result onward.
 */
class MainAdCallback implements O00000Oo {
    final MainActivity activity;

    MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o() {
        // Nothing happens until the other callback has stored a loader.
        if (activity.sequenceLoader != null) {
            O000000o_2.O000000o().O000000o(activity.sequenceLoader.O000000o());
        }
    }

    @Override
    public void O000000o(O00000o0 loader) {
        activity.sequenceLoader = loader;
    }
}
