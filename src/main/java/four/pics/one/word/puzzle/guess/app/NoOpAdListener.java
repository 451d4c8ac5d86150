package four.pics.one.word.puzzle.guess.app;

import com.mopub.ads.api.O00000Oo;

/**
 * All callbacks are empty, so showing the interstitial triggers nothing afterwards.
 */
class NoOpAdListener implements O00000Oo {
    final StartActivity activity;

    NoOpAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void O000000o() {

    }

    @Override
    public void O000000o(String s) {

    }

    @Override
    public void O00000Oo() {

    }
}
