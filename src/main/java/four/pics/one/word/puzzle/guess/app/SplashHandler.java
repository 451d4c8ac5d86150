/*
 * Receives the single message SplashThread posts after its delay and ends the splash screen.
 */
package four.pics.one.word.puzzle.guess.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import four.pics.one.word.puzzle.guess.util.ProcessChecker;
import four.pics.one.word.puzzle.guess.app.ui.MainActivity;

class SplashHandler extends Handler {
    final StartActivity activity;

    SplashHandler(StartActivity activity) {
        // The no-argument constructor binds to the looper of the creating thread; StartActivity
        // creates this as a field, on the main thread, so handleMessage runs there.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // If the app went to the background during the splash, MainActivity is not opened and no
        // ad is shown, but the splash still finishes.
        if (ProcessChecker.isAppInForeground(activity)) {
            final Intent intent = new Intent(activity, MainActivity.class);
            this.activity.startActivity(intent);
            activity.showAd();
        }

        activity.finish();
    }
}
