package four.pics.one.word.puzzle.guess;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.support.sdk.ads.storage.AppPrefs;
import android.support.sdk.ads.storage.LocalStore;

import com.mopub.ads.api.sequence.loader.AdSequenceManager;

import four.pics.one.word.puzzle.guess.controller.SdkDataManager;
import four.pics.one.word.puzzle.guess.database.DatabaseHelper;
import four.pics.one.word.puzzle.guess.util.PreferenceHelper;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Test support: each test starts as a fresh install, with the app's singletons dropped and the bundled database in place. */
public final class FreshInstall {

    /** Closes the open database and drops the singletons that outlive a test. */
    public static void reset() {
        DatabaseHelper helper = ReflectionHelpers.getStaticField(DatabaseHelper.class, "instance");
        if (helper != null && ReflectionHelpers.getField(helper, "db") != null) {
            ((SQLiteDatabase) ReflectionHelpers.getField(helper, "db")).close();
        }
        for (Class<?> c : new Class<?>[] {DatabaseHelper.class, PreferenceHelper.class, SdkDataManager.class, AdSequenceManager.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(AppPrefs.class, "sInstance", null);
        ReflectionHelpers.setStaticField(LocalStore.class, "store", null);
    }

    /** Resets, then copies the bundled database where the splash copies it, and opens it. */
    public static void install(Application app) throws Exception {
        reset();
        File db = app.getDatabasePath("FourPicsOneWord.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("database/FourPicsOneWord")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertTrue(DatabaseHelper.getInstance(app).open());
    }
}
