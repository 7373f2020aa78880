/*
 * Checks the entry flow. The splash screen moves to the main menu once, either after its delay or
 * on a tap; the main menu's buttons and options items each start their screen; and the four guide
 * pages chain back to the menu. Each check reads the next started intent and so consumes it.
 */
package com.telnelor.breakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTestBase {

	@Test
	public void splashReachesMainMenuAfterItsDelay() throws Exception {
		LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Sleeps past splash_screen_time with 300 ms to spare, then idles the main looper so the
		// delayed start can run.
		Thread.sleep(splash.getResources().getInteger(R.integer.splash_screen_time) + 300);
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(splash).getNextStartedActivity();
		// The resolved class name minus the package prefix gives ".MymenuActivity".
		assertEquals(".MymenuActivity", app.getPackageManager().resolveActivity(home, 0).activityInfo.name
				.substring("com.telnelor.breakapp".length()));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tappingSplashGoesHomeAtOnceAndOnlyOnce() throws Exception {
		LauncherActivity splash = Robolectric.setupActivity(LauncherActivity.class);
		splash.findViewById(R.id.splash_image).performClick();
		assertEquals("com.telnelor.breakapp.MAIN", shadowOf(splash).getNextStartedActivity().getAction());
		assertTrue(splash.isFinishing());
		// After settling no second start arrives, so the tap and the delayed start do not both
		// open the menu.
		settle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void mainMenuButtonsAndItemsStartTheirScreens() {
		MymenuActivity menu = Robolectric.setupActivity(MymenuActivity.class);
		// Buttons and screens are parallel arrays: the i-th button must start the i-th screen.
		int[] buttons = {R.id.bt_inventorySettings, R.id.bt_clientAdd, R.id.bt_pos, R.id.bt_charts,
				R.id.bt_tutorial, R.id.bt_support};
		String[] screens = {".ListDatActivity", ".SpinDatActivity", ".WebMain", ".GalleryView",
				".DisplayRouteInfo", ".ProxPrefActivity"};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], nextScreen(menu));
		}
		int[] items = {R.id.RouteInfo, R.id.StageGallery, R.id.SetAlert, R.id.Help};
		String[] itemScreens = {".DisplayRouteInfo", ".GalleryView", ".ProxPrefActivity", ".WebMain"};
		for (int i = 0; i < items.length; i++) {
			menu.onOptionsItemSelected(item(menu, items[i]));
			assertEquals(itemScreens[i], nextScreen(menu));
		}
	}

	@Test
	public void guidesLeadThroughToTheMainMenu() {
		// Each guide's forward button starts the next guide, and the last one returns to the main
		// menu.
		assertEquals(".Guide2", nextScreen(click(Robolectric.setupActivity(Guide.class), R.id.next)));
		assertEquals(".Guide3", nextScreen(click(Robolectric.setupActivity(Guide2.class), R.id.next2)));
		assertEquals(".Guide4", nextScreen(click(Robolectric.setupActivity(Guide3.class), R.id.next3)));
		assertEquals(".MymenuActivity", nextScreen(click(Robolectric.setupActivity(Guide4.class), R.id.finish)));
	}

	private static android.app.Activity click(android.app.Activity a, int id) {
		a.findViewById(id).performClick();
		return a;
	}
}
