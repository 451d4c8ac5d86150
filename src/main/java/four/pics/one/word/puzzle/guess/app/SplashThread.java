/*
 * Runs the splash screen's background work: opens the database, copying it from assets when open
 * fails, waits 3.5 seconds, then posts to splashHandler so the main thread can move on.
 */
package four.pics.one.word.puzzle.guess.app;

import four.pics.one.word.puzzle.guess.util.DebugLog;

class SplashThread extends Thread {
    final StartActivity activity;

    SplashThread(StartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean dbExist = activity.dbManager.open();
        DebugLog.log("+++++++" + dbExist);
        if (!dbExist) {
            activity.copyDatabase();
        }

        try {
            // The wait starts after database setup, so the splash lasts copy time plus 3500 ms; an
            // interrupt only cuts the wait short.
            Thread.sleep(3500);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        activity.splashHandler.obtainMessage().sendToTarget();
    }
}
