/*
 * Loader for the mopub type. Its startLoad only calls the empty base hook, so a valid key sends no
 * request and no success or failure callback follows.
 */
package com.mopub.ads.loader.cache.network;

import android.content.Context;

import com.mopub.ads.loader.base.AdLoader;

public class MopubLoader extends AdLoader {
    public MopubLoader(Context context, String type, String key) {
        super(context, type, key);
    }

    @Override
    protected void startLoad() {
        super.startLoad();
    }

    @Override
    public void destroy() {

    }
}
