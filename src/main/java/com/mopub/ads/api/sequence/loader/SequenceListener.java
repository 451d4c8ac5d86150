/*
 * Callback for a SequenceLoader: onLoaded hands back the loader, while onFailed carries no reason.
 */
package com.mopub.ads.api.sequence.loader;

public interface SequenceListener {

    void onLoaded(SequenceLoader loader);
    void onFailed();

}
