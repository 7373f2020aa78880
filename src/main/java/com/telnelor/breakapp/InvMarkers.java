/*
 * Keeps terminal markers in an SQLite database file named InvMarkersDb, seeded from a packaged
 * asset, and reads them back one field at a time. A caller constructs it with a Context, calls
 * open() before any query or insert, and calls close() afterwards. open() builds the nested
 * DbHelper, copies the asset over a missing database file, and keeps the writable handle in
 * ourDatabase, which the other methods use. The position readers each run a fresh query over the
 * whole Terminals table, or over the rows whose route_number equals a given text. They move a
 * cursor to a zero-based position and return one column, so countRows or countRowsRT gives the
 * range of valid positions.
 */
package com.telnelor.breakapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InvMarkers {
	/**
	 * Column names of the Terminals table; ListDatActivity queries the same literal names,
	 * including "lattitude", so a rename here must be made there as well.
	 */
	public static final String KEY_ROWID = "_id";  
	public static final String KEY_NAME = "terminal_name";  
	public static final String KEY_RTNUM = "route_number";
	public static final String KEY_LAT = "lattitude";
	public static final String KEY_LON = "longitude";
	
	
	private static final String DATABASE_NAME = "InvMarkersDb";
	private static final String DATABASE_TABLE = "Terminals";
	/**
	 * Raising this number makes the helper run onUpgrade on an existing file, which drops the
	 * table and every row in it.
	 */
	private static final int DATABASE_VERSION = 1;
	
	
	/**
	 * Set by open(); close() goes through it, so open() must have run first.
	 */
	private DbHelper ourHelper;
	private final Context ourContext; 
	private SQLiteDatabase ourDatabase;
	private DbHelper mDbHelper;
	/**
	 * Static and overwritten by each constructor, because the static nested DbHelper has no outer
	 * instance and reaches the assets and the database path through this field; the Context given
	 * to the most recently constructed instance is the one used.
	 */
	private static Context mContext;
	
	private static class DbHelper extends SQLiteOpenHelper {
		
		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
	    public void onCreate(SQLiteDatabase db) {
	        // Runs only when the helper finds a new, empty file; all four value columns are TEXT
	        // NOT NULL, so coordinates are stored as text and converted when read.
	        db.execSQL(
	        		"CREATE TABLE " + DATABASE_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
	        		KEY_NAME + " TEXT NOT NULL, " +
	        		KEY_RTNUM + " TEXT NOT NULL, " +
	        		KEY_LAT + " TEXT NOT NULL, " +
	        		KEY_LON + " TEXT NOT NULL" +
	        		");"
	        		);
			
	    }
		
		@Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, 
	            int newVersion) {
	        // Recreating after the drop leaves an empty table; asset rows are not copied again
	        // here.
	        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
	        onCreate(db);
	    }

			    
			  
	    /**
	     * Tests the file on disk, not the table, so an existing file without a Terminals table
	     * still counts as present and is not reseeded.
	     */
	    private boolean isDataBaseExist()	{
	        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
	        return dbFile.exists();
	    }
	 
		// Copies the bundled database from the assets over the app's database file
		private void copyDataBase() throws IOException{
			// The asset databases/InvMarkersDb must be packaged, otherwise open fails. It is
			// written to the file the helper opens, replacing the whole file.
			InputStream myInput = mContext.getAssets().open("databases/" + DATABASE_NAME);
			String outFileName = mContext.getDatabasePath(DATABASE_NAME).getPath();
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the
			// length bytes filled, so a short last chunk is written as is.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
			
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	}
	
	
	/**
	 * Does no database work; open() must be called before any query or insert.
	 */
	public InvMarkers(Context c) {
		ourContext = c;
		mContext = c;
	}
	
	/**
	 * The bundled asset is copied only when the database file does not exist yet, so rows added by
	 * createEntry are kept. A failure is logged and thrown as an SQLException.
	 */
	public InvMarkers open() throws SQLException {
		try {
			
			ourHelper = new DbHelper(mContext);
			if (!ourHelper.isDataBaseExist()) {
				// This first open creates the database file, running onCreate, so the path written
				// by copyDataBase exists; the handle is closed before the file is overwritten and
				// reopened on the copied contents just after.
				ourDatabase = ourHelper.getWritableDatabase();
				ourDatabase.close();
				ourHelper.copyDataBase();
			}
			// The handle shared by createEntry and every query below.
			ourDatabase = ourHelper.getWritableDatabase();
		}
		catch (SQLException sql) {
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
	
	
	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example when an argument
	 * is null and breaks a NOT NULL column.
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
	 * Builds one line per row with the five fields separated by spaces; a row 3, "A", "46",
	 * "-1.28", "36.82" gives "3 A 46 -1.28 36.82\n".
	 */
	public String getData() {
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
		String result = "";
		int iRow = c.getColumnIndex(KEY_ROWID);
		int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
		int lat = c.getColumnIndex(KEY_LAT);
		int lon = c.getColumnIndex(KEY_LON);
		
		
		// On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
		// does not run and "" is returned.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			result = result + c.getString(iRow) + " " + c.getString(name) + " " + c.getString(rt) + " " + c.getString(lat) + " " + c.getString(lon) + "\n";
		}
		
		c.close();
		return result;
	}
	

	/**
	 * The query has no ORDER BY, so position counts rows in the order SQLite returns them, the
	 * same set countRows counts; the valid range is 0 to countRows() - 1, and outside it the
	 * cursor sits on no row and the read throws.
	 */
	public double getLatData(int position) {
		
			String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
		    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
		    int iRow = c.getColumnIndex(KEY_ROWID);
		    int name = c.getColumnIndex(KEY_NAME);
			int rt = c.getColumnIndex(KEY_RTNUM);
		    int lat = c.getColumnIndex(KEY_LAT);
		    int lon = c.getColumnIndex(KEY_LON);
		    c.moveToPosition(position);
		    // getDouble converts the stored text, so "-1.28" gives -1.28, while text that is not a
		    // number reads as 0.0.
		    double result = (c.getDouble(lat));  
		    c.close();
		    return result;	
	}

	/**
	 * Same positioning rule as getLatData, returning the terminal_name text.
	 */
	public String getNameData(int position) {
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    String result = (c.getString(name));  
	    c.close();
	    return result;	
	}
	
	/**
	 * Same positioning rule as getLatData, returning the route_number text.
	 */
	public String getRouteData(int position) {
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    String result = (c.getString(rt));  
	    c.close();
	    return result;	
	}
	
	/**
	 * Position counts only rows whose route_number equals ChsNum as text, so "46" matches "46" but
	 * not "046"; countRowsRT with the same ChsNum gives the upper bound.
	 */
	public double getLatDataRT(int position, String ChsNum) {
		
		String[] route = new String[1];
		// The route is bound as a selection argument rather than joined into the SQL; a null
		// ChsNum becomes the text "null".
		route[0] = String.valueOf(ChsNum);
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, "route_number = ?", route, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    double result = (c.getDouble(lat));  
	    c.close();
	    return result;	
	}
	
	public String getNameDataRT(int position, String ChsNum) {
		
		String[] route = new String[1];
		route[0] = String.valueOf(ChsNum);
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, "route_number = ?", route, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    String result = (c.getString(name));  
	    c.close();
	    return result;	
	}
	
	public double getLonDataRT(int position, String ChsNum) {
		
		String[] route = new String[1];
		route[0] = String.valueOf(ChsNum);
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, "route_number = ?", route, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    double result = (c.getDouble(lon));  
	    c.close();
	    return result;	
	}
	
	/**
	 * Counts the same row set the RT readers position over, so its result minus one is their
	 * largest valid position.
	 */
	public int countRowsRT(String ChsNum) {
		
		String[] route = new String[1];
		route[0] = String.valueOf(ChsNum);
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, "route_number = ?", route, null, null, null);
	    int result = c.getCount();
	    c.close();
	    return result;	
	}

	/**
	 * Same positioning rule as getLatData, returning the longitude converted to double.
	 */
	public double getLonData(int position) {
		
		String[] columns = new String[] {KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON};
	    Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
	    int iRow = c.getColumnIndex(KEY_ROWID);
	    int name = c.getColumnIndex(KEY_NAME);
		int rt = c.getColumnIndex(KEY_RTNUM);
	    int lat = c.getColumnIndex(KEY_LAT);
	    int lon = c.getColumnIndex(KEY_LON);
	    c.moveToPosition(position);
	    double result = (c.getDouble(lon));  
	    c.close();
	    return result;
	}

	public int countRows() {
		
        String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_RTNUM, KEY_LAT, KEY_LON };
        Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
        int result = c.getCount();
        c.close();
        return result;
	}
	
	
}
