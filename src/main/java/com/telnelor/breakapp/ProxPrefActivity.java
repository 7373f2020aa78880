/*
 * Shows a preferences screen with an On/Off spinner and first opens the system security settings
 * on top of it. Pressing the button stores the spinner choice through Toggler and shows a toast.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

public class ProxPrefActivity extends Activity 
{
	Button b1;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prox);
        
        // Request code 1 is passed to startActivityForResult, and the settings screen opens over
        // this one as soon as it is created.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS), 1);
        
		b1 = this.findViewById(R.id.button1);
		
		b1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				EnterLogData();
				Toast.makeText(ProxPrefActivity.this, "Preferences Saved", Toast.LENGTH_LONG).show();
			}
		}); 
		
		String[] items = new String[]{ "On", "Off"};
		
		Spinner ProxSpinner = findViewById(R.id.proxspinner);
		ArrayAdapter<String> proxadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		proxadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ProxSpinner.setAdapter(proxadapter);
    }
    private void EnterLogData() 
    { 
    	
    	Spinner s1 = findViewById(R.id.proxspinner); 
    	String proxString;
    	
    	Toggler toggler = new Toggler(this);
    	toggler.open();
    	
    	proxString = s1.getSelectedItem().toString();
    	
    	
        // Only the first value follows the spinner; the other three are always written as On.
        toggler.createEntry(proxString,"On","On","On");
    
    	toggler.close();
    	}
}
