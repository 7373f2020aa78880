// Stand-in for the device's Google Maps (v1) library, which no registry serves: only the members this app calls.
package com.google.android.maps;

import android.app.Activity;

/**
 * The activity that hosts a MapView.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
