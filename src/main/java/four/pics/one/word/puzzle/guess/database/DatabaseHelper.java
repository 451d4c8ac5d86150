/*
 * Wraps one process-wide connection to an existing SQLite database file and passes update, insert,
 * raw query and exec calls straight to it. The connection is null until open() succeeds, so open()
 * must run before any DAO call; each DAO fetches this same instance through getInstance.
 */
package four.pics.one.word.puzzle.guess.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import four.pics.one.word.puzzle.guess.util.DebugLog;

import java.io.File;

public class DatabaseHelper {
	private static DatabaseHelper instance;
	public final String databaseName = "FourPicsOneWord.db";
	String databasePath;
	private SQLiteDatabase db;
	Context context;

	private DatabaseHelper(Context context) {
		this.context = context;
		databasePath = context.getDatabasePath(databaseName).getPath();
	}

	/**
	 * Synchronized so only one instance is built; the first caller's context fixes the database
	 * path and later contexts are ignored.
	 */
	public synchronized static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}

		return instance;
	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		return db.update(table, values, whereClause, whereArgs);
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		return db.insert(table, nullColumnHack, values);
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return db.rawQuery(sql, selectionArgs);
	}

	/**
	 * Changes the database with the execSQL() method, for SQL statements that
	 * do not return values. A failing statement is only logged.
	 * 
	 * @param sql
	 *            SQL statement for changing the database.
	 */
	public void execSql(String sql) {
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as {@link #execSql(String)}, with values bound to the statement's
	 * placeholders.
	 */
	public void execSql(String sql, Object[] bindArgs) {
		try {
			db.execSQL(sql, bindArgs);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the database file exists, opens read-write, and a sample query on the
	 * words table yields at least one row; otherwise returns false, with the cause logged or
	 * printed.
	 */
	public boolean open() {

		boolean error = false;
		File database = new File(databasePath);

		if (database.exists()) {
			try {
				// Any exception from opening is ignored; the null check on db below decides the
				// outcome.
				db = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {}

			if (db == null) {
				DebugLog.log("error base");
			} else {
				Cursor cursor = null;
				boolean test = true;
				try {
					// Checks that a words table with a wo_web_id column exists and holds at least
					// one row.
					cursor = db
							.rawQuery(
									"SELECT wo_web_id FROM words  ORDER BY RANDOM() LIMIT 1",
									null);
				} catch (Exception e) {
					e.printStackTrace();
					test = false;
				}

				if (test && cursor != null && !(cursor.getCount() < 1)) {
					if (cursor != null)
						cursor.close();

					error = true;
				} else {
					DebugLog.log("error cursor");
				}
			}
		}
		return error;

	}
}
