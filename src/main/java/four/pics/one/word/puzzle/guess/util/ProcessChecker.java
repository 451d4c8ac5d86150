/*
 * Reports whether the app is in the foreground by scanning the processes that ActivityManager
 * returns for the one named after the package.
 */
package four.pics.one.word.puzzle.guess.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessChecker {

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        // The first process whose name equals the package name decides the result. Its importance
        // must be exactly IMPORTANCE_FOREGROUND, so visible or service levels count as not in the
        // foreground. If no process matches, the result is false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            boolean isSameName = info.processName.equals(context.getPackageName());
            if (isSameName) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
