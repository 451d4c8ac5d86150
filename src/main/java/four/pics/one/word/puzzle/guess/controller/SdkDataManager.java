/*
 * Lazily created singleton that holds the ad SDK's configuration JSON. initSdk starts the SDK with
 * an SdkInitCallback, and a successful config result comes back through saveSdkData. That method
 * stores the text under "common_sdk_data" and reparses it into sdkJson. Construction parses the
 * last saved text, so config from an earlier run is loaded before the SDK reports.
 */
package four.pics.one.word.puzzle.guess.controller;

import android.content.Context;
import android.support.sdk.ads.core.SdkInitializer;

import four.pics.one.word.puzzle.guess.app.MyApplication;
import four.pics.one.word.puzzle.guess.base.component.BaseComponent;
import four.pics.one.word.puzzle.guess.util.DebugLog;
import four.pics.one.word.puzzle.guess.util.DesCipher;
import four.pics.one.word.puzzle.guess.util.JsonHolder;
import four.pics.one.word.puzzle.guess.util.PreferenceHelper;

public class SdkDataManager extends BaseComponent {
    String label = "sad";
    DesCipher cipher = new DesCipher();
    /**
     * Field initializers run inside the constructor, so MyApplication.getInstance() must already
     * return the application before the first getInstance call.
     */
    Context context = MyApplication.getInstance();
    PreferenceHelper prefs = PreferenceHelper.getInstance(context);
    JsonHolder sdkJson = new JsonHolder(prefs.getString("common_sdk_data", ""));
    private static SdkDataManager instance;

    private SdkDataManager() {
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the outer check from each building one.
     */
    public static SdkDataManager getInstance() {
        if (instance == null) {
            synchronized (SdkDataManager.class) {
                if (instance == null) {
                    instance = new SdkDataManager();
                }
            }
        }
        return instance;
    }

    public void saveSdkData(String data) {
        // The text is stored before parsing, so it is replaced even when it is not valid JSON, in
        // which case sdkJson's object becomes null; empty data leaves the previous object in
        // place.
        prefs.putString("common_sdk_data", data);
        sdkJson.parse(data);
        DebugLog.log("saveSdkData:" + data);
    }

    public void initSdk() {
        SdkInitializer.init(MyApplication.getInstance(), new SdkInitCallback(this));
    }

    public int getAdNum() {
        // Returns 7 when "ad_num" has never been saved.
        return prefs.getInt("ad_num", 7);
    }
}
