/*
 * Drives the Registration form under Robolectric. Each case builds a fresh activity, fills the
 * name, mobile and age fields, and clicks the submit button. It then checks the latest toast, the
 * URL the WebView loaded, the saved preferences and the next activity started. Invalid input must
 * toast a specific message and load nothing. Page results are simulated by calling the WebView
 * client's callbacks by hand, which chooses between the welcome path, admin mode and the
 * connection-error path.
 */
package com.garralia.wep5G.speed.bestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	@Test
	public void invalidInputToastsItsMessageAndSendsNothing() {
		// Each row is name, mobile, age and expected toast, and every row must fail the same way
		// for both targetGlobal values; an 11-digit age must give the same age message as 130.
		String[][] cases = {
				{ "", "91234567", "30", Appcontent.emptyFieldErrorMessage },
				{ "Jo", "91234567", "30", Appcontent.inValidNameErrorMessage },
				{ "John", "91234567", "130", Appcontent.invalidAgeErrorMessage },
				{ "John", "91234567", "12345678901", Appcontent.invalidAgeErrorMessage },
				{ "John", "91234567", "17", Appcontent.underageErrorMessage } };
		for (boolean targetGlobal : new boolean[] { true, false }) {
			for (String[] input : cases) {
				Registration form = submit(targetGlobal, input[0], input[1], input[2]);
				assertEquals(input[3], ShadowToast.getTextOfLatestToast());
				assertNull(pageOf(form).getLastLoadedUrl());
			}
		}
		// Mobile checks are only exercised with targetGlobal false: a 7-digit number and one
		// starting with 8 are both rejected, while the final assertion shows 91234567 with the
		// same name and age does load a URL.
		for (String mobile : new String[] { "9123456", "81234567" }) {
			Registration form = submit(false, "John", mobile, "30");
			assertEquals(Appcontent.invalidMobileNumberErrorMessage, ShadowToast.getTextOfLatestToast());
			assertNull(pageOf(form).getLastLoadedUrl());
		}
		assertNotNull(pageOf(submit(false, "John", "91234567", "30")).getLastLoadedUrl());
	}

	@Test
	public void validInputSendsTheFormAndWelcomesTheUser() {
		// With targetGlobal true, "+34 600" is accepted as a mobile.
		Registration form = submit(true, "John Smith", "+34 600", "30");
		assertTrue(form.onCreateOptionsMenu(new RoboMenu(form)));
		// The query percent-encodes '+' as %2B and spaces as %20, and carries mobile as w, name as
		// x and age as e.
		String sent = Appcontent.phpUrl + "?w=%2B34%20600&x=John%20Smith&e=30";
		assertEquals(sent, pageOf(form).getLastLoadedUrl());
		assertEquals(Appcontent.loadingMessage, ((Button) form.findViewById(R.id.button1)).getText().toString());
		SharedPreferences pref = form.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		assertEquals("John Smith", pref.getString("SharedSname", null));
		assertEquals("30", pref.getString("SharedSage", null));

		WebView page = form.findViewById(R.id.webView1);
		// Calling onPageFinished by hand stands in for the server's reply; it must toast the
		// welcome, store Valid as 7 and move on to Splashscreen.
		pageOf(form).getWebViewClient().onPageFinished(page, sent);
		assertEquals(Appcontent.welcomeMessage, ShadowToast.getTextOfLatestToast());
		assertEquals(7, pref.getInt("Valid", 0));
		assertNext(form, Splashscreen.class);
	}

	@Test
	public void adminOpensMainActivityAndFailedPageReturnsToSplash() {
		// A name made of adminName followed by "1" takes the admin path: no Valid entry is written
		// and MainActivity opens instead of the splash.
		Registration admin = submit(true, Appcontent.adminName + "1", "91234567", "30");
		WebView page = admin.findViewById(R.id.webView1);
		pageOf(admin).getWebViewClient().onPageFinished(page, pageOf(admin).getLastLoadedUrl());
		assertEquals("Admin Mode", ShadowToast.getTextOfLatestToast());
		assertFalse(admin.getSharedPreferences("MyPref", Context.MODE_PRIVATE).contains("Valid"));
		assertNext(admin, MainActivity.class);

		Registration failed = submit(true, "John", "91234567", "30");
		page = failed.findViewById(R.id.webView1);
		WebViewClient client = pageOf(failed).getWebViewClient();
		// A host-lookup failure reported through the client must toast the connection message and
		// return to Splashscreen.
		client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", pageOf(failed).getLastLoadedUrl());
		assertEquals(Appcontent.connectionErrorMessage, ShadowToast.getTextOfLatestToast());
		assertNext(failed, Splashscreen.class);
	}

	private static Registration submit(boolean targetGlobal, String name, String mobile, String age) {
		Registration form = Robolectric.setupActivity(Registration.class);
		// Set after setupActivity, so the flag only influences the click handling, not onCreate.
		form.targetGlobal = targetGlobal;
		((EditText) form.findViewById(R.id.editText1)).setText(name);
		((EditText) form.findViewById(R.id.editText2)).setText(mobile);
		((EditText) form.findViewById(R.id.editText3)).setText(age);
		// Cleared right before the click so getTextOfLatestToast reflects only this submission.
		ShadowToast.reset();
		form.findViewById(R.id.button1).performClick();
		return form;
	}

	private static ShadowWebView pageOf(Registration form) {
		return shadowOf((WebView) form.findViewById(R.id.webView1));
	}

	private static void assertNext(Registration form, Class<?> activity) {
		// Checks both which activity was started and that the form finished itself.
		assertEquals(activity.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		assertTrue(form.isFinishing());
	}
}
