package four.pics.one.word.puzzle.guess.controller;

import android.support.g.e.O000000o.O000O0o;
import android.support.g.e.O000000o.O000o000;

class SdkInitCallback implements O000O0o {
    final SdkDataManager manager;

    SdkInitCallback(SdkDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void O000000o() {
    }

    @Override
    public void O000000o(boolean isSuccess) {
        // Only a successful init stores fresh data. On failure the previously saved data stays in
        // use.
        if (isSuccess) {
            manager.saveSdkData(O000o000.O000000o().O00000o0());
        }
    }
}
