package android.support.sdk.ads.core;

/**
 * The app's callbacks: the SDK has started its services, and the outcome of a config fetch.
 */
public interface SdkListener {
    void onInitialized();

    void onConfigResult(boolean isSuccess);
}
