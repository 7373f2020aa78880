/*
 * Runs the map screen: zoom buttons, a my-location overlay, and a menu that switches street or
 * satellite view, opens route info or the guide, or prefills an SMS with the newest stage name. On
 * each resume, if the newest Toggler row says "On", the newest HotOrNot2 row's coordinates become
 * a proximity alert, and its broadcast reaches an inner receiver that posts a notification. GPS
 * updates and location tracking start in onResume and stop in onPause, while the receiver stays
 * registered until onDestroy. The alert point is also saved in SharedPreferences, where the
 * location listener reads it back.
 */
package com.telnelor.breakapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DrawIcons extends MapActivity {

	private static final NumberFormat nf = new DecimalFormat("##.########");
	private static final String POINT_LATITUDE_KEY = "POINT_LATITUDE_KEY";
	private static final String POINT_LONGITUDE_KEY = "POINT_LONGITUDE_KEY";
	/**
	 * The same action string builds both the broadcast intent and the receiver's IntentFilter, so
	 * the two must stay equal for the alert to arrive.
	 */
	private static final String PROX_ALERT_INTENT = 
			"com.telnelor.breakapp.DrawIcons";
	/**
	 * Passed to requestLocationUpdates: a new fix comes at most every 3000 ms and only after a
	 * move of at least 1 meter.
	 */
	private static final long MINIMUM_DISTANCECHANGE_FOR_UPDATE = 1;
	private static final long MINIMUM_TIME_BETWEEN_UPDATE = 3000;
	/**
	 * An expiration of -1 keeps the proximity alert active with no time limit.
	 */
	private static final long PROX_ALERT_EXPIRATION = -1;
	/**
	 * Radius in meters around the alert point; entering this circle fires the broadcast.
	 */
	private static final long POINT_RADIUS = 300;
	MapView map;
	Drawable D;
	long start;
	long stop;
	MyLocationOverlay myLocationOverlay;
	MyLocationOverlay compass;
	MapController controller;
	GeoPoint touchedPoint;
	List<Overlay> overlayList;
	int x;
	int y;
	/**
	 * Set only by populateCoordinatesFromLastKnownLocation, and only when a GPS fix exists.
	 */
	double lastKnownLongitude;
	double lastKnownLatitude;
	private LocationManager locationManager;
	// Requested on each resume with proximity on and removed on each pause.
	private final LocationListener locationListener = new MyLocationListener();
	// Registered once, at the first alert, and unregistered when the map is destroyed, so the
	// alert still notifies while the map is paused.
	private ProximityIntentReceiver proximityReceiver;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.map);
		// Both buttons act on the static LocationViewers.mapView, not on a field of this activity.
		ZoomControls zc = findViewById(R.id.zoomcontrols);
		zc.setOnZoomInClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LocationViewers.mapView.getController().zoomIn();

			}
		});
		zc.setOnZoomOutClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				LocationViewers.mapView.getController().zoomOut();

			}
		});
		// myLocationOverlay is enabled in onResume and disabled in onPause so location tracking
		// only runs while visible.
		myLocationOverlay=new MyLocationOverlay(this, LocationViewers.mapView);
		LocationViewers.mapView.getOverlays().add(myLocationOverlay);

	}


/**
 * Returns the same three fixed values on every call; no database is read.
 */
public double [] produceLATS(){
	double  []latitudes = {-1292037,-1292038,-1292039}; 
	return latitudes;		

}

/**
 * Reads the longitude of every HotOrNot row, index 0 to countRows()-1, into an array of that
 * length; an empty table gives an empty array.
 */
public double [] produceLONS(){

	HotOrNot entry5 = new HotOrNot(this);
	entry5.open();
	int max = entry5.countRows();
	double [] longitudes = new double[max];
	for(int i=0; i<max; i++) {
		longitudes[i] = entry5.getLonData(i);
	}
	
	entry5.close();
	return longitudes;		
	
}

/**
 * Receives the GPS fixes requested in onResume; each fix loads the saved alert point and calls
 * distanceTo on it, while the provider callbacks do nothing.
 */
public class MyLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {

		Location pointLocation = retrievelocationFromPreferences();
		location.distanceTo(pointLocation);
	}


	@Override
	public void onProviderDisabled(String provider) {

	}


	@Override
	public void onProviderEnabled(String provider) {

	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}



}

/**
 * Posts the alert notification when the device enters the radius around the saved point.
 */
public class ProximityIntentReceiver extends BroadcastReceiver {

	/**
	 * A fixed id means a later alert replaces the earlier notification instead of adding a second
	 * one.
	 */
	private static final int NOTIFICATION_ID = 1000;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only entering events notify; an exit broadcast carries false, and the default false
		// covers a missing extra.
		if (intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)) {
			// As an inner class, the receiver calls the enclosing activity's getSystemService and
			// createNotification.
			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(NOTIFICATION_ID, createNotification());
		}
	}
}

/**
 * MapActivity requires this answer; it always reports true.
 */
protected boolean isRouteDisplayed() {
	return true;
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.phonemenu, menu);
	return true;
}


/**
 * The two map-mode items return true; every other item, including Exit, leaves through break and
 * returns false.
 */
public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {

	case R.id.StreetView:


		LocationViewers.mapView.setSatellite(false);
		LocationViewers.mapView.invalidate();
		return true;

	case R.id.SateliteView:
		LocationViewers.mapView.setSatellite(true);
		LocationViewers.mapView.invalidate();
		return true;

	case R.id.Route_info:

		Intent intent3= new Intent(this, DisplayRouteInfo.class);
		startActivity(intent3);
		break;

	case R.id.Help:

		Intent intent5= new Intent(this, Guide.class);
		startActivity(intent5);
		break;

	case R.id.SendNavi:

		// The stage name comes from the newest HotOrNot2 row. Any exception is printed and
		// swallowed, and finally closes the database on both paths.
		HotOrNot2 entry5 = new HotOrNot2(this);
		try {
			entry5.open();
			int max5 = entry5.countRows();
			String stageName = entry5.getNameData(max5-1);
			
			
		String msg = "Hey, to get there download or open Matnavi from "
		+"https://play.google.com/store/apps/details?id=com.telnelor.breakapp"
		+" AND in [Navi by Stage] write stage as "+stageName
		+ " Thanks and happy commuting!";
			
			// ACTION_VIEW with the mms-sms type opens the messaging app with sms_body prefilled;
			// the user still has to send the message.
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("sms_body", msg); 
			sendIntent.setType("vnd.android-dir/mms-sms");
			startActivity(sendIntent);
			Toast.makeText(DrawIcons.this, "Message sending...", Toast.LENGTH_LONG).show(); 
		}

		catch(Exception e) {
			e.printStackTrace();}
		finally {
			entry5.close();}

		break;

	case R.id.Exit:

		try {
			finish();}

		catch(Exception e) {
			e.printStackTrace();}

		break;


	}
	return false;
}

/**
 * Runs on every return to the screen, so the alert point is reread and the alert registered again
 * each time. Both database helpers stay open until the end, after all reads.
 */
@Override
protected void onResume() {
    super.onResume();
	myLocationOverlay.enableMyLocation();
	
	Toggler toggler = new Toggler(this);
	toggler.open();
	HotOrNot2 entry5 = new HotOrNot2(this);
	entry5.open();
	int max6 = toggler.countRows();
	// Only the newest rows matter: the last Toggler row gives the on or off setting, and the last
	// HotOrNot2 row gives the latitude tested below.
	String proximity = toggler.getProxData(max6-1);
	int max5 = entry5.countRows();
	double DetLat = entry5.getLatData(max5-1);
	if(proximity.equals("On")){
		// A latitude equal to 999999 skips the alert and shows the route-search message instead.
		if(DetLat!=999999){
	locationManager = (LocationManager) 
			getSystemService(Context.LOCATION_SERVICE);
	locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
			MINIMUM_TIME_BETWEEN_UPDATE,
			MINIMUM_DISTANCECHANGE_FOR_UPDATE,
			locationListener
			);
	// GPS updates must be requested first, because saveProximityAlertPoint uses the
	// locationManager assigned just above.
	saveProximityAlertPoint();
	Toast.makeText(DrawIcons.this, "Proximity Set To On", Toast.LENGTH_LONG).show();}
		else{Toast.makeText(DrawIcons.this, "Proximity Not Availabe in Route Search", Toast.LENGTH_LONG).show();}
	}
	
	else{Toast.makeText(DrawIcons.this, "Proximity Set To Off", Toast.LENGTH_LONG).show();}
	entry5.close();
	toggler.close(); 
	
}

@Override
protected void onPause() {
	super.onPause();
	
	myLocationOverlay.disableMyLocation();
	// locationManager is only assigned when proximity is on, so it can still be null here.
	if (locationManager != null) {
		locationManager.removeUpdates(locationListener);
	}

}

@Override
protected void onDestroy() {
	// Null until the first alert is added, so there may be nothing to unregister.
	if (proximityReceiver != null) {
		unregisterReceiver(proximityReceiver);
	}
	super.onDestroy();
}


/**
 * Needs a last known GPS fix only as a gate; the alert point itself is the newest HotOrNot2 row,
 * not the device position.
 */
private void saveProximityAlertPoint() {
	Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	if (location == null) {
		Toast.makeText(DrawIcons.this, 
				"No last known location. Aborting...", 
				Toast.LENGTH_LONG).show();
		return;
	}
	double latitude;
	double longitude;
	HotOrNot2 entry5 = new HotOrNot2(this);
	entry5.open();
	int max5 = entry5.countRows();
	// Both coordinates come from the same last row, max5-1, so they always describe one point.
	latitude = entry5.getLatData(max5-1);
	longitude = entry5.getLonData(max5-1);
	 
	// The float cast keeps about seven significant digits, which is what the listener later reads
	// back.
	saveCoordinatesInPreferences((float)latitude, (float)longitude);
	addProximityAlert(latitude, longitude);
	entry5.close();
}


/**
 * Adds the alert to the LocationManager and makes sure a receiver listens for its broadcast.
 */
private void addProximityAlert(double latitude, double longitude) {
	Intent intent = new Intent(PROX_ALERT_INTENT);
	// Request code 0 and the same action each time give an equal PendingIntent, so repeated calls
	// reuse one intent.
	PendingIntent proximityIntent = PendingIntent.getBroadcast(this, 0, intent, 0);    
	locationManager.addProximityAlert(latitude, longitude, POINT_RADIUS,PROX_ALERT_EXPIRATION,proximityIntent);
	IntentFilter filter = new IntentFilter(PROX_ALERT_INTENT);   
	// The filter is built on each call, but the receiver is registered only once for the life of
	// the activity.
	if (proximityReceiver == null) {
		proximityReceiver = new ProximityIntentReceiver();
		registerReceiver(proximityReceiver, filter);
	}

	
}


/**
 * Leaves the lastKnown fields unchanged when no GPS fix exists.
 */
private void populateCoordinatesFromLastKnownLocation() {
	Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	if (location != null) {
		lastKnownLatitude = location.getLatitude();
		lastKnownLongitude = location.getLongitude();
	}
}


/**
 * The preferences file is named after this class, the same name retrievelocationFromPreferences
 * opens, so both reach the same stored point.
 */
private void saveCoordinatesInPreferences(float latitude, float longitude) {
	SharedPreferences prefs = getSharedPreferences(getClass().getSimpleName(),Context.MODE_PRIVATE);
	SharedPreferences.Editor prefsEditor = prefs.edit();
	prefsEditor.putFloat(POINT_LATITUDE_KEY, latitude);
	prefsEditor.putFloat(POINT_LONGITUDE_KEY, longitude);
	prefsEditor.commit();
}
/**
 * If nothing was saved yet, both coordinates default to 0.
 */
private Location retrievelocationFromPreferences() {
	SharedPreferences prefs = getSharedPreferences(getClass().getSimpleName(),Context.MODE_PRIVATE);
	Location location = new Location("POINT_LOCATION");
	location.setLatitude(prefs.getFloat(POINT_LATITUDE_KEY,0));
	location.setLongitude(prefs.getFloat(POINT_LONGITUDE_KEY,0));
	return location;
}

/**
 * Builds a notification with the app icon and the current time, plus the default sound, vibration
 * and lights.
 */
private Notification createNotification() {
	Notification notification = new Notification();
	notification.icon = R.drawable.ic_launcher;
	notification.when = System.currentTimeMillis();
	// Auto-cancel removes the notification when it is tapped; the light is set to white, 1500 ms
	// on and 1500 ms off.
	notification.flags |= Notification.FLAG_AUTO_CANCEL;
	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
	notification.defaults |= Notification.DEFAULT_VIBRATE;
	notification.defaults |= Notification.DEFAULT_SOUND;
	notification.defaults |= Notification.DEFAULT_LIGHTS;
	notification.ledARGB = Color.WHITE;
	notification.ledOnMS = 1500;
	notification.ledOffMS = 1500;
	return notification;
}

}
