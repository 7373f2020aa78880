/*
 * Builds a vertical layout holding one map view with an overlay, and loads lists of map locations
 * from local stores. Each list getter fills its field on the first call and returns that same list
 * afterwards, so store changes made after loading stay hidden from this instance. getMapLocations
 * and getRouteLocations both take their route from the last row of HotOrNot2. The constructors run
 * init, which already loads mapLocations to centre the map.
 */
package com.telnelor.breakapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public class LocationViewers extends LinearLayout{
	
    /**
     * Each list stays null until its getter first runs, then holds the loaded list for the life of
     * this view.
     */
    private List<MapLocation> mapLocations;
    private List<MapLocation> routeLocations;
    private List<MapLocation> nextrouteLocations;
    private List<MapLocation> finalLocations;
    private MapLocationOverlay overlay;
    private Projection projection;
    /**
     * Static, so all instances share it; each init replaces it with the newest map view, and
     * getMapView returns whichever was set last.
     */
    public static MapView mapView;
    private List<Overlay> mapOverlays;
	
	
	public LocationViewers(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
	}
	
	public LocationViewers(Context context) {
        super(context);
        init();
	}
	/**
	 * The map view is created and added before the overlay and projection are taken from it;
	 * centring comes last and causes the first load of mapLocations.
	 */
	public void init() 
	{
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		String api = getResources().getString(R.string.map_api_key);
		mapView = new MapView(this.getContext(), api);
		
		mapView.setEnabled(true);
		mapView.setClickable(true);
		
		this.addView(mapView);
		
        overlay = new MapLocationOverlay(this);
        projection = mapView.getProjection();        
        mapOverlays = mapView.getOverlays();      
               
        mapView.getOverlays().add(overlay);
        // Centres on the first stop of the chosen route; a route with no stops leaves the centre.
        mapView.getController().setZoom(12);
        if (!getMapLocations().isEmpty())
        	mapView.getController().setCenter(getMapLocations().get(0).getPoint()); 
	}
	
	
	/**
	 * Returns one latitude per HotOrNot row, read at positions 0 to countRows()-1, so index i here
	 * pairs with index i of produceLONS if the store is unchanged between calls; an empty store
	 * gives a zero-length array.
	 */
	public double[] produceLATS()
	{
		// Open db
				
		HotOrNot info = new HotOrNot(this.getContext());
		info.open();
		
		// Get number of rows in the db
		
		int MAX = info.countRows();
		
		double result[] = new double[MAX];
			
		for(int i=0;i<MAX;i++)
			{
				// Get latitudes from db and place them in the array with correct indices
				
				result[i] = info.getLatData(i);

				
				
				
			}
		
		// Close database
			
	info.close();
	
	return result;
	
			
	}
	
	
	
	public double[] produceLONS()
	{
		// Open db
				
		HotOrNot info = new HotOrNot(this.getContext());
		info.open();
		
		// Get number of rows in the db
		
		int MAX = info.countRows();
		
		double result2[] = new double[MAX];
			
		for(int i=0;i<MAX;i++)
			{
			
				result2[i] = info.getLonData(i);

				
				
				
			}
		
		// Close database
			
	info.close();
	
	return result2;
	
			
	}

	/**
	 * Holds at most one location, taken from the HotOrNot2 row at countRows()-1, so at least one
	 * saved row is needed; a row whose latitude equals 999999.0 is left out and the list stays
	 * empty.
	 */
	public List<MapLocation> getFinalLocations() {
		if (finalLocations == null)
		{
	        finalLocations = new ArrayList<MapLocation>();
	        
	        double Unaccepted=999999.0000000;
	        String DetName;
	        double DetLat;
	        double DetLon;
	        String Route;
		   	   	
		   	HotOrNot2 info7 = new HotOrNot2(this.getContext());
			info7.open();
			
			int MAX3 = info7.countRows();
			
			
					DetLat = info7.getLatData(MAX3-1);
	        	
					if(DetLat != Unaccepted) 
	        	{
	        		DetName = info7.getNameData(MAX3-1);
	        		DetLon = info7.getLonData(MAX3-1);
	        		Route= info7.getRouteData(MAX3-1);
				// Add the last saved location
					finalLocations.add(new MapLocation(DetName,DetLat,DetLon,Route));		
	        	}
				
			info7.close(); 

		   
		}
        return finalLocations;
               
    }
	
	
	
	public List<MapLocation> getMapLocations() {
		if (mapLocations == null)
		{
	        mapLocations = new ArrayList<MapLocation>();
		   	
		   	HotOrNot2 info2 = new HotOrNot2(this.getContext());
			info2.open();
			
			// read the route of the last saved row
		    
			int MAX2 = info2.countRows();
			// With three saved rows this reads index 2, and the route string found there selects
			// which HotOrNot stops are loaded below.
			String ChosenRoute = info2.getRouteData(MAX2-1);
			   
			   
		   
				info2.close(); 
			
		   	
		   	HotOrNot info = new HotOrNot(this.getContext());
			info.open();
			
			int MAX3 = info.countRowsRT(ChosenRoute);
			
			// Each stop is read by its position f together with ChosenRoute, bounded by that
			// route's count; a route with no rows yields an empty list.
			for(int f=0;f<MAX3;f++)
			{
		        String Name = info.getNameDataRT(f,ChosenRoute);
	        	double Lat= info.getLatDataRT(f,ChosenRoute);
				double Lon = info.getLonDataRT(f,ChosenRoute); 
	
			// Add the stop of the chosen route
				mapLocations.add(new MapLocation(Name,Lat,Lon,ChosenRoute));				
			}
			info.close(); 

		   
		}
        return mapLocations;
               
    }
	
	/**
	 * Uses the same route lookup as getMapLocations, but builds the locations from InvMarkers
	 * instead of HotOrNot.
	 */
	public List<MapLocation> getRouteLocations() {
		if (routeLocations == null)
		{
	        routeLocations = new ArrayList<MapLocation>();
		   	
		   	HotOrNot2 info2 = new HotOrNot2(this.getContext());
			info2.open();
			
			// read the route of the last saved row
		    
			int MAX2 = info2.countRows();
			String ChosenRoute = info2.getRouteData(MAX2-1);
			   
			info2.close();
		   
		   	InvMarkers info4 = new InvMarkers(this.getContext());
			info4.open();
			
			int MAX3 = info4.countRowsRT(ChosenRoute);
			
			for(int f=0;f<MAX3;f++)
			{
		        String Name = info4.getNameDataRT(f,ChosenRoute);
	        	double Lat= info4.getLatDataRT(f,ChosenRoute);
				double Lon = info4.getLonDataRT(f,ChosenRoute); 
	
			// Add the marker of the chosen route
				routeLocations.add(new MapLocation(Name,Lat,Lon,ChosenRoute));				
			}
			info4.close(); 

		   
		}
        return routeLocations;
               
    }
	
	/**
	 * Applies no route filter: with four rows, indices 1, 2 and 3 give three entries; with zero or
	 * one row the bound is -1 or 0 and the list stays empty.
	 */
	public List<MapLocation> getNextRouteLocations() {
		if (nextrouteLocations == null)
		{
	        nextrouteLocations = new ArrayList<MapLocation>();
		   	
		   	InvMarkers info = new InvMarkers(this.getContext());
			info.open();
			
			int MAX = info.countRows();
			
			// every marker except the first row
			for(int f=0;f<MAX-1;f++)
			{
				String DetName2 = info.getNameData(f+1);
        		double DetLat2 = info.getLatData(f+1);
        		double DetLon2 = info.getLonData(f+1);
        		String Route2= info.getRouteData(f+1);
				nextrouteLocations.add(new MapLocation(DetName2,DetLat2,DetLon2,Route2));				
			}
			info.close(); 
		   
		}
        return nextrouteLocations;
               
    }
	
	
	
	 
	
	public MapView getMapView()
	{
		return mapView;
	}
}
