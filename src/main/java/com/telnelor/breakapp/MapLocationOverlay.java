package com.telnelor.breakapp;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.List;

/**
 * Draws the viewer's locations on the map: the chosen route's stages, its markers, and the chosen
 * stage in a colour of its own, each as a dot with its name beside it.
 */
public class MapLocationOverlay extends Overlay {

	// Accesor takes its context from this viewer.
	final LocationViewers mapLocationViewer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapLocationOverlay(LocationViewers mapLocationViewer) {
		this.mapLocationViewer = mapLocationViewer;
		paint.setTextSize(20);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		drawLocations(canvas, mapView, mapLocationViewer.getMapLocations(), Color.BLUE);
		drawLocations(canvas, mapView, mapLocationViewer.getRouteLocations(), Color.DKGRAY);
		drawLocations(canvas, mapView, mapLocationViewer.getNextRouteLocations(), Color.DKGRAY);
		drawLocations(canvas, mapView, mapLocationViewer.getFinalLocations(), Color.RED);
	}

	private void drawLocations(Canvas canvas, MapView mapView, List<MapLocation> locations, int color) {
		Point screenCoords = new Point();
		paint.setColor(color);
		for (MapLocation location : locations) {
			mapView.getProjection().toPixels(location.getPoint(), screenCoords);
			canvas.drawCircle(screenCoords.x, screenCoords.y, 8, paint);
			canvas.drawText(location.getName(), screenCoords.x + 12, screenCoords.y + 6, paint);
		}
	}
}
