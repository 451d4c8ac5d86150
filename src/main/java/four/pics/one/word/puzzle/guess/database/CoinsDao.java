/*
 * Keeps the player's coin balance in the coins row whose id is 1, reading it through a cursor and
 * changing it with SQL updates through the shared DatabaseHelper. The available balance is total
 * minus used.
 */
package four.pics.one.word.puzzle.guess.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class CoinsDao {

	DatabaseHelper database;
	private final String tableName = "coins";
	private final String idColumn = "_coid";
	private final String totalCoinsColumn = "total_coins";
	private final String usedCoinsColumn = "used_coins";

	public CoinsDao(Context context) {
		database = DatabaseHelper.getInstance(context);
	}

	/**
	 * Returns the cursor already moved to the row with id 1; the caller must close it.
	 */
	public Cursor getCoins() {
		final String cursor = "SELECT * "
				+ " FROM " + tableName
				+ " WHERE " + idColumn + " = 1";

		final Cursor c = database.rawQuery(cursor, null);
		c.moveToFirst();
		return c;
	}

	public void addTotalCoins(int total) {
		final String cursor = "UPDATE " + tableName
				+ " SET " + totalCoinsColumn + " = " + totalCoinsColumn + " + " + total
				+ " WHERE " + idColumn + " = 1";

		database.execSql(cursor);
	}

	/**
	 * The amount is bound as a placeholder value, while addTotalCoins writes its int straight into
	 * the SQL text.
	 */
	public void addUsedCoins(String used) {
		final String cursor = "UPDATE " + tableName
				+ " SET " + usedCoinsColumn + " = " + usedCoinsColumn + " + ?"
				+ " WHERE " + idColumn + " = 1";
		database.execSql(cursor, new Object[] { used });
	}

	public int getAvailableCoins() {

		Cursor cursor = getCoins();
		if (cursor.getCount() < 0)
			return 0;

		// For example, total 75 and used 20 give 55 available.
		int available = cursor.getInt(cursor.getColumnIndex(totalCoinsColumn)) - cursor.getInt(cursor.getColumnIndex(usedCoinsColumn));
		cursor.close();
		return available;
	}

	public void resetCoins() {
		ContentValues values = new ContentValues();
		values.put(totalCoinsColumn, 75);
		values.put(usedCoinsColumn, 0);

		// A null where clause updates every row of the table, not only id 1.
		database.update(tableName, values, null, null);
	}
}
