// Stand-in for GrowingIO's auto-tracking hooks: logs clicks, toasts and dialogs shown.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public class VdsAgent {
    private static final String TAG = "GrowingIO";

    public static void onClick(Object listener, View view) { Log.d(TAG, "click " + listener.getClass().getSimpleName() + " view " + view.getId()); }

    /**
     * This and showDialog only log; GrowingIO's versions also show them.
     */
    public static void showToast(Toast toast) { Log.d(TAG, "toast"); }

    public static void showDialog(Dialog dialog) { Log.d(TAG, "dialog " + dialog.getClass().getSimpleName()); }
}
