/*
 * Opens each database class on its bundled or freshly created data and checks counts and values,
 * contrasting the two ways a route string is matched.
 */
package com.telnelor.breakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;

public class DatabaseTest extends AppTestBase {

	@Test
	public void routeInfoIsReadFromTheBundledRowsWithRoutesAsLikePatterns() {
		HotOrNot3 info = new HotOrNot3(app);
		info.open();
		// HotOrNot3 treats the route as a LIKE pattern: "4%" matches the two routes starting with
		// 4, and "11_" matches three-character routes starting with 11, such as 111.
		assertEquals(1, info.countRowsRT("111"));
		assertEquals(2, info.countRowsRT("4%"));
		assertEquals("Railways - Ngong", info.getNameDataRT(0, "111"));
		assertEquals("Ngong Town", info.getDestDataRT(0, "111"));
		assertEquals("Ksh 80", info.getCost2DataRT(0, "11_"));
		Cursor routes = info.getMatatuCursor();
		assertEquals(5, routes.getCount());
		routes.close();
		info.createEntry("12", "Kencom - Ruaka", "Ruaka", "50 min", "30 min", "Ksh 80", "Ksh 60");
		info.close();
		// Reopening must keep the row just written, so route "12" then counts 1.
		info.open();
		assertEquals(1, info.countRowsRT("12"));
		info.close();
	}

	@Test
	public void stagesAndMarkersMatchTheRouteExactly() {
		HotOrNot stages = new HotOrNot(app);
		stages.open();
		assertEquals(17, stages.countRows());
		// HotOrNot compares route_number with "=", so "4%" is taken literally and matches nothing,
		// while "111" has four stages.
		assertEquals(4, stages.countRowsRT("111"));
		assertEquals(0, stages.countRowsRT("4%"));
		assertEquals("Karen", stages.getNameDataRT(2, "111"));
		assertEquals(36.7100, stages.getLonDataRT(2, "111"), 1E-9);
		stages.close();

		InvMarkers markers = new InvMarkers(app);
		markers.open();
		assertEquals(2, markers.countRowsRT("46"));
		assertEquals(0, markers.countRowsRT("4%"));
		markers.createEntry("Westlands", "46", "-1.2650", "36.8030");
		markers.close();
		markers.open();
		// getData ends with the newest row, its fields separated by spaces and closed by a
		// newline.
		assertTrue(markers.getData().endsWith(" Westlands 46 -1.2650 36.8030\n"));
		markers.close();
	}

	@Test
	public void logGivesBackTheNewestChoice() {
		choose("Kencom", "46", "-1.2862", "36.8247");
		choose("58", "58", "999999", "999999");
		HotOrNot2 log = new HotOrNot2(app);
		log.open();
		// Rows are ordered by _id, so with two choices logged the newest sits at position 1 and
		// the first at 0.
		int newest = log.countRows() - 1;
		assertEquals(1, newest);
		assertEquals("58", log.getRouteData(newest));
		assertEquals(999999, log.getLatData(newest), 0);
		assertEquals("Kencom", log.getNameData(0));
		log.close();
	}

	@Test
	public void alertPreferenceIsOffOnFirstRunThenTheNewestChoice() {
		Toggler toggler = new Toggler(app);
		toggler.open();
		assertEquals("Off", toggler.getProxData(toggler.countRows() - 1));
		toggler.createEntry("On", "On", "On", "On");
		assertEquals("On", toggler.getProxData(toggler.countRows() - 1));
		toggler.close();
	}
}
