/*
 * Listens to one ad placement in GameActivity. Showing and clicking each log an analytics event
 * carrying the presenter's current level under "level".
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.os.Bundle;

import com.mopub.ads.api.AdListener2;

import four.pics.one.word.puzzle.guess.util.AnalyticsEvent;
import four.pics.one.word.puzzle.guess.util.EventTracker;

/**
 * Log Ad events
 */

class AdCloseLogger implements AdListener2 {
    final GameActivity activity;

    AdCloseLogger(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_close_window_click, params);
    }

    @Override
    public void onShow(String adType) {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_close_window_show, params);
    }

    @Override
    public void onClose() {
        // Closing asks the activity to load a rewarded ad again, so the next one is prepared once
        // this one is dismissed.
        activity.loadRewardedAd();
    }
}
