package four.pics.one.word.puzzle.guess.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.O0000O0o;
import com.google.android.gms.ads.O0000o00;
import com.google.android.gms.ads.reward.O00000Oo;
import com.google.android.gms.ads.reward.O00000o0;

import four.pics.one.word.puzzle.guess.util.DebugLog;

/**
 * Base activity that owns one rewardedVideoAd and receives its callbacks here, mostly only logging
 * them.
 */
public class BaseActivity extends AppCompatActivity implements
        O00000o0 {
    /**
     * Assigned in onCreate; onPause, onResume and loadRewardedVideoAd all dereference it, so they
     * must not run before onCreate.
     */
    protected O00000Oo rewardedVideoAd;

    @Override
    public void H_() {
        DebugLog.log("onRewardedVideoAdLoaded");
    }

    @Override
    public void I_() {
        DebugLog.log("onRewardedVideoAdOpened");
    }

    @Override
    public void J_() {
        DebugLog.log("onRewardedVideoStarted");
    }

    @Override
    public void K_() {
        DebugLog.log("onRewardedVideoAdClosed");
        // Each close requests the next ad, so one is loading again before the next show.
        loadRewardedVideoAd();
    }

    @Override
    public void O000000o(com.google.android.gms.ads.reward.O000000o_2 reward) {
        DebugLog.log("onRewarded");
    }

    @Override
    public void O00000oO() {
        DebugLog.log("onRewardedVideoAdLeftApplication");
    }

    @Override
    public void O00000oo() {
        DebugLog.log("onRewardedVideoCompleted");
    }

    public void loadRewardedVideoAd() {
        rewardedVideoAd.O000000o("ca-app-pub-3940256099942544/5224354917",
                new O0000O0o().O000000o());
        DebugLog.log("loadRewardedVideoAd");
    }

    /**
     * The error code is ignored and nothing here retries the load.
     */
    @Override
    public void a_(int errorCode) {
        DebugLog.log("onRewardedVideoAdFailedToLoad");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedVideoAd = O0000o00.O000000o(this);
        // The cast picks this overload. The activity is both a Context and an O00000o0, so an
        // uncast call could be ambiguous; onPause casts to Context for the same reason.
        rewardedVideoAd.O000000o((O00000o0) this);
    }

    @Override
    public void onDestroy() {
        DebugLog.log("onDestroy");
        rewardedVideoAd.O00000o0(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        DebugLog.log("onPause");
        rewardedVideoAd.O000000o((Context) this);
        super.onPause();
    }

    @Override
    public void onResume() {
        DebugLog.log("onResume");
        rewardedVideoAd.O00000Oo(this);
        super.onResume();
    }

}
