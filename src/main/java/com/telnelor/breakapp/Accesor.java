package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Context;

class Accesor extends Activity{

	// Built with new, this activity has no base context of its own, so it reads through the map's.
	private final Context context;

	public Accesor(MapLocationOverlay mapLocationOverlay) {
		context = mapLocationOverlay.mapLocationViewer.getContext();
	}

	public double  [] produceLATS(){

		double  []latitudes = {-1292037,-1292038,-1292039}; 
		return latitudes;		

	}

	/**
	 * Reads one longitude per HotOrNot row, indexes 0 to countRows()-1; an empty table yields an
	 * empty array.
	 */
	public double [] produceLONS(){

		HotOrNot entry5 = new HotOrNot(context);
		entry5.open();
		int max = entry5.countRows();
		double [] coordsOutLon = new double[max];
		for(int i=0; i<max; i++) {
			coordsOutLon[i] = entry5.getLonData(i);
		}

		entry5.close();
		return coordsOutLon;		

	}
}
