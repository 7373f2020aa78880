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
	private static final String DATABASE_NAME = "LogDb";
	// The table has HotOrNot's shape, and its columns go by HotOrNot's KEY_ names.
	private static final String DATABASE_TABLE = HotOrNot.DATABASE_TABLE;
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
			db.execSQL(HotOrNot.CREATE_TABLE);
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
		cv.put(HotOrNot.KEY_NAME, terminal_name);
		cv.put(HotOrNot.KEY_RTNUM, RTNum);
		cv.put(HotOrNot.KEY_LAT, Lat);
		cv.put(HotOrNot.KEY_LON, Lon);
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}

	/**
	 * Every logged row, oldest first; the caller closes the cursor.
	 */
	public Cursor getCursor() {
		return ourDatabase.query(DATABASE_TABLE, HotOrNot.COLUMNS, null, null, null, null, HotOrNot.KEY_ROWID);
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
		return at(position, HotOrNot.KEY_NAME);
	}

	public String getRouteData(int position) {
		return at(position, HotOrNot.KEY_RTNUM);
	}

	public double getLatData(int position) {
		return Double.parseDouble(at(position, HotOrNot.KEY_LAT));
	}

	public double getLonData(int position) {
		return Double.parseDouble(at(position, HotOrNot.KEY_LON));
	}
}
