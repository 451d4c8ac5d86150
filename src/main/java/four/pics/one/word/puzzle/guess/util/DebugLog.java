/*
 * Writes a message to Android's error log under the tag "game", but only when MyApplication
 * reports a debuggable build; otherwise the call does nothing.
 */
package four.pics.one.word.puzzle.guess.util;

import android.util.Log;

import four.pics.one.word.puzzle.guess.app.MyApplication;

public class DebugLog {
    public static void log(String msg) {
        if (MyApplication.isDebuggable()) {
            Log.e("game", msg);
        }
    }
}
