/*
 * Fills the screen with the WebView from activity_main and loads the address in Appcontent.webUrl
 * when the activity is created, with JavaScript enabled so scripted pages can run.
 */
package com.garralia.wep5G.speed.bestapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
	private WebView mWebView;
	/**
	 * Copied from the static field when this instance is built, so a later reassignment of
	 * Appcontent.webUrl does not reach an activity that already exists.
	 */
	String webUrl = Appcontent.webUrl;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Web View, links kept inside it
		mWebView = findViewById(R.id.webView);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(webUrl);
	}
}
