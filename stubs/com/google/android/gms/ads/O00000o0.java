// Stand-in for AdMob's native ad loader builder: listeners, O000000o() builds, the built loader's O000000o(request) loads at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.O000O0OO;
import com.google.android.gms.ads.formats.O000O0o0;

public class O00000o0 {
    private O000O0o0 nativeListener;

    public O00000o0(Context context, String adUnitId) {}

    public O00000o0 O000000o(O000O0o0 listener) { nativeListener = listener; return this; }

    public O00000o0 O000000o(O000000o_2 listener) { return this; }

    public Loader O000000o() { return new Loader(); }

    public class Loader {
        public void O000000o(O00000o request) {
            new Handler(Looper.getMainLooper()).post(() -> { if (nativeListener != null) nativeListener.O000000o(new O000O0OO()); });
        }
    }
}
