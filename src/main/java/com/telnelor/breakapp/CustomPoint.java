/*
 * Keeps a list of map pins for an ItemizedOverlay, drawn with the marker centered on each point by
 * boundCenter. insertPinpoint appends a pin and calls populate, after which the overlay reads pins
 * back through size and createItem by index.
 */
package com.telnelor.breakapp;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public class CustomPoint extends ItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> pinpoints;
	private Context c;

	public CustomPoint(Drawable m) {
		super(boundCenter(m));
		pinpoints = new ArrayList<OverlayItem>();

	}

	public CustomPoint(Drawable m, Context context) {
		this(m);
		c = context;

	}


	@Override
	protected OverlayItem createItem(int i) {
		return pinpoints.get(i);
	}


	@Override
	public int size() {
		return pinpoints.size();
	}

	public void insertPinpoint(OverlayItem pinpoint) {
		pinpoints.add(pinpoint);
		populate();
	}

}
