/*
 * Keeps one process-wide registry of running SequenceLoader instances keyed by loader id, so a
 * caller can start a sequence, get the id back and later cancel it by that id. Loaders remove
 * themselves through removeLoader once they report success or failure. Every access to the map is
 * synchronized on the map itself.
 */
package com.mopub.ads.api.sequence.loader;

import android.content.Context;

import com.mopub.ads.api.AdConfig;
import com.mopub.ads.log.AdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSequenceManager {
    public static String sequenceTag = "advertisement_Sequence";

    private static volatile AdSequenceManager instance;

    private Map loaders = new HashMap<>();

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * other threads.
     */
    public static AdSequenceManager getInstance() {
        if (instance == null) {
            synchronized (AdSequenceManager.class) {
                if (instance == null) {
                    instance = new AdSequenceManager();
                }
            }
        }
        return instance;
    }

    public int loadInSequence(Context context, SequenceListener listener, List steps) {
        SequenceLoader loader = SequenceLoader.create(context, listener, steps);
        // Put before the first step, so a loader that finishes at once can remove itself.
        synchronized (loaders) {
            loaders.put(loader.getLoaderId(), loader);
        }
        loader.loadNext();
        
        if (AdConfig.debugEnabled) {
            AdLog.debug(sequenceTag, "loadInSequence: " + loader.getLoaderId());
        }
        return loader.getLoaderId();
    }

    public void cancelLoad(int loaderId) {
        synchronized (loaders) {
            // An unknown or already finished id is ignored.
            if (loaders.containsKey(loaderId)) {
                ((SequenceLoader)loaders.get(loaderId)).cancel();
                loaders.remove(loaderId);
                
                if (AdConfig.debugEnabled) {
                    AdLog.debug(sequenceTag + loaderId, "cancelLoad");
                }
            }
        }
    }
    
    void removeLoader(SequenceLoader loader) {
        synchronized (loaders) {
            // loaderId is set from hashCode() at construction, so this removes the same key that
            // loadInSequence stored.
            loaders.remove(loader.hashCode());
        }
    }
}
