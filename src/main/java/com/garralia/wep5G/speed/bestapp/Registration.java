/*
 * Collects a name, mobile number and age, checks them against the limits copied from Appcontent,
 * and sends them to phpUrl as query parameters by loading that address in an embedded WebView. A
 * valid submit also stores the name and age in the "MyPref" preferences and sets state to 0 or 1,
 * depending on whether the name contains adminName. The page callbacks in SecretViewClient then
 * read state to pick the next screen. For state 1, Valid = 7 is stored and the app returns to
 * Splashscreen; for state 0, MainActivity opens; and on a load error the app returns to
 * Splashscreen. When targetGlobal is true, the mobile number only has to be non-empty; otherwise
 * it must also match a length and a first character.
 */
package com.garralia.wep5G.speed.bestapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Registration extends Activity {
	private EditText name;
	private EditText mobile;
	private EditText age;
	private Button submit;
	private WebView smallmWebView;
	/**
	 * Set only on a valid submit, to 0 when the name contains adminName and to 1 otherwise;
	 * onPageFinished reads it to choose the next screen.
	 */
	int state;
	/**
	 * Copies of Appcontent settings; targetGlobal selects which validation branch onClick runs.
	 */
	Boolean targetGlobal = Appcontent.targetGlobal;
	int userNameMinCharLength = Appcontent.userNameMinCharLength;
	int userAgeMin = Appcontent.userAgeMin;
	int userMobileCharLength = Appcontent.userMobileCharLength;
	char userMobileFirstChar = Appcontent.userMobileFirstChar;
	String adminName = Appcontent.adminName;
	String phpUrl = Appcontent.phpUrl;
	String welcomeMessage = Appcontent.welcomeMessage;
	String connectionErrorMessage = Appcontent.connectionErrorMessage;
	String underageErrorMessage = Appcontent.underageErrorMessage;
	String invalidAgeErrorMessage = Appcontent.invalidAgeErrorMessage;
	String invalidNameErrorMessage = Appcontent.inValidNameErrorMessage;
	String invalidMobileNumberErrorMessage = Appcontent.invalidMobileNumberErrorMessage;
	String emptyFieldErrorMessage = Appcontent.emptyFieldErrorMessage;
	String loadingMessage = Appcontent.loadingMessage;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		
		name=findViewById(R.id.editText1);
		mobile=findViewById(R.id.editText2);
		age=findViewById(R.id.editText3);
		submit=findViewById(R.id.button1);
		// Web View
		smallmWebView=findViewById(R.id.webView1);
		smallmWebView.getSettings().setJavaScriptEnabled(true);
		// Routing page loads through SecretViewClient is what moves the user on after the submit
		// request finishes or fails.
		smallmWebView.setWebViewClient(new SecretViewClient());
		
		submition();
		
		

	}

	

	
	public  void submition()
	{
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				String Sname=name.getText().toString();
				String Smobile=mobile.getText().toString();
				String Sage=age.getText().toString();
				
				
				if (targetGlobal==true) 
				{
					if((Sname.matches("")) | Smobile.matches("") |(Sage.matches("")))//checking empty field
					{
						toast(emptyFieldErrorMessage);
					}
					else
					{
						// Age must be one or two digits, so "18" gives 18, while "7a" or "120"
						// gives -1 and shows the invalid-age message rather than the underage one.
						int agenumber=Sage.matches("\\d{1,2}") ? Integer.parseInt(Sage) : -1;
						
						// With userNameMinCharLength 3, "Al" is rejected and "Ana" passes.
						if((Sname.length()<userNameMinCharLength))//checking name valid
						{
							toast(invalidNameErrorMessage);
						}
						else if (agenumber<0)//checking age valid or not
						{
							toast(invalidAgeErrorMessage);
						}
						else if (agenumber<userAgeMin)//checking age valid or not
						{
							toast(underageErrorMessage);
						}
						
						else 
						{
							
							submit.setText(loadingMessage);
							
							// Sends mobile as w, name as x and age as e in a GET query, each
							// URI-encoded so that spaces or ampersands cannot split the query; the
							// result arrives through the SecretViewClient callbacks.
							smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
							SharedPreferences pref = getApplicationContext()
									.getSharedPreferences("MyPref", MODE_PRIVATE);
							SharedPreferences.Editor editor = pref.edit();

							editor.putString("SharedSname", Sname);
							editor.putString("SharedSage", Sage);

							// commit writes synchronously, so the name and age are stored before a
							// page callback can leave this screen.
							editor.commit();
							
							// Matches a substring, so any name containing adminName, such as
							// "sysadmin", takes the admin route.
							if ((Sname.contains(adminName)))
							{
							  state=0;
							}
							else
							{
							  state=1;
							}
							
							
						}
						
					}
				}
					
				else 
				{
					if((Sname.matches("")) | Smobile.matches("") |(Sage.matches("")))//checking empty field
					{
						toast(emptyFieldErrorMessage);
					}
					else
					{
						int agenumber=Sage.matches("\\d{1,2}") ? Integer.parseInt(Sage) : -1;
						if((Sname.length()<userNameMinCharLength))//checking name valid
						{
							toast(invalidNameErrorMessage);
						}
						else if((Smobile.length()==userMobileCharLength)&&(Smobile.charAt(0)==userMobileFirstChar))//checking mobile number valid
						{
							
							if (agenumber<0)//checking age valid or not
							{
								toast(invalidAgeErrorMessage);
							}
							else if (agenumber<userAgeMin)//checking age valid or not
							{
								toast(underageErrorMessage);
							}
						

							
							else {
								
								submit.setText(loadingMessage);
								
								smallmWebView.loadUrl(phpUrl+"?w="+Uri.encode(Smobile)+"&x="+Uri.encode(Sname)+"&e="+Uri.encode(Sage));
								SharedPreferences pref = getApplicationContext()
										.getSharedPreferences("MyPref", MODE_PRIVATE);
								SharedPreferences.Editor editor = pref.edit();

								editor.putString("SharedSname", Sname);
								editor.putString("SharedSage", Sage);

								editor.commit();
								
								
								if ((Sname.contains(adminName)))
								{
								  state=0;
								}
								else
								{
								  state=1;
								}
								
								
								
								
							}
						
						
						}
						
						else
						{
							toast(invalidMobileNumberErrorMessage);
						}
					}
					
				
				}
				
			}
			
			
			
			
		});
	}
	
	
	public void toast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.registration, menu);
		return true;
	}
	
	
	
	private class SecretViewClient extends WebViewClient  {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
           // Keeps every followed link inside this WebView and returns true so that no external
           // browser opens.
           smallmWebView.loadUrl(url);
            return true;
        }
        
        @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         super.onReceivedError(view, errorCode, description, failingUrl);
         // Any load error abandons registration and restarts at Splashscreen; finish removes this
         // screen from the back stack.
         toast(connectionErrorMessage);
         Intent i = new Intent(Registration.this,
				 Splashscreen.class);
		startActivity(i);
		finish();
       }
        
        
    	@Override
    	public void onPageFinished(WebView view, String url) {
    		if (state==1) 
    		{
    			Toast.makeText(getApplicationContext(), welcomeMessage, Toast.LENGTH_LONG).show();
    			
    			SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
    			SharedPreferences.Editor editor = pref.edit();
    			// Splashscreen treats Valid == 7 as already registered and goes straight to
    			// MainActivity on later launches.
    			editor.putInt("Valid", 7);
    			editor.commit();
    			
    			
// open splash screen
    			
    			Intent i = new Intent(Registration.this,
   						 Splashscreen.class);
   				startActivity(i);
   				finish();
    			
    		}
    		else if (state==0) 
    		{
    			
    			// The admin route stores no Valid flag, so the next launch still goes through
    			// registration when registrationActive is on.
    			Toast.makeText(getApplicationContext(), "Admin Mode", Toast.LENGTH_LONG).show();
    			
    			Intent i = new Intent(Registration.this,
    					MainActivity.class);
    			startActivity(i);
    			finish();
				
			}
    		
    		else
    		{
    			toast("Error code:1");
    			
    		}
    		}

    }
	
}
