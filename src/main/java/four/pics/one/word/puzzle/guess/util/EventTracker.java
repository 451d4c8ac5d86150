/*
 * Sends one analytics event to two backends: logEvent first passes the event and bundle to
 * trackGrowing for GrowingIO, then reports it to Flurry. Both paths flatten the bundle to string
 * values. Integer and String entries become their text and Boolean entries become "1" or "0"; the
 * GrowingIO path also keeps Long entries, and other types are dropped. A null or empty bundle, or
 * any failure while building or sending the parameters, falls back to sending the bare event name.
 * A null event sends nothing.
 */
package four.pics.one.word.puzzle.guess.util;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EventTracker {
    public static void logEvent(AnalyticsEvent event, Bundle data){
        // Runs before the null check here, which is harmless because trackGrowing has its own null
        // check.
        trackGrowing(event, data);
        if (event == null) {
            return;
        }
        Set<String> keySet = null;
        if (data != null) {
            keySet = data.keySet();
        }
        if (keySet != null && keySet.size() > 0) {
            Map<String, String> dataMap = new HashMap<>();
            try {
                for (String key : keySet) {
                    Object value = data.get(key);
                    // For example, a bundle with level=5 and won=true becomes {level:"5",
                    // won:"1"}; a Long or float entry is left out on this path.
                    if(value instanceof Integer){
                        dataMap.put(key, String.valueOf(value));
                    } else if(value instanceof String){
                        dataMap.put(key, String.valueOf(value));
                    } else if(value instanceof Boolean){
                        dataMap.put(key, (Boolean) value ? "1" : "0");
                    }
                }
                // The return keeps the bare-name call below from also running, so each event is
                // reported once.
                FlurryTracker.logEventWithParams(event.name(), dataMap);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FlurryTracker.logEvent(event.name());
    }

    private static void trackGrowing(AnalyticsEvent event, Bundle data){
        if (event == null) {
            return;
        }
        Set<String> keySet = null;
        if (data != null) {
            keySet = data.keySet();
        }
        if (keySet != null && keySet.size() > 0) {
            JSONObject dataMap = new JSONObject();
            try {
                for (String key : keySet) {
                    Object value = data.get(key);
                    if(value instanceof Integer){
                        dataMap.put(key, String.valueOf(value));
                    } else if(value instanceof String){
                        dataMap.put(key, String.valueOf(value));
                    } else if(value instanceof Boolean){
                        dataMap.put(key, (Boolean) value ? "1" : "0");
                    } else if(value instanceof Long){
                        dataMap.put(key, String.valueOf(value));
                    }
                }
                GrowingTracker.trackWithData(event.name(), dataMap);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GrowingTracker.track(event.name());
    }
}
