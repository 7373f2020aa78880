package com.telnelor.breakapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen whose whole content is the ultimatesearch layout.
 */
public class Maps extends Activity
{
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ultimatesearch);
        
        
    }
}
