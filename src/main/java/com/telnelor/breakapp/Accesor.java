package com.telnelor.breakapp;

import android.app.Activity;

class Accesor extends Activity{

	public Accesor(MapLocationOverlay mapLocationOverlay) {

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

		HotOrNot entry5 = new HotOrNot(this);
		entry5.open();
		int max = entry5.countRows();
		double [] longi = new double[max];
		double [] coordsOutLon = new double[max];
		for(int i=0; i<max; i++) {
			longi[i] = entry5.getLonData(i);
			coordsOutLon[i] = longi[i];
		}

		entry5.close();
		return coordsOutLon;		

	}
}
