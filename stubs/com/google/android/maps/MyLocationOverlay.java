// Stand-in for the device's Google Maps (v1) library, which no registry serves: only the members this app calls.
package com.google.android.maps;

import android.content.Context;

/**
 * The user's own position on the map; the stand-in tracks nothing and draws nothing.
 */
public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		return true;
	}

	public void disableMyLocation() {
	}
}
