/*
 * Lists terminals from the Terminals table with their route numbers, narrows the list as the user
 * types, and records a tapped terminal before opening DrawIcons. Rows come from getDirectoryList1,
 * which opens a HotOrNot and queries its ourDatabase, either for every row or for names containing
 * the typed text. The FilterQueryProvider set on adapter2 calls it again on each edit of edt.
 * Search intents delivered through onNewIntent go to handleIntent: a view intent restarts this
 * activity with its data, and a search shows a count toast and swaps in a new adapter over the
 * matching rows. A tap in the list built by onCreate reads the row from adapter2 and stores it
 * through HotOrNot2.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

public class ListDatActivity extends Activity{
	
	ListView L1;
	EditText edt;
	public static String AUTHORITY="com.telnelor.breakapp.ListDatActivity";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY+ "/MatatuDb");
	SimpleCursorAdapter adapter2;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listdat);
		L1 = findViewById(R.id.listView1);
		edt = findViewById(R.id.editText1);
		HotOrNot info = new HotOrNot(this);
		info.open();
		String[] from = new String[] {"terminal_name"	,"route_number"};
		
	    // A null constraint makes getDirectoryList1 return every row, so the list starts
	    // unfiltered.
	    final Cursor mcrs= getDirectoryList1(null);
		int[] to  = new int[] { android.R.id.text1, android.R.id.text2 };
		adapter2 = new SimpleCursorAdapter(this,
				android.R.layout.two_line_list_item, mcrs, from, to);
		
		// Each filter request runs a new query through getDirectoryList1 on the filter's worker
		// thread, and the adapter then swaps the returned cursor in for the old one.
		adapter2.setFilterQueryProvider(new FilterQueryProvider() {
			public Cursor runQuery(CharSequence constraint) {
				return getDirectoryList1(constraint);
			}
		});
		
	    
		L1.setFastScrollEnabled(true);
		L1.setTextFilterEnabled(true);
		edt.setEnabled(true);
		edt.addTextChangedListener(filterTextWatcher);
		L1.setAdapter(adapter2);
		L1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> av, View view, int position,
	                long id) {
	        	// Runs before DrawIcons starts, so the tapped row is already stored when that
	        	// screen opens.
	        	EnterLogData(position);
	        	Intent intent = new Intent(ListDatActivity.this, DrawIcons.class);
	        	startActivity(intent);
	        }
	    }); 
		
		// Closes only the HotOrNot opened in this method; the list cursors come from the separate
		// instances opened in getDirectoryList1.
		info.close();
		
	}
	
	private TextWatcher filterTextWatcher = new TextWatcher() {

	    public void onTextChanged(CharSequence s, int start, int before, int count){}
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){}

	    // Each edit passes the whole current text; clearing the box gives a zero-length
	    // constraint, which brings back all rows.
	    public void afterTextChanged(Editable s) {
	    	// The cast holds because both adapters this activity sets on the list are
	    	// SimpleCursorAdapter instances.
	    	SimpleCursorAdapter filterAdapter = (SimpleCursorAdapter) L1.getAdapter();
	        filterAdapter.getFilter().filter(s.toString());
	    }

	};
	
	@Override
	protected void onNewIntent(Intent intent) {
	    handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
	    
	    if (Intent.ACTION_VIEW.equals(intent.getAction())) {
	        // relaunches this activity with the intent's data
	        Intent wordIntent = new Intent(this, ListDatActivity.class);
	        wordIntent.setData(intent.getData());
	        startActivity(wordIntent);
	        // Finishing leaves only the relaunched copy, which carries the intent's data.
	        finish();
	    } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
	        // handles a search query
	        String query = intent.getStringExtra(SearchManager.QUERY);
	        showResults(query);
	    }
	}
	
	private void showResults(String query) {    
	    // The stages whose name contains the query, as the filter box finds them
	    final Cursor cursor = getDirectoryList1(query);
	    
	    // The message is shown as a toast: written into edt, it would filter the list by itself.
	    if (cursor == null) {
	        // There are no results
	        Toast.makeText(this, getString(R.string.no_results, new Object[] {query}),
	                Toast.LENGTH_LONG).show();
	    } else {
	        // getQuantityString picks the plural form from count and formats it with count and
	        // query, so count 1 and count 5 can read differently.
	        int count = cursor.getCount();
	        String countString = getResources().getQuantityString(R.plurals.search_results,
	                count, new Object[] {count, query});
	        Toast.makeText(this, countString, Toast.LENGTH_LONG).show();
	            
	        // Specify the columns we want to display in the result
	        String[] from = new String[] { 
	        		"terminal_name", 
	        		"route_number",
	        		};
	        
	        // Specify the corresponding layout elements where we want the columns to go
	        int[] to = new int[] { 
	                android.R.id.text1,
	                android.R.id.text2,
	        		};
	        
	        // Create a simple cursor adapter for the results
	        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
	                                              android.R.layout.two_line_list_item,
	                                              cursor,
	                                              from,
	                                              to);
	        // Replaces adapter2 as the list's adapter, and the listener below replaces the one set
	        // in onCreate.
	        L1.setAdapter(adapter);
	        
	        // Define the on-click listener for the list items
	        L1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                // Reopen this activity with the Uri of the clicked item
	                Intent wordIntent = new Intent(getApplicationContext(), ListDatActivity.class);
	                // id is the row's _id value, which SimpleCursorAdapter reports as the item id.
	                Uri data = Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
	                wordIntent.setData(data);
	                startActivity(wordIntent);
	            }         
	        });         
	    }  
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        SearchManager searchManager =
               (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        return true;
    }
 
   /**
    * Opens a new HotOrNot on each call and returns a cursor over its ourDatabase with the five
    * Terminals columns.
    */
   public Cursor getDirectoryList1(CharSequence constraint) {
	   HotOrNot info = new HotOrNot(this);
	    info.open();	    
	  SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
	   queryBuilder.setTables("Terminals");
	   
	    Cursor cursor;
	    
	    String[] columns = new String[] {"_id", "terminal_name", "route_number", "lattitude", "longitude"};
	    
						        
						     // null and "" both select the unfiltered query over the whole table.
						     if (constraint == null  || constraint.length() == 0){
								cursor = queryBuilder.query(info.ourDatabase, columns, null,
							            null, null, null, null);
					    			
					    		} else {
					    			String whereClause = "terminal_name" + " like ? ";
					    			// The text is bound as an argument and wrapped in %, so "ab"
					    			// matches any name containing "ab"; SQLite LIKE ignores ASCII
					    			// case, and % or _ typed by the user act as wildcards.
					    			String value = "%"+constraint.toString()+"%";
					    			String[] All = new String[] { value};
					    			cursor = info.ourDatabase.query("Terminals", columns, whereClause, All, null, null, null);
				    					    			
					    		}
					return cursor;
	   
	   
}
	
	
   // Stores the clicked terminal in the log database and shows it in a toast
   private void EnterLogData(int position) {
	   	HotOrNot2 info2 = new HotOrNot2(this);
	   	info2.open();
	   	 
	   String TermName =null, RTNumber = null, LAT = null, LON = null;
	   // getItem moves adapter2's cursor to position and returns it; if it returns null, all four
	   // values stay null and are passed to createEntry as they are.
	   Cursor cc =  (Cursor) adapter2.getItem(position);
	   if(cc!=null){
	   	TermName=cc.getString(cc.getColumnIndex("terminal_name"));
	   	RTNumber=cc.getString(cc.getColumnIndex("route_number"));
		LAT=cc.getString(cc.getColumnIndex("lattitude"));
		LON=cc.getString(cc.getColumnIndex("longitude"));
	   	
	   }
	    
	    	info2.createEntry(TermName , RTNumber, LAT, LON);
	    Context context = getApplicationContext();
		// For a row named "A" on route "46" the toast reads "Area is A Route Number is 46".
		CharSequence text = "Area is " + TermName + " Route Number is " + RTNumber;
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	
	// The log database is opened and closed once per tap.
	info2.close();
   }

   
}
