/*
 * Bridges SDK rewarded-video events to the owner's RewardCallback, checking for a null callback
 * each time. Start maps to onAdOpened, completion to onRewarded and load to onAdLeftApplication; a
 * close first requests a new ad for the same level, then calls onAdClosed. Failure, reward, open
 * and leave events do nothing.
 */
package four.pics.one.word.puzzle.guess.reward;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardVideoListener implements RewardedVideoAdListener {

	final RewardVideoAd owner;

	RewardVideoListener(RewardVideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onRewarded(RewardItem reward) {

	}

	@Override
	public void onRewardedVideoStarted() {
		if (owner.callback != null)
			owner.callback.onAdOpened();
	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoAdClosed() {
		// load the next ad as soon as the current one is closed
		owner.loadAd(owner.level);

		if (owner.callback != null)
			owner.callback.onAdClosed();
	}

	@Override
	public void onRewardedVideoCompleted() {
		if (owner.callback != null)
			owner.callback.onRewarded();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		if (owner.callback != null)
			owner.callback.onAdLeftApplication();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}
}
