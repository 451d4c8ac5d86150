package android.support.sdk.ads.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One app monitoring event: what happened and when, in device milliseconds.
 */
public class ReportEvent {
    private final String name;
    private final long time = System.currentTimeMillis();

    public ReportEvent(final String name) {
        this.name = name;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("name", this.name).put("time", this.time);
    }
}
