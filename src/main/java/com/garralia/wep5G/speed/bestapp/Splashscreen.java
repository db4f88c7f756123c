package com.garralia.wep5G.speed.bestapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.Toast;

/**
 * Waits SPLASH_TIME_OUT, then checks connectivity. With a connection it opens MainActivity or
 * Registration; without one it shows an error and closes.
 */
public class Splashscreen extends Activity {

	// Duration of wait
	private static int SPLASH_TIME_OUT = 4000;
	/**
	 * Registration writes 7 under "Valid" after a non-admin registration. The default of 0 means
	 * the user is not registered.
	 */
	String connectionErrorMessage = Appcontent.connectionErrorMessage;
	Boolean registrationActive = Appcontent.registrationActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);

		SharedPreferences pref = getApplicationContext()
				.getSharedPreferences("MyPref", MODE_PRIVATE);
		int state = pref.getInt("Valid", 0);


// if user is valid opening main activity
		if (state == 7) 
		{
			new Handler().postDelayed(new Runnable() {

				/*
				 * Showing splash screen with a timer.
				 */
				@Override
				public void run() {
					//checking internet 
					ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

					// getActiveNetworkInfo returns null when there is no active network, so the
					// null check must come before isConnected.
					if (cm.getActiveNetworkInfo() != null
							&& cm.getActiveNetworkInfo().isConnected()) {

						// This method will be executed once the timer is over
						// Start your app main activity
						Intent i = new Intent(Splashscreen.this,
								MainActivity.class);
						startActivity(i);
					}

					else {
						toast(connectionErrorMessage);
						finish();
					}

					// close this activity
					finish();
				}
			}, SPLASH_TIME_OUT);
		}

		else {
			// With registration off, unregistered users follow the same path as registered ones.
			if (registrationActive==false) 
			{
				new Handler().postDelayed(new Runnable() {

					/*
					 * Showing splash screen with a timer.
					 */
					@Override
					public void run() {
						//checking internet 
						ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

						if (cm.getActiveNetworkInfo() != null
								&& cm.getActiveNetworkInfo().isConnected()) {
							
							// This method will be executed once the timer is over
							// Start your app main activity
							Intent i = new Intent(Splashscreen.this,
									MainActivity.class);
							startActivity(i);
						}
						
						else {
							toast(connectionErrorMessage);
							finish();
						}
						

						// close this activity
						finish();
					}
				}, SPLASH_TIME_OUT);

			}
			
			else 
			{

				new Handler().postDelayed(new Runnable() {

					/*
					 * Showing splash screen with a timer.
					 */
					@Override
					public void run() {
						//checking internet 
						ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

						if (cm.getActiveNetworkInfo() != null
								&& cm.getActiveNetworkInfo().isConnected()) {
							
							// This method will be executed once the timer is over
							// Start the registration activity
							Intent i = new Intent(Splashscreen.this,
									Registration.class);
							startActivity(i);
						}
						
						else {
							toast(connectionErrorMessage);
							finish();
						}
						

						// close this activity
						finish();
					}
				}, SPLASH_TIME_OUT);

			}
			

		}

	}

	public void toast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splashscreen, menu);
		return true;
	}

}
