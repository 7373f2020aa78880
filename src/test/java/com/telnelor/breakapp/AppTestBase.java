package com.telnelor.breakapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Application app;

	@Before
	public void knowClips() {
		app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Logs a chosen stage or route, as the stage list and the route spinner do. */
	protected void choose(String name, String route, String lat, String lon) {
		HotOrNot2 log = new HotOrNot2(app);
		log.open();
		log.createEntry(name, route, lat, lon);
		log.close();
	}

	/** The short class name of the activity that a started last, or null. */
	protected static String nextScreen(Activity a) {
		android.content.Intent next = shadowOf(a).getNextStartedActivity();
		return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
	}

	/** The activity's own options menu item, as inflated by onCreateOptionsMenu. */
	protected static MenuItem item(Activity a, int id) {
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		return menu.findItem(id);
	}

	/** Runs the main looper until the background work of a filter or task has come back. */
	protected static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
