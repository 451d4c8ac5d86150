/*
 * Finds the current process among the running ones by pid and reports whether its name equals the
 * package name.
 */
package android.support.sdk.ads.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtils {
    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(final Context context) {
        final List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // getRunningAppProcesses may return null; that case and a pid that is not found both give
        // false.
        if (processes != null) {
            for (final ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }
}
