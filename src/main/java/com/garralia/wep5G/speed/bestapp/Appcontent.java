package com.garralia.wep5G.speed.bestapp;

/**
 * Build-time settings read by Registration and Splashscreen. Changing a value here changes their
 * routing and validation.
 */
public class Appcontent {

    // ------------ change above value for Splash Screen -----------------//
    public static final String appName = "BROWSER LITE";
    public static final String webUrl = "http://google.com"; // web url

    /**
     * Any submitted name that contains this text, with matching case and at any position, takes
     * the admin path in Registration instead of normal registration.
     */
    public static final String adminName = "admin";
    public static final String packageName = "com.garralia.wep5G.speed.bestapp"; // application package

    public static final String shareUrl = "null";
    public static final String contactUrl = "https://www.google.com/about"; // contact us url

    public static final String shareMessage = "Check Out this link: ";// app share message
    public static final boolean saveLastUrl = true;
    /**
     * When true, Registration skips the mobile number check. When false, the mobile number must
     * have exactly userMobileCharLength characters and start with userMobileFirstChar.
     */
    public static final boolean targetGlobal = true; // false-target mobile only & true-target all

    public static final Boolean onePageApp = false;

    public static final Boolean admobBannerActive = true; // admob banner status true-active & false-deactive
    public static final String admobBannerID = "ca-app-pub-0000000000000000/0000000000";
    public static final Boolean admobInterstitialActive = true;// admob interstitial status true-active & false-deactive
    public static final String admobInterstitialID = "ca-app-pub-0000000000000000/1111111111";

    public static final Boolean topBarActive = false; // true-for active and false - for deactive
    public static final Boolean optionMenuActive = true; // true-for active and false - for deactive

    // ------------ Registration Page -----------------//
    public static final boolean registrationActive = false; // true - for active and false - for deactive
    /**
     * With these values, a name needs at least 3 characters, the age must be 18 to 99 (one or two
     * digits), and a mobile number needs 8 characters starting with '9'.
     */
    public static final int userNameMinCharLength = 3;
    public static final int  userAgeMin = 18;
    public static final int  userMobileCharLength = 8;
    public static final char userMobileFirstChar = '9'; // mobile no. first letter
    /**
     * Registration loads this URL with ?w=mobile&x=name&e=age appended, each value URI-encoded.
     */
    public static final String phpUrl = "add your send.php url";

    // ------------ Rate App ------------------//
    public static final boolean rateActive = true;
    /**
     *For Rate Dialog Box
     */
    public static final int usesBeforeRateLaunch = 1;// number of uses before the rate option pops up

    //------------- Message Showed By Splashscreen and Error Screen ---------------------//

    public static final String welcomeMessage = "WELCOME TO BROWSER LITE";  //welcome message after successful registration
    public static final String connectionErrorMessage = "Connection Error! please try later";
    public static final String underageErrorMessage =  "Under age are not allowed to register";
    public static final String invalidAgeErrorMessage =  "please enter valid age";
    public static final String inValidNameErrorMessage = "please enter valid name";
    public static final String invalidMobileNumberErrorMessage = "please enter valid mobile number";
    public static final String emptyFieldErrorMessage = "please enter all fields";
    public static final String loadingMessage = "Loading...";
}
