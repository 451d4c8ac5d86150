/*
 * Logs show and click events of the in-game ad placement, each with the presenter's current level
 * in a Bundle under "level". Closing does nothing, so unlike AdCloseLogger no further ad is
 * requested.
 */
package four.pics.one.word.puzzle.guess.app.ui;

import android.os.Bundle;

import com.mopub.ads.api.AdListener2;

import four.pics.one.word.puzzle.guess.util.AnalyticsEvent;
import four.pics.one.word.puzzle.guess.util.EventTracker;

/**
 * Handle Ad events
 */

class AdGameLogger implements AdListener2 {
    final GameActivity activity;

    AdGameLogger(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(String adSize) {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_game_show, params);
    }

    @Override
    public void onClick() {
        Bundle params = new Bundle();
        params.putInt("level", activity.presenter.getLevel());
        EventTracker.logEvent(AnalyticsEvent.ads_game_click, params);
    }

    @Override
    public void onClose() {

    }


}
