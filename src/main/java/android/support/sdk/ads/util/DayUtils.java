package android.support.sdk.ads.util;

import java.util.Calendar;

public class DayUtils {
    /**
     * One number per calendar day in local time, as yyyyMMdd; for example 20190225.
     */
    public static int today() {
        final Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
