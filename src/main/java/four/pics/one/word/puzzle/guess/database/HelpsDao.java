/*
 * Records which hints have been used for each word as flag columns in the helps table, one row per
 * word keyed by he_word. Flags are set by an update-or-insert, read back into an AdSettings
 * object, and wiped together by clearHelps.
 */
package four.pics.one.word.puzzle.guess.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import four.pics.one.word.puzzle.guess.model.AdSettings;

public class HelpsDao {
	DatabaseHelper database;

	private final String tableName = "helps";
	private final String idColumn = "_he_id";
	private final String wordColumn = "he_word";
	private final String facebookColumn = "he_facebook";
	private final String twitterColumn = "he_twitter";
	private final String hideColumn = "he_hide";
	private final String letterColumn = "he_letter";
	private final String solutionColumn = "he_solution";

	public HelpsDao(Context context) {
		database = DatabaseHelper.getInstance(context);
	}

	public void clearHelps() {
		database.execSql("DELETE FROM " + tableName);
	}

	public void markHidden(String id) {
		setHelpFlag(id, hideColumn);
	}

	/**
	 * The update sets the flag to 1 on rows whose he_word equals id; when it affects none, the
	 * same values plus the word are inserted. For example, marking word 12 hidden the first time
	 * inserts a row with he_word 12 and he_hide 1, and later flags for 12 update that row.
	 */
	public void setHelpFlag(String id, String column) {
		final ContentValues values = new ContentValues();
		values.put(column, 1);

		// insert a new row when no row exists yet for this word
		int result = database.update(tableName, values, wordColumn + "=?", new String[] { id });
		if (result == 0) {
			values.put(wordColumn, id);

			database.insert(tableName, null, values);
		}
	}

	public void markLetterUsed(String id) {
		setHelpFlag(id, letterColumn);
	}

	/**
	 * Returns null when no row matches; otherwise the row's seven columns are each read as an int
	 * into the AdSettings setters as written.
	 */
	public AdSettings getHelp(String id) {
		final String cursor = "SELECT * FROM " + tableName + " WHERE " + wordColumn + " = ?";
		final Cursor cur = database.rawQuery(cursor, new String[] { String.valueOf(id) });
		cur.moveToFirst();
		final int cursorCount = cur.getCount();

		AdSettings theAd = null;
		if (cursorCount > 0) {
			theAd = new AdSettings();

			theAd.setAdType(cur.getInt(cur.getColumnIndex(idColumn)));
			theAd.setAdPosition(cur.getInt(cur.getColumnIndex(wordColumn)));
			theAd.setAdHeight(cur.getInt(cur.getColumnIndex(facebookColumn)));
			theAd.setAdWidth(cur.getInt(cur.getColumnIndex(twitterColumn)));
			theAd.setAdPriority(cur.getInt(cur.getColumnIndex(hideColumn)));
			theAd.setAdWeight(cur.getInt(cur.getColumnIndex(letterColumn)));
			theAd.setAdCount(cur.getInt(cur.getColumnIndex(solutionColumn)));
		}
		cur.close();

		return theAd;
	}

}
