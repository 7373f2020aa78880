/*
 * open() must come first, since only it sets ourHelper and ourDatabase, and the first
 * getWritableDatabase() runs DbHelper.onCreate, which makes the table and seeds it. createEntry
 * only appends and never updates, so the current preference is the newest row, read as
 * getProxData(countRows() - 1). After the seed and one createEntry("On", ...), countRows() is 2
 * and position 1 gives "On".
 */
package com.telnelor.breakapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alert preferences database TogglerDb, newest row last: proximity, sound, vibrate and
 * lights, each "On" or "Off". A new database starts with one row, proximity "Off".
 */
public class Toggler {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_PROX = "proximity";
	public static final String KEY_SOUND = "sound";
	public static final String KEY_VIBRATE = "vibrate";
	public static final String KEY_LIGHTS = "lights";

	private static final String DATABASE_NAME = "TogglerDb";
	private static final String DATABASE_TABLE = "Toggles";
	private static final int DATABASE_VERSION = 1;

	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ KEY_PROX + " TEXT NOT NULL, " + KEY_SOUND + " TEXT NOT NULL, "
					+ KEY_VIBRATE + " TEXT NOT NULL, " + KEY_LIGHTS + " TEXT NOT NULL);");
			// DrawIcons reads the newest row without a check, so the first run has one.
			db.insert(DATABASE_TABLE, null, values("Off", "On", "On", "On"));
		}

		/**
		 * An upgrade drops every stored choice and reseeds, so the newest row has proximity "Off"
		 * again.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public Toggler(Context c) {
		ourContext = c;
	}

	public Toggler open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	/**
	 * Static so the static DbHelper can build the seed row with it; the keys match the columns
	 * created in onCreate.
	 */
	private static ContentValues values(String prox, String sound, String vibrate, String lights) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_PROX, prox);
		cv.put(KEY_SOUND, sound);
		cv.put(KEY_VIBRATE, vibrate);
		cv.put(KEY_LIGHTS, lights);
		return cv;
	}

	/**
	 * Returns the new _id, or -1 when SQLiteDatabase.insert fails.
	 */
	public long createEntry(String prox, String sound, String vibrate, String lights) {
		return ourDatabase.insert(DATABASE_TABLE, null, values(prox, sound, vibrate, lights));
	}

	/**
	 * Ordered by _id, so position 0 is the oldest row and countRows() - 1 the newest.
	 */
	private Cursor rows() {
		String[] columns = new String[] {KEY_ROWID, KEY_PROX, KEY_SOUND, KEY_VIBRATE, KEY_LIGHTS};
		return ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, KEY_ROWID);
	}

	public int countRows() {
		Cursor c = rows();
		int result = c.getCount();
		c.close();
		return result;
	}

	/**
	 * The proximity choice of the row at position, counted from the oldest.
	 */
	public String getProxData(int position) {
		Cursor c = rows();
		c.moveToPosition(position);
		String result = c.getString(c.getColumnIndex(KEY_PROX));
		// The cursor is closed before returning, so each call runs a fresh query.
		c.close();
		return result;
	}
}
