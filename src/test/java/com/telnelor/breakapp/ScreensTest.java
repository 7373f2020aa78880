/*
 * Starts each remaining screen under Robolectric and checks what it shows, what it logs through
 * HotOrNot2 or Toggler, and which screen it starts next. Screens that read the log use its newest
 * row, so each case calls choose() before setting them up. Filters and searches finish in the
 * background and need settle() before the list is read.
 */
package com.telnelor.breakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {

	/**
	 * Text of the TextView with the given id in the given activity.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void routeInfoShowsTheChosenRoute() {
		// With nothing logged yet, the route field stays empty.
		assertEquals("", text(Robolectric.setupActivity(DisplayRouteInfo.class), R.id.routeValue));
		choose("Railways", "111", "-1.2905", "36.8265");
		DisplayRouteInfo info = Robolectric.setupActivity(DisplayRouteInfo.class);
		// Logging a stage on route 111 fills every field from the route information for 111.
		assertEquals("111", text(info, R.id.routeValue));
		assertEquals("Railways - Ngong", text(info, R.id.terminal));
		assertEquals("Ngong Town", text(info, R.id.destination));
		assertEquals("75 min", text(info, R.id.time1));
		assertEquals("40 min", text(info, R.id.time2));
		assertEquals("Ksh 120", text(info, R.id.cost1));
		assertEquals("Ksh 80", text(info, R.id.cost2));
	}

	@Test
	public void choosingARouteLogsItAsARouteSearchAndMapsIt() {
		SpinDatActivity spin = Robolectric.setupActivity(SpinDatActivity.class);
		Spinner spinner = spin.findViewById(R.id.spinner);
		int i = 0;
		// Walks the spinner's rows until column 1 holds "58", so the selection does not depend on
		// row order.
		while (!"58".equals(((android.database.Cursor) spinner.getItemAtPosition(i)).getString(1))) {
			i++;
		}
		spinner.setSelection(i);
		spin.findViewById(R.id.button1).performClick();
		assertEquals(".DrawIcons", nextScreen(spin));
		HotOrNot2 log = new HotOrNot2(app);
		log.open();
		assertEquals("58", log.getRouteData(0));
		assertEquals(999999, log.getLatData(0), 0);
		log.close();
		DrawIcons map = Robolectric.setupActivity(DrawIcons.class);
		LocationViewers viewer = map.findViewById(R.id.map_location_viewer);
		// A route search logged as 58 shows that route's stages, Central Bus first, and no
		// chosen-stage marker; route 99 shows nothing.
		assertEquals("Central Bus", viewer.getMapLocations().get(0).getName());
		assertEquals(0, viewer.getFinalLocations().size());
		choose("99", "99", "999999", "999999");
		viewer = Robolectric.setupActivity(DrawIcons.class).findViewById(R.id.map_location_viewer);
		assertEquals(0, viewer.getMapLocations().size());
	}

	@Test
	public void helpLoadsTheBundledPage() throws Exception {
		WebMain web = Robolectric.setupActivity(WebMain.class);
		String url = shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals("file:///android_asset/help.html", url);
		web.getAssets().open("help.html").close();
	}

	@Test
	public void tappingAGalleryPictureShowsIt() {
		GalleryView gallery = Robolectric.setupActivity(GalleryView.class);
		Gallery strip = gallery.findViewById(R.id.Gallery01);
		// Tapping position 1 must show pics[1], the kencom picture.
		strip.performItemClick(strip.getAdapter().getView(1, null, strip), 1, 1);
		ImageView shown = gallery.findViewById(R.id.ImageView01);
		assertEquals(R.drawable.kencom, shadowOf(shown.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void stageListFiltersByNameAndLogsTheTappedStage() throws Exception {
		ListDatActivity list = Robolectric.setupActivity(ListDatActivity.class);
		ListView stages = list.findViewById(R.id.listView1);
		EditText search = list.findViewById(R.id.editText1);
		assertEquals(17, stages.getAdapter().getCount());
		// "ra" narrows the 17 stages to 3, and clearing the text restores all 17.
		search.setText("ra");
		settle();
		assertEquals(3, stages.getAdapter().getCount());
		search.setText("");
		settle();
		assertEquals(17, stages.getAdapter().getCount());
		// Tapping the first row toasts its name and route, opens the map and logs its latitude.
		stages.performItemClick(null, 0, 1);
		assertEquals("Area is Kencom Route Number is 46", ShadowToast.getTextOfLatestToast());
		assertEquals(".DrawIcons", nextScreen(list));
		HotOrNot2 log = new HotOrNot2(app);
		log.open();
		assertEquals(-1.2862, log.getLatData(0), 1E-9);
		log.close();
	}

	@Test
	public void searchShowsResultsAndViewReopensTheList() throws Exception {
		ActivityController<ListDatActivity> controller = Robolectric.buildActivity(ListDatActivity.class).setup();
		ListDatActivity list = controller.get();
		// A search intent toasts the match count and clears the text field; the single result for
		// "ken" reopens the list on CONTENT_URI with the row id appended.
		controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ken"));
		assertEquals("1 stage found for \"ken\"", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(list, R.id.editText1));
		settle();
		ListView results = list.findViewById(R.id.listView1);
		assertEquals(1, results.getAdapter().getCount());
		results.performItemClick(null, 0, results.getAdapter().getItemId(0));
		Intent reopen = shadowOf(list).getNextStartedActivity();
		assertEquals(ListDatActivity.CONTENT_URI + "/1", reopen.getDataString());
		Uri stage = Uri.parse(ListDatActivity.CONTENT_URI + "/2");
		// A view intent is passed on with its data, and the list finishes.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, stage));
		assertEquals(stage, shadowOf(list).getNextStartedActivity().getData());
		assertTrue(list.isFinishing());
	}

	@Test
	public void alertPreferencesOpenSecurityAndSaveTheChoice() {
		ProxPrefActivity prefs = Robolectric.setupActivity(ProxPrefActivity.class);
		// Opening the preferences starts the security settings screen at once; spinner item 0 is
		// saved as "On" in a new newest Toggler row.
		assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(prefs).getNextStartedActivity().getAction());
		((Spinner) prefs.findViewById(R.id.proxspinner)).setSelection(0);
		prefs.findViewById(R.id.button1).performClick();
		assertEquals("Preferences Saved", ShadowToast.getTextOfLatestToast());
		Toggler toggler = new Toggler(app);
		toggler.open();
		assertEquals("On", toggler.getProxData(toggler.countRows() - 1));
		toggler.close();
	}

	@Test
	public void mapsShowsItsLayout() {
		Maps maps = Robolectric.setupActivity(Maps.class);
		ViewGroup content = maps.findViewById(android.R.id.content);
		// The content frame holds exactly one view, the inflated layout.
		assertEquals(1, content.getChildCount());
	}
}
