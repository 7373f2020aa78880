package com.telnelor.breakapp;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Splash screen. It moves to the main screen after R.integer.splash_screen_time milliseconds, or
 * at once when the image is tapped.
 */
public class LauncherActivity extends Activity implements View.OnClickListener {
	
	//Media player object for the splash sound.
	private MediaPlayer mp1;
	//Create a GoHomeAfterDelay object so we can work with it later. 
	protected GoHomeAfterDelay mDelayTask = null;
	
	/**
	 * Method to go to the main screen after the splash screen is completed. 
	 */
	public void goHome(boolean doFinish){
		//Set the intent 
		Intent openMymenuActivity = new Intent("com.telnelor.breakapp.MAIN");
		//Go to the main activity
		startActivity(openMymenuActivity);    
		// ok, we finished our task
		if (doFinish) {
			// Finishing removes the splash from the back stack, so Back doesn't return to it.
			finish();
		}
	}
	
	/**
	 * Skips the splash screen: cancels the delay task and goes home.
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// cancel the timer task
		if (mDelayTask != null) {
			// cancel(true) interrupts the sleep, and AsyncTask then calls onCancelled instead of
			// onPostExecute, so goHome isn't called twice.
			mDelayTask.cancel(true);
		}
		// go home
		goHome(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set the screen
		setContentView(R.layout.launcher);
		// be able to skip the launcher if touched
		ImageView i1 = findViewById(R.id.splash_image);
		if (i1 != null) {
			i1.setOnClickListener(this);
		}
		// get the delay time from the resources
		int delay = this.getResources().getInteger(R.integer.splash_screen_time);
		// and set up async task that will come back for us
		mDelayTask = new GoHomeAfterDelay(this);
		mDelayTask.execute(delay);
		// instantiate the audio file
		mp1 = MediaPlayer.create(this, R.raw.beep_01);
		if (mp1 != null) {
			mp1.start();
		}
		Log.d("Splash", "LauncherActivity.onCreate - created MediaPlayer");
	}

	protected void onDestroy() {
		// disconnect the AsyncTask from this Activity
		if (mDelayTask != null) {
			mDelayTask.cancel(true);
			// Dropping the activity reference keeps a late result from starting the main screen
			// for a destroyed activity.
			mDelayTask.disconnect();
		}
		// done
		mDelayTask = null;
		// get rid of the sound player
		if (mp1 != null) {
			if (mp1.isPlaying()) {
				mp1.stop();
			}
			mp1.release();
			mp1 = null;
			Log.d("Splash", "LauncherActivity.onDestroy - released MediaPlayer");
		}
		super.onDestroy();
	}

	public class GoHomeAfterDelay extends AsyncTask<Integer, Integer, Integer> {

		private boolean mCancelled = false;
		private LauncherActivity mActivity = null;

		public GoHomeAfterDelay(LauncherActivity context) {
			mActivity = context;
		}

		public void disconnect() {
			mActivity = null;
		}
		/**
		 * Sleeps for the delay time given as the first value.
		 */
		@Override
		protected Integer doInBackground(Integer... delayValues) {
			int delay = delayValues[0];
			try {
				// An interrupt from cancel(true) ends the sleep early and is swallowed;
				// isCancelled below reports it.
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				// ignore the interrupt...
			}
			
			// were we cancelled?
			if (isCancelled()) {
				return 0;
			}
			return 1;
		}
		
		/**
		 * Marks the task as cancelled.
		 */
		@Override
		protected void onCancelled() {
			// Runs on the UI thread; onPostExecute checks this flag as well as mActivity.
			mCancelled = true;
		}

		/**
		 * Goes home if the task was not cancelled and is still attached to the activity.
		 * Also, sets the delay task as null. 
		 */
		@Override
		protected void onPostExecute(Integer moveCount) {
			//Move on to the home task
			if (!mCancelled && mActivity != null) {
				mActivity.goHome(true);
			}
			//Clear the activity's reference to the finished delay task
			mActivity.mDelayTask = null;
		}
		
	}  // end class GoHomeAfterDelay	
	
}
