/*
 * Wraps the Mobile Ads rewarded-video instance: ad unit ids are kept enciphered and decrypted with
 * DesCipher on each load, and the level passed to loadAd is kept for the show analytics event. A
 * RewardVideoListener registered at construction relays SDK events to the optional callback and
 * reloads after each close.
 */
package four.pics.one.word.puzzle.guess.reward;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import four.pics.one.word.puzzle.guess.util.AnalyticsEvent;
import four.pics.one.word.puzzle.guess.util.DebugLog;
import four.pics.one.word.puzzle.guess.util.DesCipher;
import four.pics.one.word.puzzle.guess.util.EventTracker;

public class RewardVideoAd {

	protected RewardedVideoAd rewardedAd;
	String[] encryptedAdUnits = {
			"704F480CD24F6C589FC1925937726F62C3CEA43347E3C427A7B0BDC140693B48738427E3AC271A58" };
	Context context;
	DesCipher decrypter;
	int adIndex = 0;
	int level;
	RewardCallback callback;

	public RewardVideoAd(Context context) {
		this.context = context;
		rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
		decrypter = new DesCipher();

		rewardedAd.setRewardedVideoAdListener(new RewardVideoListener(this));
	}

	/**
	 * Shows the ad and logs ads_video_show with the last loaded level, but only when
	 * rewardedAd.isLoaded() returns true; otherwise nothing happens.
	 */
	public void showAd() {
		if (rewardedAd.isLoaded()) {
			rewardedAd.show();

			Bundle params = new Bundle();
			params.putInt("level", level);

			EventTracker.logEvent(AnalyticsEvent.ads_video_show, params);
		}
	}

	/**
	 * Stores level for the show event and for the reload after a close. adIndex wraps to 0 once
	 * past 5 or the array end, so with the one entry here every load uses entry 0 and leaves
	 * adIndex at 1.
	 */
	public void loadAd(int level) {
		this.level = level;

		// cycle through the available ad units
		if (adIndex > 5 || adIndex >= encryptedAdUnits.length)
			adIndex = 0;

		String ad_id = "";
		try {
			// A failed decryption is only printed, and the load request is still sent.
			ad_id = decrypter.decrypt(encryptedAdUnits[adIndex]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AdRequest adRequest = new AdRequest.Builder().build();

		rewardedAd.loadAd(ad_id, adRequest);
		adIndex++;

		DebugLog.log("loadRewardedVideoAd");
	}

	/**
	 * Lifecycle calls pass through to the SDK instance with the given context.
	 */
	public void resume(Context context) {
		rewardedAd.resume(context);
	}

	public void setCallback(RewardCallback callback) {
		this.callback = callback;
	}

	public void pause(Context context) {
		rewardedAd.pause(context);
	}

	public void destroy(Context context) {
		rewardedAd.destroy(context);
	}
}
