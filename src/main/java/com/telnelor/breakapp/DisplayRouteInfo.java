/*
 * Fills a route table screen: the newest row of HotOrNot2 names the route, and the HotOrNot3 rows
 * for that route are written into seven text views.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DisplayRouteInfo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.table);

		// The seven views are filled in the loop below, so a route with no HotOrNot3 rows leaves
		// them as the layout defines them.
		TextView TRoute = findViewById(R.id.routeValue);
		TextView TName = findViewById(R.id.terminal);
		TextView TDest = findViewById(R.id.destination);
		TextView TTime1 = findViewById(R.id.time1);
		TextView TCost2 = findViewById(R.id.cost2);
		TextView TCost1 = findViewById(R.id.cost1);
		TextView TTime2 = findViewById(R.id.time2);


		String Route;
		String Name;
		String Dest;
		String Time1;
		String Time2;
		String Cost1;
		String Cost2;

		// countRows and getRouteData only run between open and close, so the helper is closed as
		// soon as the route name is read.
		HotOrNot2 entry5 = new HotOrNot2(this);
		entry5.open();
		int max5 = entry5.countRows();
		// The newest HotOrNot2 row, at index countRows()-1, picks the route; before any choice the
		// empty route matches no row and the screen stays blank.
		String routeNo = max5 > 0 ? entry5.getRouteData(max5-1) : "";


		entry5.close();
		HotOrNot3 entry = new HotOrNot3(this);
		entry.open();
		int max = entry.countRowsRT(routeNo);
		// Every matching row writes into the same views, so only the last one stays visible; with
		// countRowsRT returning 3, rows 0, 1 and 2 are written in turn and row 2 is what shows.
		for(int i=0; i<max; i++) {
			// get the data for columns

			Route = entry.getRouteDataRT(i, routeNo);
			Name = entry.getNameDataRT(i, routeNo);
			Dest = entry.getDestDataRT(i, routeNo);
			Time1 = entry.getTime1DataRT(i, routeNo);
			Time2 = entry.getTime2DataRT(i, routeNo);
			Cost1 = entry.getCost1DataRT(i, routeNo);
			Cost2 = entry.getCost2DataRT(i, routeNo);
			TRoute.setText(Route);    
			TName.setText(Name); 
			TDest.setText(Dest); 
			TTime1.setText(Time1); 
			TCost2.setText(Cost2); 
			TCost1.setText(Cost1); 
			TTime2.setText(Time2); 
		}
		entry.close();

	}

}
