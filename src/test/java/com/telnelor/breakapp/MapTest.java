/*
 * Drives DrawIcons under Robolectric after logging a choice through HotOrNot2. It checks what the
 * map draws, how zoom and the menu respond, when a proximity alert is set and torn down, and the
 * helper classes behind the overlay. Each case writes Toggler or log rows first, because DrawIcons
 * reads the newest of each while it is created.
 */
package com.telnelor.breakapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ZoomControls;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapTest extends AppTestBase {

	/**
	 * Logs Kencom on route 46 as the newest choice before the map is built, since the map reads it
	 * at creation.
	 */
	private DrawIcons openMapOnKencom() {
		choose("Kencom", "46", "-1.2862", "36.8247");
		return Robolectric.setupActivity(DrawIcons.class);
	}

	@Test
	public void overlayDrawsTheChosenRoutesStagesAroundItsFirstStage() {
		openMapOnKencom();
		final List<String> names = new ArrayList<String>();
		// Only drawText is overridden, so each name the overlay writes beside a dot is recorded
		// while circles still draw to the bitmap.
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				names.add(text);
			}
		};
		LocationViewers.mapView.draw(canvas);
		assertTrue(names.containsAll(Arrays.asList("Kencom", "Yaya Centre", "Kawangware")));
		// Railways lies on route 111, not 46, so it must not be drawn.
		assertFalse(names.contains("Railways"));
		// GeoPoint takes microdegrees: -1.2862 and 36.8247 times 1,000,000 give -1286200 and
		// 36824700, the logged stage, which must project to the horizontal centre.
		android.graphics.Point p = LocationViewers.mapView.getProjection()
				.toPixels(new GeoPoint(-1286200, 36824700), null);
		assertEquals(LocationViewers.mapView.getWidth() / 2, p.x);
		assertEquals(12, LocationViewers.mapView.getZoomLevel());
	}

	@Test
	public void zoomControlsChangeTheScale() {
		DrawIcons map = openMapOnKencom();
		ZoomControls zc = map.findViewById(R.id.zoomcontrols);
		// Child 1 of ZoomControls zooms in and child 0 zooms out: 12 becomes 13, then two steps
		// out give 11.
		zc.getChildAt(1).performClick();
		assertEquals(13, LocationViewers.mapView.getZoomLevel());
		zc.getChildAt(0).performClick();
		zc.getChildAt(0).performClick();
		assertEquals(11, LocationViewers.mapView.getZoomLevel());
	}

	@Test
	public void menuSwitchesModesOpensScreensSendsAndExits() {
		DrawIcons map = openMapOnKencom();
		assertTrue(map.onOptionsItemSelected(item(map, R.id.SateliteView)));
		assertTrue(LocationViewers.mapView.isSatellite());
		map.onOptionsItemSelected(item(map, R.id.StreetView));
		assertFalse(LocationViewers.mapView.isSatellite());
		map.onOptionsItemSelected(item(map, R.id.Route_info));
		assertEquals(".DisplayRouteInfo", nextScreen(map));
		map.onOptionsItemSelected(item(map, R.id.Help));
		assertEquals(".Guide", nextScreen(map));
		map.onOptionsItemSelected(item(map, R.id.SendNavi));
		// SendNavi opens a view intent whose sms_body carries the chosen stage name.
		Intent sms = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("write stage as Kencom"));
		map.onOptionsItemSelected(item(map, R.id.Exit));
		assertTrue(map.isFinishing());
	}

	/**
	 * Appends a Toggler row; only the newest row counts, so each call sets the proximity choice
	 * that the next map sees.
	 */
	private void proximity(String choice) {
		Toggler toggler = new Toggler(app);
		toggler.open();
		toggler.createEntry(choice, "On", "On", "On");
		toggler.close();
	}

	@Test
	public void proximityOnWithAFixSetsTheAlertThatNotifiesOnEnteringUntilTheMapCloses() {
		proximity("On");
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-1.29);
		fix.setLongitude(36.82);
		ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		// With a last known GPS location and proximity on, the map stores the logged stage's
		// latitude as a float under POINT_LATITUDE_KEY.
		gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		choose("Kencom", "46", "-1.2862", "36.8247");
		ActivityController<DrawIcons> map = Robolectric.buildActivity(DrawIcons.class).setup();
		assertEquals("Proximity Set To On", ShadowToast.getTextOfLatestToast());
		assertEquals(-1.2862f, app.getSharedPreferences("DrawIcons", 0).getFloat("POINT_LATITUDE_KEY", 0), 0);
		Intent alert = new Intent("com.telnelor.breakapp.DrawIcons");
		// After pause and resume, exactly one GPS listener and one receiver for the alert action
		// are registered; pausing again removes the listener but keeps the receiver.
		map.pause().resume();
		assertEquals(1, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		assertEquals(1, shadowOf(app).getReceiversForIntent(alert).size());
		map.pause();
		assertEquals(0, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A broadcast with KEY_PROXIMITY_ENTERING false posts nothing, while true posts a
		// notification with the launcher icon.
		app.sendBroadcast(alert.putExtra(LocationManager.KEY_PROXIMITY_ENTERING, false));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());
		app.sendBroadcast(alert.putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(R.drawable.ic_launcher, shadowOf(notifications).getAllNotifications().get(0).icon);
		// Only destroying the map unregisters the alert receiver.
		map.stop().destroy();
		assertFalse(shadowOf(app).hasReceiverForIntent(alert));
	}

	@Test
	public void proximityWithoutAFixOrOnARouteSearchOrOffSetsNoAlert() {
		proximity("On");
		openMapOnKencom();
		// Three cases in order: no last known location aborts, a route search (latitude 999999)
		// refuses proximity, and proximity off stores no point.
		assertTrue(ShadowToast.showedToast("No last known location. Aborting..."));
		choose("46", "46", "999999", "999999");
		Robolectric.setupActivity(DrawIcons.class);
		assertEquals("Proximity Not Availabe in Route Search", ShadowToast.getTextOfLatestToast());
		proximity("Off");
		Robolectric.setupActivity(DrawIcons.class);
		assertEquals("Proximity Set To Off", ShadowToast.getTextOfLatestToast());
		assertFalse(app.getSharedPreferences("DrawIcons", 0).contains("POINT_LATITUDE_KEY"));
	}

	@Test
	public void viewerGivesEveryStagesCoordinatesInRowOrder() {
		LocationViewers viewer = openMapOnKencom().findViewById(R.id.map_location_viewer);
		// Both arrays hold all 17 stages in row order, and an Accesor built on an overlay of this
		// viewer yields the same longitudes.
		double[] lats = viewer.produceLATS();
		double[] lons = viewer.produceLONS();
		assertEquals(17, lats.length);
		assertEquals(17, lons.length);
		assertEquals(-1.2927, lats[1], 1E-9);
		assertEquals(36.6560, lons[10], 1E-9);
		assertArrayEquals(lons, new Accesor(new MapLocationOverlay(viewer)).produceLONS(), 0);
	}

	@Test
	public void insertedPinpointsBecomeTheOverlaysItems() {
		CustomPoint points = new CustomPoint(new ColorDrawable(), app);
		OverlayItem first = new OverlayItem(new GeoPoint(1, 2), "a", "b");
		OverlayItem second = new OverlayItem(new GeoPoint(3, 4), "c", "d");
		// Each insertPinpoint appends, so items keep insertion order and size counts both.
		points.insertPinpoint(first);
		points.insertPinpoint(second);
		assertEquals(2, points.size());
		assertEquals(second, points.getItem(1));
	}
}
