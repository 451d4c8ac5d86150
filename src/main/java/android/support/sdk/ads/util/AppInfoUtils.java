package android.support.sdk.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    /**
     * Returns 0 when the package cannot be read.
     */
    public static int getVersionCode(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /**
     * A string from the application's manifest meta-data, or null when it has none.
     */
    public static String getMetaData(final Context context, final String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        }
        catch (Exception ex) {
            return null;
        }
    }
}
