/*
 * Runs the app's start-up under Robolectric from one test: the launcher intent is resolved to an
 * activity class and built, then the test waits out the splash time and polls the main looper for
 * the next intent the splash starts. That intent is resolved and built the same way, and its view
 * tree is walked to print each button's text.
 */
package com.telnelor.breakapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the phone does, with Robolectric as the host: launches the MAIN/LAUNCHER
 * activity, lets the splash time pass, starts the screen the splash asked for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Every media source reports a 1000 ms duration and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.telnelor.breakapp");
		Activity splash = Robolectric.buildActivity(activityFor(launch), launch).setup().get();
		Thread.sleep(splash.getResources().getInteger(R.integer.splash_screen_time));
		Intent next = null;
		// Polls up to 100 times at 50 ms, about 5 s past the splash time, and stops at the first
		// started intent.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			// Runs tasks queued on the main looper so a start made there gets recorded.
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity screen = Robolectric.buildActivity(activityFor(next), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getName());
		printButtons(screen.getWindow().getDecorView());
	}

	/**
	 * Takes the class name from the activity the package manager matches to the intent.
	 */
	private static Class<? extends Activity> activityFor(Intent intent) throws Exception {
		String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name;
		return Class.forName(name).asSubclass(Activity.class);
	}

	/**
	 * Walks the tree depth-first, children in index order.
	 */
	private static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
