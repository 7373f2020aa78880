package com.telnelor.breakapp;

/**
 * Road class with road, color, and width information
 */
public class Road {

    public String mName;
    public String mDescription;
    public int mColor;
    public int mWidth;
    /**
     * These start as empty arrays rather than null, so loops over a new Road run zero times.
     */
    public double [][]mRoute = new double [0][];
    public Point []mPoints = new Point[0];
}
