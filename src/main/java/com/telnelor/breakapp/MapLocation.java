/*
 * Holds a named stop with its route and position, converted once to the map library's integer
 * point.
 */
package com.telnelor.breakapp;

import com.google.android.maps.GeoPoint;

/**
 * Basic map location class containing a name, route and geo point
 */
public class MapLocation {

    private GeoPoint mPoint;
    private String mName;
    private String mRoute;

    public MapLocation(String name, double latitude, double longitude, String route) {
        mName = name;
        mRoute = route;
        // GeoPoint takes microdegrees, so 51.5 becomes 51500000; the int cast truncates any extra
        // decimal places.
        mPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }

    public GeoPoint getPoint() {
        return mPoint;
    }

    public String getName() {
        return mName;
    }

    public String getRoute()
    {
    	return mRoute;
    }
}
