/*
 * Receives rewarded-video events relayed by RewardVideoListener from RewardVideoAd.
 */
package four.pics.one.word.puzzle.guess.reward;

public interface RewardCallback {
	void onRewarded();

	void onAdClosed();

	void onAdOpened();

	void onAdLeftApplication();
}
