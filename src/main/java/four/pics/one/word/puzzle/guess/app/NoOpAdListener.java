/*
 * Ad callback passed to an interstitial's start in StartActivity.showAd; it ignores click, show
 * and close events, so closing the ad triggers nothing further.
 */
package four.pics.one.word.puzzle.guess.app;

import com.mopub.ads.api.AdListener2;

class NoOpAdListener implements AdListener2 {
    final StartActivity activity;

    NoOpAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onShow(String adType) {

    }

    @Override
    public void onClose() {

    }
}
