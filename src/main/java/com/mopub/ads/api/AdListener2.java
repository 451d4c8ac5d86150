package com.mopub.ads.api;

/**
 * Display callbacks; LoaderListener forwards each one to a wrapped instance, which may be null.
 */
public interface AdListener2 {

    void onShow(String adType);
    void onClick();
    void onClose();
    
}
