package com.telnelor.breakapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Help: shows the help page bundled in the assets.
 */
public class WebMain extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webmain);
		WebView webView = findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/help.html");
	}
}
