package four.pics.one.word.puzzle.guess.app;

import com.mopub.ads.api.O000000o.O00000Oo.O000000o_2;
import com.mopub.ads.api.O000000o.O00000Oo.O00000Oo;
import com.mopub.ads.api.O000000o.O00000Oo.O00000o0;

class InterstitialListener implements O00000Oo {
    final StartActivity activity;

    InterstitialListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o(O00000o0 sequenceLoader) {
        // Stores the loaded interstitial; until this runs, showAd() does nothing.
        activity.interstitial = sequenceLoader;
    }

    @Override
    public void O000000o() {
        // Guards against this callback arriving before any interstitial was stored.
        if (activity.interstitial != null) O000000o_2.O000000o().O000000o(activity.interstitial.O000000o());
    }
}
