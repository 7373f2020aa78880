/*
 * First page of the help screens: it shows the tipnaviroute layout, and its next button opens
 * Guide2 without closing this page.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Guide extends Activity {

	private Button button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipnaviroute);

		button = findViewById(R.id.next);
		// The listener is an anonymous class, where this would mean the listener, so the activity
		// is kept in a final local for the Intent.
		final Guide guide = this;

	     button.setOnClickListener(new View.OnClickListener() {  
	            public void onClick(View arg0) {  
	               Intent intent = new Intent(guide, Guide2.class);
	                startActivity(intent);  
	             }
	     });       	
	}

}
