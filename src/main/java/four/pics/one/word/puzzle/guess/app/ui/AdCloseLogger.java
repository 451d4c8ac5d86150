package four.pics.one.word.puzzle.guess.app.ui;

import android.os.Bundle;

import com.mopub.ads.api.O00000Oo;

import four.pics.one.word.puzzle.guess.util.AnalyticsEvent;
import four.pics.one.word.puzzle.guess.util.EventTracker;

/**
 * Log Ad events
 */

class AdCloseLogger implements O00000Oo {
    final GameActivity activity;

    AdCloseLogger(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Each event here carries the current presenter level under "level".
     */
    @Override
    public void O000000o() {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_close_window_click, params);
    }

    /**
     * The string argument is not recorded; only the level is logged.
     */
    @Override
    public void O000000o(String s) {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_close_window_show, params);
    }

    /**
     * Asks the activity to load its rewarded ad again.
     */
    @Override
    public void O00000Oo() {
        activity.loadRewardedAd();
    }
}
