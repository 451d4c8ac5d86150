/*
 * Runs LaunchInfo.postBaseData on the thread that checkBasePost starts.
 */
package android.support.sdk.ads.core;

final class BasePostTask implements Runnable {
    @Override
    public void run() {
        LaunchInfo.postBaseData();
    }
}
