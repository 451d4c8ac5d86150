package android.support.sdk.ads.core;

import android.support.sdk.ads.storage.AppPrefs;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * On a ready referrer service the referrer is posted once and the flag that requestReferrer checks
 * is set. Any other answer asks again with attempt raised, so the tries end at 3.
 */
final class ReferrerStateListener implements InstallReferrerStateListener {
    int attempt;

    ReferrerStateListener(final int attempt) {
        this.attempt = attempt;
    }

    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            LaunchInfo.checkReferrer(++this.attempt);
            return;
        }
        try {
            LaunchInfo.postChannel(LaunchInfo.referrerClient.getInstallReferrer().getInstallReferrer(), 0);
            AppPrefs.getInstance(SdkInitializer.appContext).put("key_referrer_20190225", true);
        }
        catch (Exception ex) {}
        LaunchInfo.referrerClient.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        LaunchInfo.checkReferrer(++this.attempt);
    }
}
