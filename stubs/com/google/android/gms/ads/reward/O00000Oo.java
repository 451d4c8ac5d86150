// Stand-in for AdMob's rewarded video ad: loads at once; shown, it plays through (opened, started, rewarded, completed, closed).
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.O00000o;

public class O00000Oo {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private O00000o0 listener;
    private boolean loaded;

    public void O000000o(O00000o0 listener) { this.listener = listener; }

    public void O000000o(String adUnitId, O00000o request) {
        handler.post(() -> { loaded = true; if (listener != null) listener.H_(); });
    }

    public boolean O000000o() { return loaded; }

    public void O00000Oo() {
        if (!loaded) return;
        loaded = false;
        handler.post(() -> {
            if (listener == null) return;
            listener.I_();
            listener.J_();
            listener.O000000o(new O000000o_2());
            listener.O00000oo();
            listener.K_();
        });
    }

    public void O000000o(Context context) {}

    public void O00000Oo(Context context) {}

    public void O00000o0(Context context) { listener = null; }
}
