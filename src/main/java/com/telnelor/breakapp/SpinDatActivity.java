package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;

/**
 * Navigation by route: the chosen route is logged as a route search (latitude 999999) and the map
 * opens on its stages.
 */
public class SpinDatActivity extends Activity {

	Spinner spinner;
	Button b1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.routespin);
		spinner = findViewById(R.id.spinner);
		b1 = findViewById(R.id.button1);

		// The database stays open while the spinner reads its cursor.
		HotOrNot3 info = new HotOrNot3(this);
		info.open();
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, info.getMatatuCursor(),
				new String[] {HotOrNot3.KEY_RTNUM}, new int[] {android.R.id.text1});
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Cursor c = (Cursor) spinner.getSelectedItem();
				String route = c.getString(c.getColumnIndex(HotOrNot3.KEY_RTNUM));
				HotOrNot2 info2 = new HotOrNot2(SpinDatActivity.this);
				info2.open();
				info2.createEntry(route, route, "999999", "999999");
				info2.close();
				startActivity(new Intent(SpinDatActivity.this, DrawIcons.class));
			}
		});
	}
}
