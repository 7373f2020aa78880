// Stand-in for the device's Google Maps (v1) library, which no registry serves: only the members this app calls.
package com.google.android.maps;

/**
 * Turns points into screen pixels with a linear scale: 256 pixels span the world at zoom 0, twice
 * as many at each further level, and the map's centre sits in the middle of the view.
 */
public class Projection {

	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	public android.graphics.Point toPixels(GeoPoint in, android.graphics.Point out) {
		if (out == null) {
			out = new android.graphics.Point();
		}
		double pixelsPerE6 = 256 * Math.pow(2, map.zoomLevel) / 360E6;
		out.x = (int) Math.round(map.getWidth() / 2.0
				+ (in.getLongitudeE6() - map.center.getLongitudeE6()) * pixelsPerE6);
		out.y = (int) Math.round(map.getHeight() / 2.0
				- (in.getLatitudeE6() - map.center.getLatitudeE6()) * pixelsPerE6);
		return out;
	}
}
