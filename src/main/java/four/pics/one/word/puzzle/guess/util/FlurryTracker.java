/*
 * Thin static wrappers over FlurryAgent.logEvent, one sending only an event name and one sending a
 * name with a parameter map.
 */
package four.pics.one.word.puzzle.guess.util;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class FlurryTracker {
    public static void logEvent(String event){
        FlurryAgent.logEvent(event);
    }

    public static void logEventWithParams(String event, Map params) {
        FlurryAgent.logEvent(event, params);
    }
}
