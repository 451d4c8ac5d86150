// Stand-in for AdMob's reward item, handed to the rewarded listener.
package com.google.android.gms.ads.reward;

public class RewardItem {}
