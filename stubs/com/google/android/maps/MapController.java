// Stand-in for the device's Google Maps (v1) library, which no registry serves: only the members this app calls.
package com.google.android.maps;

/**
 * Moves and zooms its MapView; zoom levels run from 1 to 21.
 */
public class MapController {

	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public int setZoom(int zoomLevel) {
		map.zoomLevel = Math.max(1, Math.min(21, zoomLevel));
		map.invalidate();
		return map.zoomLevel;
	}

	public void setCenter(GeoPoint point) {
		map.center = point;
		map.invalidate();
	}

	public boolean zoomIn() {
		int before = map.zoomLevel;
		return setZoom(before + 1) != before;
	}

	public boolean zoomOut() {
		int before = map.zoomLevel;
		return setZoom(before - 1) != before;
	}
}
