/*
 * Forwards every call to one AppPrefs over sdk_local_store. init must run before any put or get,
 * or store is null and the call throws NullPointerException; a second init replaces the instance
 * over the same file.
 */
package android.support.sdk.ads.storage;

import android.content.Context;

/**
 * Static store of fetched SDK data, kept in preferences apart from AppPrefs.
 */
public class LocalStore {
    private static AppPrefs store;

    public static void init(final Context context) {
        LocalStore.store = new AppPrefs(context, "sdk_local_store");
    }

    public static void put(final String key, final Object value) {
        LocalStore.store.put(key, value);
    }

    public static String getString(final String key, final String defValue) {
        return LocalStore.store.getString(key, defValue);
    }

    public static long getLong(final String key, final long defValue) {
        return LocalStore.store.getLong(key, defValue);
    }
}
