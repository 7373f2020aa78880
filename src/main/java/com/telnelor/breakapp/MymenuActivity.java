/*
 * Shows the main menu screen, plays a short sound when created, and opens other screens from six
 * buttons and an options menu. Button clicks go through the myhandler listener: onCreate first
 * registers the activity itself and then overwrites each registration, because a view keeps only
 * one click listener. The MediaPlayer made in onCreate is stopped and released in onDestroy. Each
 * choice starts a new activity with an explicit Intent and passes no extras.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MymenuActivity extends Activity implements View.OnClickListener {
	
	Button b1, b2, b3, b4, b5, b6;
	private MediaPlayer mp1;
	
	private static final int MENU_SEARCH = Menu.FIRST;
		
	/**
	 * Its switch covers all six button ids, including bt_support, which opens ProxPrefActivity;
	 * ids not listed do nothing.
	 */
	View.OnClickListener myhandler = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		switch(v.getId())					
		{
			
		case R.id.bt_inventorySettings: {Intent intent=new Intent(MymenuActivity.this,ListDatActivity.class);
		startActivity(intent); break;}

		case R.id.bt_clientAdd: {Intent intent=new Intent(MymenuActivity.this,SpinDatActivity.class);
		startActivity(intent); break;	}
		
		case R.id.bt_pos: {Intent intent=new Intent(MymenuActivity.this,WebMain.class);
		startActivity(intent); break;}

		case R.id.bt_charts: {Intent intent=new Intent(MymenuActivity.this,GalleryView.class);
		startActivity(intent); break;}			
		
		case R.id.bt_tutorial: {Intent intent=new Intent(MymenuActivity.this,DisplayRouteInfo.class);
		startActivity(intent); break;}	
	
		case R.id.bt_support: {Intent intent=new Intent(MymenuActivity.this,ProxPrefActivity.class);
		startActivity(intent); break;}
				
		}
		}};
				
@Override
public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu2);		
		
		// The player is kept in a field so onDestroy can release it; it starts playing right after
		// creation.
		mp1 = MediaPlayer.create(MymenuActivity.this, R.raw.laser_01);
		mp1.start();
		Log. d("matwall" , "onCreate - created MediaPlayer");	
		
		b1 = findViewById(R.id.bt_pos);
		b2 = findViewById(R.id.bt_inventorySettings);
		b3 = findViewById(R.id.bt_clientAdd);
		b4 = findViewById(R.id.bt_support);		
		b5 = findViewById(R.id.bt_charts);
		b6 = findViewById(R.id.bt_tutorial);
		
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);		
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		
		// the handler replaces the activity as listener
		b1.setOnClickListener(myhandler);
		b2.setOnClickListener(myhandler);
		b3.setOnClickListener(myhandler);
		b4.setOnClickListener(myhandler);		
		b5.setOnClickListener(myhandler);
		b6.setOnClickListener(myhandler);
		
}
@Override
protected void onDestroy()
{
super.onDestroy();
// Stopping only while playing, then releasing and clearing the field, frees the player once; a
// null field skips the whole block.
if( null != mp1)
{
// stop it
if( mp1.isPlaying() ) { mp1.stop(); }
// release resources
mp1.release();
mp1 = null;
Log. d("matwall" , "onDestroy - released MediaPlayer");
}
}
						
/**
 * Handles the same ids as myhandler except bt_support; it runs only for views that keep this
 * activity as their listener.
 */
@Override
public void onClick(View v)
{
	switch(v.getId())
	
	{
	case R.id.bt_inventorySettings: {Intent intent=new Intent(this,ListDatActivity.class);
	startActivity(intent); break;}
	
	case R.id.bt_clientAdd: {Intent intent=new Intent(this,SpinDatActivity.class);
	startActivity(intent); break;}
	
	case R.id.bt_pos: {Intent intent=new Intent(this,WebMain.class);
	startActivity(intent); break;}

	case R.id.bt_charts: {Intent intent=new Intent(this,GalleryView.class);
	startActivity(intent); break;}			
	
	case R.id.bt_tutorial: {Intent intent=new Intent(this,DisplayRouteInfo.class);
	startActivity(intent); break;}	

	}	
}
/**
 * Inflates mainmenu and returns true so the options menu is shown.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) 
{
	super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.mainmenu, menu);
	return true;
}

/**
 * Each of the four items starts its activity, yet the method returns false in every case,
 * including unmatched items.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) 
{
	switch (item.getItemId()) 
	{
		case R.id.RouteInfo: {Intent intent = new Intent(this,DisplayRouteInfo.class);
		startActivity(intent); break;}
	
		case R.id.StageGallery: {Intent intent = new Intent(this,GalleryView.class);
		startActivity(intent); break;}
		
		case R.id.SetAlert: {Intent intent = new Intent(this,ProxPrefActivity.class);
		startActivity(intent); break;}
			
		case R.id.Help:
		{Intent intent = new Intent(this,WebMain.class);
		startActivity(intent); break;}

	}
return false;
}
}
