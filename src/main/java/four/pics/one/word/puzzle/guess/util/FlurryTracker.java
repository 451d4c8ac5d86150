package four.pics.one.word.puzzle.guess.util;

import com.flurry.android.O00000Oo;

import java.util.Map;

/**
 * Forwards the event name and params to the Flurry library unchanged.
 */
public class FlurryTracker {
    public static void logEvent(String event){
        O00000Oo.O000000o(event);
    }

    public static void logEventWithParams(String event, Map params) {
        O00000Oo.O000000o(event, params);
    }
}
