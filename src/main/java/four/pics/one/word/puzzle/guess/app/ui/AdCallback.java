package four.pics.one.word.puzzle.guess.app.ui;

import com.mopub.ads.api.O000000o.O00000Oo.O000000o_2;
import com.mopub.ads.api.O000000o.O00000Oo.O00000Oo;
import com.mopub.ads.api.O000000o.O00000Oo.O00000o0;

class AdCallback implements O00000Oo {
    final GameActivity activity;

    AdCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o() {
        // Does nothing until the overload below has stored interstitialAd.
        if (activity.interstitialAd != null) {
            O000000o_2.O000000o().O000000o(activity.interstitialAd.O000000o());
        }
    }

    @Override
    public void O000000o(O00000o0 sequenceLoader) {
        // Replaces any earlier interstitialAd with the latest object.
        activity.interstitialAd = sequenceLoader;
    }
}
