/*
 * report only queues an event as message 1 on the SoftRefHandler; flush turns the whole pending
 * list into one payload with the package name, sends it and then empties the list.
 */
package android.support.sdk.ads.core;

import android.support.sdk.ads.report.ReportEvent;
import android.support.sdk.ads.util.DataCodec;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Batches app monitoring events on the main thread and posts them together.
 */
class EventReporter {
    /**
     * The EventReporter given to the handler owns the pendingEvents list that report's messages
     * feed.
     */
    static final SoftRefHandler handler = new SoftRefHandler(new EventReporter());
    final List<ReportEvent> pendingEvents = new ArrayList<ReportEvent>();

    static void report(final ReportEvent event) {
        // Message what is 1 and obj is the event; sendToTarget queues it on the handler, so
        // callers never touch pendingEvents directly.
        EventReporter.handler.obtainMessage(1, event).sendToTarget();
    }

    /**
     * Sends the pending events DataCodec-encoded in the form field data. They are dropped on a
     * failed post.
     */
    void flush() {
        try {
            final JSONArray events = new JSONArray();
            for (final ReportEvent event : this.pendingEvents) {
                events.put(event.toJson());
            }
            // Payload before encoding looks like {"pkg_name": ..., "events": [{"name": ...,
            // "time": ...}, ...]}.
            final String data = DataCodec.encode(new JSONObject().put("pkg_name", SdkInitializer.appContext.getPackageName()).put("events", events).toString());
            // Method 1 is POST in Volley; both listeners are null, so the reply and any error are
            // ignored.
            LaunchInfo.getRequestQueue().add(new StringRequest(1, "https://events.sdk-host.example/report.do", null, null) {
                @Override
                protected Map<String, String> getParams() {
                    return Collections.singletonMap("data", data);
                }
            });
        }
        catch (Exception ex) {}
        // Cleared whether or not building the request threw, so one event that fails to serialize
        // loses the whole batch instead of blocking later flushes.
        this.pendingEvents.clear();
    }
}
