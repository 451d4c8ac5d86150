// Stand-in for AdMob's banner view: O000000o(request) loads at once and reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private O000000o_2 listener;

    public AdView(Context context) { super(context); }

    public void O000000o(O0000OOo size) {}

    public void O000000o(String adUnitId) {}

    public void O000000o(O000000o_2 listener) { this.listener = listener; }

    public void O000000o(O00000o request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.O000000o(); });
    }
}
