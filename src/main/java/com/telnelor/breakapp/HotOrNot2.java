package com.telnelor.breakapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The log database LogDb: each stage or route the user chose, newest last, with its name, route
 * number, latitude and longitude as TEXT. A route search stores 999999 as its latitude.
 */
public class HotOrNot2 {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "terminal_name";
	public static final String KEY_RTNUM = "route_number";
	public static final String KEY_LAT = "lattitude";
	public static final String KEY_LON = "longitude";

	private static final String DATABASE_NAME = "LogDb";
	private static final String DATABASE_TABLE = "Terminals";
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
					+ KEY_NAME + " TEXT NOT NULL, " + KEY_RTNUM + " TEXT NOT NULL, "
					+ KEY_LAT + " TEXT NOT NULL, " + KEY_LON + " TEXT NOT NULL);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public HotOrNot2(Context c) {
		ourContext = c;
	}

	public HotOrNot2 open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	/**
	 * Returns the new _id, or -1 if the insert fails, e.g. when any argument is null.
	 */
	public long createEntry(String terminal_name, String RTNum, String Lat, String Lon) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, terminal_name);
		cv.put(KEY_RTNUM, RTNum);
		cv.put(KEY_LAT, Lat);
		cv.put(KEY_LON, Lon);
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}

	/**
	 * Every logged row, oldest first; the caller closes the cursor.
	 */
	public Cursor getCursor() {
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
		return ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, KEY_ROWID);
	}

	public int countRows() {
		Cursor c = getCursor();
		int result = c.getCount();
		c.close();
		return result;
	}

	// The value of a column in the row at position, counted from the oldest
	private String at(int position, String column) {
		Cursor c = getCursor();
		c.moveToPosition(position);
		String result = c.getString(c.getColumnIndex(column));
		c.close();
		return result;
	}

	public String getNameData(int position) {
		return at(position, KEY_NAME);
	}

	public String getRouteData(int position) {
		return at(position, KEY_RTNUM);
	}

	public double getLatData(int position) {
		return Double.parseDouble(at(position, KEY_LAT));
	}

	public double getLonData(int position) {
		return Double.parseDouble(at(position, KEY_LON));
	}
}
