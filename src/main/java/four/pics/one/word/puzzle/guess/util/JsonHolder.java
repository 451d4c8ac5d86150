/*
 * Holds a JSONObject parsed from a string. parse replaces the object on valid JSON and sets it to
 * null on invalid JSON. It leaves the previous object untouched when the string is null or empty,
 * so a holder built from "" starts with null.
 */
package four.pics.one.word.puzzle.guess.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHolder {
    JSONObject json;

    public JsonHolder(String data) {
        parse(data);
    }

    public void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                json = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
        }
    }
}
