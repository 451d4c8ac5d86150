/*
 * Owns one rewarded video ad for the activity and ties it to the activity lifecycle. onCreate gets
 * the ad instance and registers this activity as its listener, so loadRewardedVideoAd must not be
 * called before onCreate. Pause, resume and destroy are passed on to the ad, and closing a shown
 * ad starts loading the next one. Each listener callback logs its event name, and subclasses can
 * override the callbacks to act on rewards.
 */
package four.pics.one.word.puzzle.guess.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import four.pics.one.word.puzzle.guess.util.DebugLog;

public class BaseActivity extends AppCompatActivity implements
        RewardedVideoAdListener {
    protected RewardedVideoAd rewardedVideoAd;

    @Override
    public void onRewardedVideoAdLoaded() {
        DebugLog.log("onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        DebugLog.log("onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        DebugLog.log("onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        DebugLog.log("onRewardedVideoAdClosed");
        // A new load starts right after close, so another ad can be loading before the next
        // request to show one.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        DebugLog.log("onRewarded");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        DebugLog.log("onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoCompleted() {
        DebugLog.log("onRewardedVideoCompleted");
    }

    public void loadRewardedVideoAd() {
        rewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917",
                new AdRequest.Builder().build());
        DebugLog.log("loadRewardedVideoAd");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        DebugLog.log("onRewardedVideoAdFailedToLoad");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field stays null until this point, so every other method that touches it assumes
        // onCreate has run.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
    }

    @Override
    public void onDestroy() {
        DebugLog.log("onDestroy");
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        DebugLog.log("onPause");
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        DebugLog.log("onResume");
        rewardedVideoAd.resume(this);
        super.onResume();
    }

}
