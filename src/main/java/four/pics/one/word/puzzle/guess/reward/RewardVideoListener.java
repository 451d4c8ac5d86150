package four.pics.one.word.puzzle.guess.reward;

import com.google.android.gms.ads.reward.O000000o_2;
import com.google.android.gms.ads.reward.O00000o0;

/**
 * Forwards ad events to owner.callback. Each is null-checked, so events before setCallback are
 * dropped.
 */
class RewardVideoListener implements O00000o0 {

	final RewardVideoAd owner;

	RewardVideoListener(RewardVideoAd owner) {
		this.owner = owner;
	}

	@Override
	public void a_(int errorCode) {

	}

	@Override
	public void O000000o(O000000o_2 reward) {

	}

	@Override
	public void J_() {
		if (owner.callback != null)
			owner.callback.onAdOpened();
	}

	@Override
	public void I_() {

	}

	@Override
	public void K_() {
		// load the next ad as soon as the current one is closed
		owner.loadAd(owner.level);

		if (owner.callback != null)
			owner.callback.onAdClosed();
	}

	@Override
	public void O00000oo() {
		if (owner.callback != null)
			owner.callback.onRewarded();
	}

	@Override
	public void H_() {
		if (owner.callback != null)
			owner.callback.onAdLeftApplication();
	}

	@Override
	public void O00000oO() {

	}
}
