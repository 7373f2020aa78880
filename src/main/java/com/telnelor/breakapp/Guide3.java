/*
 * Third help page: it shows the tiprouteinfo layout, and its next button opens Guide4 without
 * closing this page.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Guide3 extends Activity {

	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tiprouteinfo);

		button = findViewById(R.id.next3);
		// Inside the anonymous listener this would name the listener, so the activity is captured
		// here for the Intent.
		final Guide3 guide3 = this;

	     button.setOnClickListener(new View.OnClickListener() {  
	            public void onClick(View arg0) {  
	               Intent intent3 = new Intent(guide3, Guide4.class);
	                startActivity(intent3);  
	             }
	     });       	
	}

}
