/*
 * Second help page: it shows the tipnavistage layout, and its next button opens Guide3 without
 * closing this page.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Guide2 extends Activity {

	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipnavistage);

		button = findViewById(R.id.next2);
		// Inside the anonymous listener this would name the listener, so the activity is captured
		// here for the Intent.
		final Guide2 guide2 = this;

	     button.setOnClickListener(new View.OnClickListener() {  
	            public void onClick(View arg0) {  
	               Intent intent2 = new Intent(guide2, Guide3.class);
	                startActivity(intent2);  
	             }
	     });       	
	}

}
