package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.O000000o.O00000Oo.O000000o_2;
import com.mopub.ads.api.O000000o.O00000Oo.O00000Oo;
import com.mopub.ads.api.O000000o.O00000Oo.O00000o0;

/**
 * Callback for ad related operation
 */

class InterstitialAdCallback implements O00000Oo {
    final GameActivity activity;

    InterstitialAdCallback(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing until the other callback has stored rewardedAd.
     */
    @Override
    public void O000000o() {
        if (activity.rewardedAd != null) {
            O000000o_2.O000000o().O000000o(activity.rewardedAd.O000000o());
        }
    }

    @Override
    public void O000000o(O00000o0 sequenceLoader) {
        // Replaces any earlier rewardedAd with the latest object.
        activity.rewardedAd = sequenceLoader;
    }
}
