/*
 * Tests the splash screen's routing under Robolectric by seeding the MyPref "Valid" value, the
 * registrationActive flag and connectivity before launch. It then advances the main looper clock
 * to let the splash delay run out. After the delay a Valid of 7 leads to MainActivity and 0 leads
 * to Registration. With no active network, the splash toasts the connection message and closes
 * without starting anything. The first test also follows the launch intent through to
 * MainActivity's WebView.
 */
package com.garralia.wep5G.speed.bestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

	@Test
	public void launcherStartsSplashThenMainActivityShowsWebUrl() throws Exception {
		// The launcher class is resolved from the manifest's launch intent, so the test runs
		// whatever activity the app really opens first.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Appcontent.packageName);
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(Appcontent.appName, splash.getApplicationInfo().loadLabel(splash.getPackageManager()).toString());
		assertTrue(splash.onCreateOptionsMenu(new RoboMenu(splash)));

		// Nothing starts after 3 seconds but MainActivity starts after one more, so the splash
		// delay is more than 3 and at most 4 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		WebView web = main.findViewById(R.id.webView);
		assertEquals(Appcontent.webUrl, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertNotNull(shadowOf(web).getWebViewClient());
	}

	@Test
	public void routesRegisteredAndUnregisteredUsersAndClosesWhenOffline() {
		assertEquals(MainActivity.class.getName(), nextActivity(splashAfterTimeOut(7, true, true)));
		assertEquals(Registration.class.getName(), nextActivity(splashAfterTimeOut(0, true, true)));

		int[][] offline = { { 7, 1 }, { 0, 0 }, { 0, 1 } }; // registered, registration off, registration on
		// Whether the user is registered or registration is on or off, no network must mean a
		// toast, a finish and no next activity.
		for (int[] user : offline) {
			Splashscreen splash = splashAfterTimeOut(user[0], user[1] == 1, false);
			assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
			assertTrue(splash.isFinishing());
			assertNull(shadowOf(splash).getNextStartedActivity());
		}
	}

	private Splashscreen splashAfterTimeOut(int valid, boolean registrationActive, boolean online) {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the value is stored before the activity is built.
		context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("Valid", valid).commit();
		if (!online) {
			// A null active network simulates being offline; online runs keep Robolectric's
			// default network.
			shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		ShadowToast.reset();
		ActivityController<Splashscreen> controller = Robolectric.buildActivity(Splashscreen.class);
		// Set on the not-yet-created instance from get() before setup(), so the flag is already in
		// place when onCreate runs.
		controller.get().registrationActive = registrationActive;
		Splashscreen splash = controller.setup().get();
		// Four seconds is enough to pass the splash delay measured in the first test.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		return splash;
	}

	private static String nextActivity(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}
}
