package com.telnelor.breakapp;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps the SQLite database MatatuDb, table Terminals: the stages, each with its name, route
 * number, latitude and longitude, all stored as TEXT. The first open() fills it from the
 * bundled copy.
 */
public class HotOrNot {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "terminal_name";
	public static final String KEY_RTNUM = "route_number";
	public static final String KEY_LAT = "lattitude";
	public static final String KEY_LON = "longitude";

	private static final String DATABASE_NAME = "MatatuDb";
	static final String DATABASE_TABLE = "Terminals";
	private static final int DATABASE_VERSION = 1;
	// The stage table; HotOrNot2 logs the chosen stage in a table of the same shape.
	static final String[] COLUMNS = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	static final String CREATE_TABLE = "CREATE TABLE " + DATABASE_TABLE
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_NAME + " TEXT NOT NULL, "
			+ KEY_RTNUM + " TEXT NOT NULL, " + KEY_LAT + " TEXT NOT NULL, " + KEY_LON + " TEXT NOT NULL);";

	private DbHelper ourHelper;
	// ListDatActivity queries this directly.
	SQLiteDatabase ourDatabase;
	private static Context mContext;

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}

		// Copies the bundled database from the assets over the file the helper opens
		private void copyDataBase() throws IOException {
			InputStream myInput = mContext.getAssets().open("databases/" + DATABASE_NAME);
			OutputStream myOutput = new FileOutputStream(mContext.getDatabasePath(DATABASE_NAME));
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	}

	public HotOrNot(Context c) {
		mContext = c;
	}

	public HotOrNot open() throws SQLException {
		try {
			ourHelper = new DbHelper(mContext);
			// Copied only once, so no open connection of another instance reads a file being
			// overwritten.
			if (!mContext.getDatabasePath(DATABASE_NAME).exists()) {
				// Opening once creates the databases directory the copy writes into.
				ourDatabase = ourHelper.getWritableDatabase();
				ourDatabase.close();
				ourHelper.copyDataBase();
			}
			ourDatabase = ourHelper.getWritableDatabase();
		} catch (SQLException sql) {
			Log.e("log_tag", "Can not open database");
			throw sql;
		} catch (IOException e) {
			Log.e("log_tag", "Can not copy initial database");
			throw new SQLException("Can not copy initial database", e);
		}
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	// All rows, or with a route only those whose route_number equals it exactly
	private Cursor rows(String ChsNum) {
		if (ChsNum == null) {
			return ourDatabase.query(DATABASE_TABLE, COLUMNS, null, null, null, null, null);
		}
		return ourDatabase.query(DATABASE_TABLE, COLUMNS, KEY_RTNUM + " = ?", new String[] {ChsNum}, null, null, null);
	}

	// The value of a column in the row at position of rows(ChsNum)
	private String at(int position, String ChsNum, String column) {
		Cursor c = rows(ChsNum);
		c.moveToPosition(position);
		String result = c.getString(c.getColumnIndex(column));
		c.close();
		return result;
	}

	public int countRows() {
		return countRowsRT(null);
	}

	public double getLatData(int position) {
		return Double.parseDouble(at(position, null, KEY_LAT));
	}

	public double getLonData(int position) {
		return Double.parseDouble(at(position, null, KEY_LON));
	}

	/**
	 * Number of stages on this exact route; bounds the position for the RT getters.
	 */
	public int countRowsRT(String ChsNum) {
		Cursor c = rows(ChsNum);
		int result = c.getCount();
		c.close();
		return result;
	}

	public String getNameDataRT(int position, String ChsNum) {
		return at(position, ChsNum, KEY_NAME);
	}

	public double getLatDataRT(int position, String ChsNum) {
		return Double.parseDouble(at(position, ChsNum, KEY_LAT));
	}

	public double getLonDataRT(int position, String ChsNum) {
		return Double.parseDouble(at(position, ChsNum, KEY_LON));
	}
}
