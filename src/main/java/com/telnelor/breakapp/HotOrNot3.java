/*
 * Wraps a SQLite table of route numbers, names, destinations, peak and off-peak times and peak and
 * off-peak costs. open() seeds the database file from an asset on first use and keeps one writable
 * handle in ourDatabase, which every other method reads or writes until close(). Each
 * get...Data(position) method runs a fresh query over all rows, moves to one position and returns
 * one column. The ...RT variants do the same over only the rows whose route number matches a LIKE
 * pattern. countRowsRT gives the count that bounds those positions, and the two cursor methods
 * hand open cursors to the caller.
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

public class HotOrNot3 {
	
	/**
	 * Column names of the terminals table; they must match the CREATE TABLE in DbHelper.onCreate
	 * and the schema inside the bundled asset, since every query selects columns by these names.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_RTNUM = "route_number";
	public static final String KEY_NAME = "route_name";
	public static final String KEY_DEST = "destination";
	public static final String KEY_TIME1 = "peak_time";
	public static final String KEY_TIME2 = "offpeak_time";
	public static final String KEY_COST1 = "peak_cost";
	public static final String KEY_COST2 = "offpeak_cost";
	
	/**
	 * File name under the app's databases directory, and also the asset name that copyDataBase
	 * reads.
	 */
	private static final String DATABASE_NAME = "Routeinfo";
	static final String DATABASE_TABLE = "terminals";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on a file with a lower stored version,
	 * which drops and recreates the table empty, discarding both copied and inserted rows.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static, so the context of the most recently constructed instance is the one DbHelper uses
	 * for file paths and assets.
	 */
	private static Context mContext;
	private DbHelper ourHelper;
	private final Context ourContext;
	/**
	 * Null until open() succeeds; every query and insert goes through this handle.
	 */
	SQLiteDatabase ourDatabase;
	
	public HotOrNot3(Context c){
		ourContext = c;
		mContext =  c;
	}
	
	private DbHelper mDbHelper;
	
	// opening the data base, replacing it with the copy bundled in the assets
	public HotOrNot3 open() throws SQLException {
		try{
			ourHelper = new DbHelper(mContext);
			// The bundled asset is copied only while the file does not exist yet, so rows added
			// with createEntry are kept by later opens.
			if (!ourHelper.isDataBaseExist()) {
				// Opening once makes SQLiteOpenHelper create the file at the database path,
				// running onCreate; closing it before the copy lets copyDataBase overwrite that
				// file with the asset bytes.
				ourDatabase = ourHelper.getWritableDatabase();
				ourDatabase.close();
				ourHelper.copyDataBase();
			}
			// This open reads the freshly copied file on first use, or the existing file on later
			// runs.
			ourDatabase = ourHelper.getWritableDatabase();
		}catch(SQLException e){
			Log.e("log_tag", "Can not open database");
			throw e;
		}catch (IOException e) {
            Log.e("log_tag", "Can not copy initial database");
            // The IOException is wrapped so callers of open() handle a single SQLException type.
            throw new SQLException("Can not copy initial database", e);
		}

	    // A failure is logged and thrown, so a returned helper always has an open database.
	    return this;
	}
	
	
	public void close(){
		// Requires a prior open(), since ourHelper is only assigned there; closing the helper
		// closes the database it opened, so later queries need another open().
		ourHelper.close();
	}
	
	
	/**
     * Create a new route entry.
     * 
     * @return the row ID of the newly created route, or -1 on error
     */
    public long createEntry(String RTNum, String Name, String Dest, String Time1, String Time2, String Cost1, String Cost2) {
        // Every column is declared NOT NULL, so a null argument makes insert fail and return -1
        // instead of throwing.
        ContentValues cv = new ContentValues();
        cv.put(KEY_RTNUM, RTNum);
        cv.put(KEY_NAME, Name);
        cv.put(KEY_DEST, Dest);
        cv.put(KEY_TIME1, Time1);
        cv.put(KEY_TIME2, Time2);
        cv.put(KEY_COST1, Cost1);
        cv.put(KEY_COST2, Cost2);
        // _id is left out so SQLite assigns the next AUTOINCREMENT value, which insert returns.
        return ourDatabase.insert(DATABASE_TABLE, null, cv);
    }
    
    
 
    
	public String getData(){
		// or we can actually specify what columns we are using....
		String[] columns = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		// No selection and no ORDER BY, so every row comes back in whatever order SQLite yields.
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);
		
		String result = "";
		
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iRtnum = c.getColumnIndex(KEY_RTNUM);
		int iName = c.getColumnIndex(KEY_NAME);
		int iDest = c.getColumnIndex(KEY_DEST);
		int iTime1 = c.getColumnIndex(KEY_TIME1);
		int iTime2 = c.getColumnIndex(KEY_TIME2);
		int iCost1 = c.getColumnIndex(KEY_COST1);
		int iCost2 = c.getColumnIndex(KEY_COST2);
		
		// On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped and
		// the empty string is returned.
		for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			
			// Fields are space-separated in the order id, name, number, destination, peak time,
			// off-peak time, peak cost, off-peak cost, one row per line; a row with id 3 and route
			// number 46 gives a line starting "3 <name> 46".
			result = result + c.getString(iRow) + " " + c.getString(iName) + " " + c.getString(iRtnum) + " " + c.getString(iDest) + " " + c.getString(iTime1)+ " "
					+ c.getString(iTime2)+ " " + c.getString(iCost1)+ " " + c.getString(iCost2) + "\n";  
		}
		
		
		c.close();
		
		return result;
	}
	
	/**
	 * Returns the route number at a zero-based position in the full, unfiltered row list; the
	 * other getters down to getCost2Data repeat this query-move-read-close pattern for their own
	 * column.
	 */
	public String getRouteData(int position){
		
		String[] columns = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null, null);
		
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iRtnum = c.getColumnIndex(KEY_RTNUM);
		int iName = c.getColumnIndex(KEY_NAME);
		int iDest = c.getColumnIndex(KEY_DEST);
		int iTime1 = c.getColumnIndex(KEY_TIME1);
		int iTime2 = c.getColumnIndex(KEY_TIME2);
		int iCost1 = c.getColumnIndex(KEY_COST1);
		int iCost2 = c.getColumnIndex(KEY_COST2);
		
		
		// position must lie in 0..count-1; outside that range moveToPosition returns false and the
		// getString below throws.
		c.moveToPosition(position);
		String result = c.getString(iRtnum);
		
		// The cursor is closed before returning; the String already read does not depend on it.
		c.close();
		return result;
	}
	
	/**
	 * Returns route_name at position in the full row list, under the same range rule as
	 * getRouteData.
	 */
	public String getNameData(int position){
		
		String[] columns2 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns2, null, null, null, null, null, null);
		
		int iRow1 = c.getColumnIndex(KEY_ROWID);
		int iRtnum1 = c.getColumnIndex(KEY_RTNUM);
		int iName1 = c.getColumnIndex(KEY_NAME);
		int iDest1 = c.getColumnIndex(KEY_DEST);
		int iTime11 = c.getColumnIndex(KEY_TIME1);
		int iTime21 = c.getColumnIndex(KEY_TIME2);
		int iCost11 = c.getColumnIndex(KEY_COST1);
		int iCost21 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iName1);
		
		c.close();
		
		return result;
	}
	
	/**
	 * Returns destination at position in the full row list, under the same range rule.
	 */
	public String getDestData(int position){
		
		String[] columns3 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns3, null, null, null, null, null, null);
		
		int iRow2 = c.getColumnIndex(KEY_ROWID);
		int iRtnum2 = c.getColumnIndex(KEY_RTNUM);
		int iName2 = c.getColumnIndex(KEY_NAME);
		int iDest2 = c.getColumnIndex(KEY_DEST);
		int iTime12 = c.getColumnIndex(KEY_TIME1);
		int iTime22 = c.getColumnIndex(KEY_TIME2);
		int iCost12 = c.getColumnIndex(KEY_COST1);
		int iCost22 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iDest2);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns peak_time at position in the full row list, under the same range rule.
	 */
	public String getTime1Data(int position){
		
		String[] columns4 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns4, null, null, null, null, null, null);
		
		int iRow3 = c.getColumnIndex(KEY_ROWID);
		int iRtnum3 = c.getColumnIndex(KEY_RTNUM);
		int iName3 = c.getColumnIndex(KEY_NAME);
		int iDest3 = c.getColumnIndex(KEY_DEST);
		int iTime13 = c.getColumnIndex(KEY_TIME1);
		int iTime23 = c.getColumnIndex(KEY_TIME2);
		int iCost13 = c.getColumnIndex(KEY_COST1);
		int iCost23 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iTime13);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns offpeak_time at position in the full row list, under the same range rule.
	 */
	public String getTime2Data(int position){
		
		String[] columns5 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns5, null, null, null, null, null, null);
		
		int iRow4 = c.getColumnIndex(KEY_ROWID);
		int iRtnum4 = c.getColumnIndex(KEY_RTNUM);
		int iName4 = c.getColumnIndex(KEY_NAME);
		int iDest4 = c.getColumnIndex(KEY_DEST);
		int iTime14 = c.getColumnIndex(KEY_TIME1);
		int iTime24 = c.getColumnIndex(KEY_TIME2);
		int iCost14 = c.getColumnIndex(KEY_COST1);
		int iCost24 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iTime24);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns peak_cost at position in the full row list, under the same range rule.
	 */
	public String getCost1Data(int position){
		
		String[] columns6 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns6, null, null, null, null, null, null);
		
		int iRow5 = c.getColumnIndex(KEY_ROWID);
		int iRtnum5 = c.getColumnIndex(KEY_RTNUM);
		int iName5 = c.getColumnIndex(KEY_NAME);
		int iDest5 = c.getColumnIndex(KEY_DEST);
		int iTime15 = c.getColumnIndex(KEY_TIME1);
		int iTime25 = c.getColumnIndex(KEY_TIME2);
		int iCost15 = c.getColumnIndex(KEY_COST1);
		int iCost25 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iCost15);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns offpeak_cost at position in the full row list, under the same range rule.
	 */
	public String getCost2Data(int position){
		
		String[] columns7 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME1, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns7, null, null, null, null, null, null);
		
		int iRow6 = c.getColumnIndex(KEY_ROWID);
		int iRtnum6 = c.getColumnIndex(KEY_RTNUM);
		int iName6 = c.getColumnIndex(KEY_NAME);
		int iDest6 = c.getColumnIndex(KEY_DEST);
		int iTime16 = c.getColumnIndex(KEY_TIME1);
		int iTime26 = c.getColumnIndex(KEY_TIME2);
		int iCost16 = c.getColumnIndex(KEY_COST1);
		int iCost26 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iCost26);
		
		c.close();
		return result;
	}
	
		
	/**
	 * Like getRouteData, but position indexes only the rows whose route_number matches ChsNum; the
	 * value is passed as a bound argument rather than spliced into the SQL text.
	 */
	public String getRouteDataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		// SQLite LIKE is case-insensitive for ASCII and treats % and _ as wildcards, so "46"
		// matches only rows equal to 46, while "4%" also matches 40 and 46.
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iRtnum = c.getColumnIndex(KEY_RTNUM);
		int iName = c.getColumnIndex(KEY_NAME);
		int iDest = c.getColumnIndex(KEY_DEST);
		int iTime1 = c.getColumnIndex(KEY_TIME1);
		int iTime2 = c.getColumnIndex(KEY_TIME2);
		int iCost1 = c.getColumnIndex(KEY_COST1);
		int iCost2 = c.getColumnIndex(KEY_COST2);
		
		
		// Positions count within the matches: if countRowsRT(ChsNum) returns 3, positions 0 to 2
		// are readable and any other value throws on the read.
		c.moveToPosition(position);
		String result = c.getString(iRtnum);
		
		c.close();
		
		return result;
	}
	
	/**
	 * Returns route_name at position among rows matching ChsNum, with the same LIKE filter and
	 * range rule as getRouteDataRT.
	 */
	public String getNameDataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns2 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns2, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow1 = c.getColumnIndex(KEY_ROWID);
		int iRtnum1 = c.getColumnIndex(KEY_RTNUM);
		int iName1 = c.getColumnIndex(KEY_NAME);
		int iDest1 = c.getColumnIndex(KEY_DEST);
		int iTime11 = c.getColumnIndex(KEY_TIME1);
		int iTime21 = c.getColumnIndex(KEY_TIME2);
		int iCost11 = c.getColumnIndex(KEY_COST1);
		int iCost21 = c.getColumnIndex(KEY_COST2);
		
		c.moveToPosition(position);
		String result = c.getString(iName1);
		
		c.close();
		
		return result;
	}
	
	/**
	 * Returns destination at position among rows matching ChsNum, with the same filter and range
	 * rule.
	 */
	public String getDestDataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns3 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns3, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow2 = c.getColumnIndex(KEY_ROWID);
		int iRtnum2 = c.getColumnIndex(KEY_RTNUM);
		int iName2 = c.getColumnIndex(KEY_NAME);
		int iDest2 = c.getColumnIndex(KEY_DEST);
		int iTime12 = c.getColumnIndex(KEY_TIME1);
		int iTime22 = c.getColumnIndex(KEY_TIME2);
		int iCost12 = c.getColumnIndex(KEY_COST1);
		int iCost22 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iDest2);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns peak_time at position among rows matching ChsNum, with the same filter and range
	 * rule.
	 */
	public String getTime1DataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns4 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns4, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow3 = c.getColumnIndex(KEY_ROWID);
		int iRtnum3 = c.getColumnIndex(KEY_RTNUM);
		int iName3 = c.getColumnIndex(KEY_NAME);
		int iDest3 = c.getColumnIndex(KEY_DEST);
		int iTime13 = c.getColumnIndex(KEY_TIME1);
		int iTime23 = c.getColumnIndex(KEY_TIME2);
		int iCost13 = c.getColumnIndex(KEY_COST1);
		int iCost23 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iTime13);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns offpeak_time at position among rows matching ChsNum, with the same filter and range
	 * rule.
	 */
	public String getTime2DataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns5 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns5, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow4 = c.getColumnIndex(KEY_ROWID);
		int iRtnum4 = c.getColumnIndex(KEY_RTNUM);
		int iName4 = c.getColumnIndex(KEY_NAME);
		int iDest4 = c.getColumnIndex(KEY_DEST);
		int iTime14 = c.getColumnIndex(KEY_TIME1);
		int iTime24 = c.getColumnIndex(KEY_TIME2);
		int iCost14 = c.getColumnIndex(KEY_COST1);
		int iCost24 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iTime24);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns peak_cost at position among rows matching ChsNum, with the same filter and range
	 * rule.
	 */
	public String getCost1DataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns6 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns6, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow5 = c.getColumnIndex(KEY_ROWID);
		int iRtnum5 = c.getColumnIndex(KEY_RTNUM);
		int iName5 = c.getColumnIndex(KEY_NAME);
		int iDest5 = c.getColumnIndex(KEY_DEST);
		int iTime15 = c.getColumnIndex(KEY_TIME1);
		int iTime25 = c.getColumnIndex(KEY_TIME2);
		int iCost15 = c.getColumnIndex(KEY_COST1);
		int iCost25 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iCost15);
		
		c.close();
		return result;
	}
	
	/**
	 * Returns offpeak_cost at position among rows matching ChsNum, with the same filter and range
	 * rule.
	 */
	public String getCost2DataRT(int position, String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns7 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns7, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		int iRow6 = c.getColumnIndex(KEY_ROWID);
		int iRtnum6 = c.getColumnIndex(KEY_RTNUM);
		int iName6 = c.getColumnIndex(KEY_NAME);
		int iDest6 = c.getColumnIndex(KEY_DEST);
		int iTime16 = c.getColumnIndex(KEY_TIME1);
		int iTime26 = c.getColumnIndex(KEY_TIME2);
		int iCost16 = c.getColumnIndex(KEY_COST1);
		int iCost26 = c.getColumnIndex(KEY_COST2);
		
		
		c.moveToPosition(position);
		String result = c.getString(iCost26);
		
		c.close();
		return result;
	}
	
	
	/**
	 * Counts rows with the same LIKE filter as the ...RT getters, giving the exclusive upper bound
	 * for their position argument; returns 0 when nothing matches.
	 */
	public int countRowsRT(String ChsNum){
		
		String[] Rnum = new String [1];
		Rnum[0] = ChsNum;
		String[] columns8 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor ic = ourDatabase.query(DATABASE_TABLE, columns8, KEY_RTNUM + " like ?", Rnum, null, null, null);
		
		
		int result = ic.getCount();
		
		ic.close();
		
		return result;
	}

	
	/**
	 * Returns an open cursor over every row and column; the caller owns it, must close it, and can
	 * only read it while ourDatabase stays open.
	 */
	public Cursor getCursor(){
		String[] columns8 = new String [] {KEY_ROWID, KEY_RTNUM, KEY_NAME, KEY_DEST, KEY_TIME1, KEY_TIME2, KEY_COST1, KEY_COST2};
		
		Cursor c1 = ourDatabase.query(DATABASE_TABLE, columns8, null, null, null, null, null);
		return c1;
	}
	
	// one row per distinct route number
	public Cursor getMatatuCursor(){
		String[] columns2 = new String [] {KEY_ROWID, KEY_RTNUM};
		
		// GROUP BY route_number collapses rows sharing a number into one result row, and each
		// group's _id comes from one of its rows; keeping an _id column lets the cursor back
		// Android cursor adapters.
		Cursor c1 = ourDatabase.query(DATABASE_TABLE, columns2, null, null, KEY_RTNUM, null, null);
		return c1;
	}

	
    /**
     * SQLiteOpenHelper bound to DATABASE_NAME and DATABASE_VERSION; its file helpers read the
     * outer static mContext, so a HotOrNot3 must be constructed before they run.
     */
    private static class DbHelper extends SQLiteOpenHelper {   
        // the constructor 
        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
       
        // this is the SQLite code
        @Override
		public void onCreate(SQLiteDatabase db) {
        	// Schema for a brand-new file; in open() this runs on the empty file just before the
        	// asset overwrites it, so afterwards queries see the asset's schema. Times and costs
        	// are TEXT, so the getters return them exactly as stored.
        	String newTableQueryString = "CREATE TABLE " +
                    DATABASE_TABLE +
                    " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "route_number TEXT NOT NULL, " +
                    "route_name TEXT NOT NULL, " +
                    "destination TEXT NOT NULL, " +
                    "peak_time TEXT NOT NULL, " +
					"offpeak_time TEXT NOT NULL, " +
                    "peak_cost TEXT NOT NULL, " +
                    "offpeak_cost TEXT NOT NULL);";
            //Execute the query.
            db.execSQL(newTableQueryString);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Dropping the table before onCreate discards every row on an upgrade.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);	
			onCreate(db);	
		}
		
		private boolean isDataBaseExist(){
			// Tests only that the file exists, not that it holds the expected table.
			File dbFile = mContext.getDatabasePath(DATABASE_NAME);
			return dbFile.exists();
		}
		
		private void copyDataBase()throws IOException{
			// The asset must exist under databases/ with exactly DATABASE_NAME, or open() fails.
			// It is written to the file the helper opens.
			InputStream myInput = mContext.getAssets().open("databases/" + DATABASE_NAME);
			// The same path isDataBaseExist checks, so after one successful copy later opens skip
			// copying.
			String outFileName = mContext.getDatabasePath(DATABASE_NAME).getPath();
			OutputStream myOutput = new FileOutputStream(outFileName);
			// Transfering bytes from Inputfile to Outpuffile
			byte[] buffer = new byte [1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; for example, a 5000-byte
			// asset is copied as four 1024-byte chunks and one final chunk of 904 bytes.
			while((length = myInput.read(buffer))> 0)
			{
				myOutput.write(buffer, 0, length);
			}
			// Closing the input and output files 
			myOutput.flush();
			// Flushing and closing the output before the next getWritableDatabase ensures SQLite
			// opens the complete copied file.
			myOutput.close();
			myInput.close();
		}
		
	}

}
