/*
 * Last help page: it shows the tipgallery layout, and its finish button opens MymenuActivity
 * without closing this page.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Guide4 extends Activity {

	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipgallery);

		button = findViewById(R.id.finish);
		// Inside the anonymous listener this would name the listener, so the activity is captured
		// here for the Intent.
		final Guide4 guide4 = this;

	     button.setOnClickListener(new View.OnClickListener() {  
	            public void onClick(View arg0) {  
	               Intent intent4 = new Intent(guide4, MymenuActivity.class);
	                startActivity(intent4);  
	             }
	     });       	
	}

}
