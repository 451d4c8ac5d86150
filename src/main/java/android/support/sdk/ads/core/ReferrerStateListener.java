package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;

import com.O000000o.O000000o.O000000o.O0000Oo0;

/**
 * On a ready referrer service the referrer is posted once and the flag that requestReferrer checks
 * is set. Any other answer asks again with n raised, so the tries end at 3.
 */
final class ReferrerStateListener implements O0000Oo0 {
    int n;

    ReferrerStateListener(final int n) {
        this.n = n;
    }

    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        if (responseCode != 0) {
            LaunchInfo.checkReferrer(++this.n);
            return;
        }
        try {
            LaunchInfo.postChannel(LaunchInfo.referrerClient.getInstallReferrer(), 0);
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_referrer_20190225", Boolean.valueOf(true));
        }
        catch (Exception ex) {}
        LaunchInfo.referrerClient.O000000o();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        LaunchInfo.checkReferrer(++this.n);
    }
}
