package com.telnelor.breakapp;

/**
 * Point class containing point of interest information
 */
public class Point {

    /**
     * Plain data holder with package-private fields and no methods.
     */
    String mName;
    double mLatitude;
    double mLongitude;
    String mDescription;
    String mIconUrl;
}
