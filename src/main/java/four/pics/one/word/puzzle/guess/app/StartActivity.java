/*
 * Runs the splash screen: onCreate starts an interstitial load and SplashThread, which prepares
 * the database off the main thread; SplashHandler then opens MainActivity, shows any loaded ad and
 * finishes this activity. interstitial is written by InterstitialListener and read by showAd, and
 * dbManager must be set before splashThread starts because the thread uses it.
 */
package four.pics.one.word.puzzle.guess.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import four.pics.one.word.puzzle.guess.controller.AdUnitProvider;
import four.pics.one.word.puzzle.guess.database.DatabaseHelper;
import four.pics.one.word.puzzle.guess.util.DesCipher;
import four.pics.one.word.puzzle.guess.util.DebugLog;
import four.pics.one.word.puzzle.guess.util.ProcessChecker;
import four.pics.one.word.puzzle.guess.R;
import four.pics.one.word.puzzle.guess.widget.LoadingView;
import com.mopub.ads.api.sequence.loader.AdSequenceManager;
import com.mopub.ads.api.sequence.loader.SequenceLoader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StartActivity extends AppCompatActivity {
    LoadingView loadingView;

    DesCipher sessionState;

    SequenceLoader interstitial;

    Thread splashThread = new SplashThread(this);

    Handler splashHandler = new SplashHandler(this);

    DatabaseHelper dbManager;

    /**
     * Counts copyDatabase retries and is never reset, so the three-copy limit covers the
     * activity's whole life.
     */
    int copyAttempts;

    /**
     * Copies the bundled asset database into the app's databases folder, then calls itself again
     * until open() returns true, at most three copies in all.
     */
    final void copyDatabase() {
        DebugLog.log("wite");
        String dbPath = getDatabasePath("FourPicsOneWord.db").getPath();

        try (FileOutputStream os = new FileOutputStream(dbPath);
             InputStream is = getAssets().open("database/FourPicsOneWord")) {
            byte[] buffer = new byte[1024]; // Adjust if you want
            int length;

            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
                os.flush();
            }
        } catch (final IOException e) {
            // A failed copy is only logged; open() below still runs and decides whether to retry.
            e.printStackTrace();
            DebugLog.log(e.toString());
        }

        boolean exist = dbManager.open();
        if (!exist && ++copyAttempts < 3) {
            copyDatabase();
        }
    }

    /**
     * Starts loading AdMob interstitial units in sequence only when the provider returns a
     * non-empty list; otherwise interstitial stays null and showAd does nothing.
     */
    private void requestAds() {
        AdUnitProvider provider = new AdUnitProvider();
        ArrayList admob = provider.getAdmobInterstitials();
        if (admob != null && admob.size() != 0)
            AdSequenceManager.getInstance().loadInSequence(this, new InterstitialListener(this), admob);
    }

    final void showAd() {
        // Skipped when no ad has loaded yet, since the load may still be running when the splash
        // ends, or when the app is in the background.
        if (interstitial != null && ProcessChecker.isAppInForeground(this)) {
            interstitial.start(new NoOpAdListener(this));
        }
    }

    /**
     * Back is ignored, so the splash stays until the thread's message arrives.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.a4);

        loadingView = findViewById(R.id.d2);

        requestAds();
        // Assigned before splashThread.start so the background thread finds it set.
        dbManager = DatabaseHelper.getInstance(getApplication());

        sessionState = new DesCipher();

        splashThread.start();
        android.support.sdk.ads.core.LaunchInfo.recordLaunch();
    }

    @Override
    protected void onDestroy() {
        loadingView.release();
        super.onDestroy();
    }
}
