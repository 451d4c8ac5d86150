/*
 * Reads and updates puzzle progress in the words table, one row per level keyed by _woid. Lookups
 * build a LevelInfo from a row or pick the next unfinished level by web id, and updates store
 * letters, tries, points and completion per level or reset them on all rows. Completion is stored
 * as 0 or 1, which getNextWebId and getCompletedNumber filter on.
 */
package four.pics.one.word.puzzle.guess.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import four.pics.one.word.puzzle.guess.model.LevelInfo;

public class WordsDao {
	private final String tableName = "words";
	private final String idColumn = "_woid";
	private final String nameColumn = "wo_name";
	private final String letterColumn = "wo_letter";
	private final String triesColumn = "wo_tries";
	private final String pointsColumn = "wo_points";
	private final String completedColumn = "wo_completed";
	private final String imageSdcardColumn = "wo_image_sdcard";
	private final String orderColumn = "wo_order";
	private final String statusColumn = "wo_status";
	private final String webIdColumn = "wo_web_id";

	DatabaseHelper database;

	public WordsDao(Context context) {

		database = DatabaseHelper.getInstance(context);
	}

	/**
	 * Returns a wo_web_id of an uncompleted word: first any one above 250, with no ordering so
	 * SQLite picks the row; otherwise a random uncompleted one; otherwise 0 when every word is
	 * completed.
	 */
	public int getNextWebId() {

		final String cursorString = "SELECT " + webIdColumn
				+ " FROM " + tableName
				+ " WHERE " + completedColumn + " = 0"
				+ " and " + webIdColumn + " > 250"
				+ " LIMIT 1";
		final Cursor cur = database.rawQuery(cursorString, null);
		cur.moveToFirst();

		int webId = 0;
		if (cur.getCount() > 0) {
			webId = cur.getInt(cur.getColumnIndex(webIdColumn));
		} else {
			final String cursorString2 = "SELECT " + webIdColumn
					+ " FROM " + tableName
					+ " WHERE " + completedColumn + " = 0"
					+ " ORDER BY RANDOM() LIMIT 1";
			final Cursor cur2 = database.rawQuery(cursorString2, null);
			cur2.moveToFirst();
			if (cur2.getCount() > 0) {
				webId = cur2.getInt(cur2.getColumnIndex(webIdColumn));
			}
			cur2.close();
		}
		cur.close();

		return webId;
	}

	/**
	 * Returns null when no row has this _woid; otherwise columns map onto LevelInfo setters as
	 * written, for example wo_tries into stars and wo_completed into order.
	 */
	public LevelInfo getWord(String theLevelId) {

		final String cursor = "SELECT * FROM " + tableName
				+ " WHERE " + idColumn + " = ?";
		final Cursor cur = database.rawQuery(cursor, new String[] { String.valueOf(theLevelId) });
		cur.moveToFirst();
		final int cursorCount = cur.getCount();

		LevelInfo theLevelInfo = null;
		if (cursorCount > 0) {
			theLevelInfo = new LevelInfo();

			theLevelInfo.setLevelId(cur.getInt(cur.getColumnIndex(idColumn)));
			theLevelInfo.setLevelName(cur.getString(cur.getColumnIndex(nameColumn)));
			// A null or empty letters value falls back to the string "1000".
			if (cur.getString(cur.getColumnIndex(letterColumn)) != null
					&& !cur.getString(cur.getColumnIndex(letterColumn)).equals(""))
				theLevelInfo.setLevelImage(cur.getString(cur.getColumnIndex(letterColumn)));
			else
				theLevelInfo.setLevelImage("1000");

			theLevelInfo.setLevelStars(cur.getInt(cur.getColumnIndex(triesColumn)));
			theLevelInfo.setLevelCoins(cur.getInt(cur.getColumnIndex(pointsColumn)));
			theLevelInfo.setLevelOrder(cur.getInt(cur.getColumnIndex(completedColumn)));
			theLevelInfo.setLevelTime(cur.getInt(cur.getColumnIndex(imageSdcardColumn)));
			theLevelInfo.setLevelStep(cur.getInt(cur.getColumnIndex(orderColumn)));
			theLevelInfo.setLevelAnswer(cur.getString(cur.getColumnIndex(statusColumn)));
			theLevelInfo.setLevelGroup(cur.getInt(cur.getColumnIndex(webIdColumn)));
		}
		cur.close();

		return theLevelInfo;
	}

	/**
	 * Sets the level finished and records the coins earned for it, replacing any earlier points
	 * value.
	 */
	public void markCompleted(String levelId, int levelCoins) {

		final ContentValues values = new ContentValues();
		values.put(completedColumn, "1");
		values.put(pointsColumn, levelCoins);

		// Updates nothing when levelId matches no row, and the returned count is discarded.
		database.update(tableName, values, idColumn + "=?", new String[] { levelId });
	}

	public void setLetters(String levelId, String levelLetters) {

		final ContentValues values = new ContentValues();
		values.put(letterColumn, levelLetters);

		database.update(tableName, values, idColumn + "=?", new String[] { levelId });
	}

	/**
	 * Clears letters, tries, points and completion on every row, since the where clause is null;
	 * names and web ids are left as they are.
	 */
	public void resetWords() {

		final ContentValues values = new ContentValues();
		values.put(letterColumn, "");
		values.put(triesColumn, 0);
		values.put(pointsColumn, 0);
		values.put(completedColumn, "0");

		database.update(tableName, values, null, null);
	}

	public void setTries(String levelId, int tries) {

		final ContentValues values = new ContentValues();
		values.put(triesColumn, tries);

		database.update(tableName, values, idColumn + "=?", new String[] { levelId });
	}

	public Integer getCompletedNumber() {

		final String cursor = "SELECT COUNT(_woid) AS completed_number FROM " + tableName
				+ " WHERE " + completedColumn + " = 1";
		final Cursor cur = database.rawQuery(cursor, null);
		cur.moveToFirst();
		// The result is one more than the completed count, so with 4 levels done it returns 5, and
		// 1 when none are.
		final int completedNumber = cur.getInt(cur.getColumnIndex("completed_number")) + 1;
		cur.close();
		return completedNumber;
	}

	public void setPoints(String levelId, int points) {

		final ContentValues values = new ContentValues();
		values.put(pointsColumn, points);

		database.update(tableName, values, idColumn + "=?", new String[] { levelId });
	}
}
