/*
 * Holds loaders keyed by string, together with a view and a closed flag. release drops the view,
 * marks the cache closed, destroys each loader and empties the map.
 */
package com.mopub.ads.loader.cache;

import com.mopub.ads.api.general.AdIntegrationView;
import com.mopub.ads.loader.base.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class LoaderCache {

    private static String TAG = "advertisement";
    private HashMap<String, AdLoader> loaders = new HashMap<>();
    private AdIntegrationView view;
    private boolean closed;

    //释放
    public void release() {
        this.view = null;
        closed = true;
        // Each loader's destroy runs before clear, so no entry is removed without being destroyed.
        for (Map.Entry<String, AdLoader> entry : loaders.entrySet()) {
            entry.getValue().destroy();
        }
        loaders.clear();
    }


}
