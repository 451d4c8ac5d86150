/*
 * Receives the SDK's callbacks on behalf of SdkDataManager. Only a successful config result does
 * any work: it copies AdConfigManager's config into the manager. Initialization and failed results
 * are ignored, so the previously saved config stays in use.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.support.sdk.ads.core.AdConfigManager;
import android.support.sdk.ads.core.SdkListener;

class SdkInitCallback implements SdkListener {
    final SdkDataManager manager;

    SdkInitCallback(SdkDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onConfigResult(boolean isSuccess) {
        if (isSuccess) {
            manager.saveSdkData(AdConfigManager.getInstance().getConfig());
        }
    }
}
