/*
 * Full-screen activity that shows a freemium ad page in a WebView, framed by a language-specific
 * window image and topped by a close button. onCreate registers a call-state listener, measures
 * the display and builds the views as static fields. It then calls showAd, which picks a device
 * identifier, fills the ad URL template and lays out the frame, web view and close button scaled
 * from an 800x480 base. closeAd runs on Back when the page cannot go back, and on pause, where
 * Game.instance is also paused. While backState is off-hook, the activity sends its task to the
 * background on resume and on focus gain.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class IGPFreemiumActivity extends Activity {
	public static RelativeLayout rootLayout;
	public static WebView webView;
	public static RelativeLayout windowLayout;
	public static ImageButton closeButton;
	/**
	 * Screen size divided by the 800x480 layout base, set in onCreate; showAd applies them only
	 * when the user agent contains "Mobile".
	 */
	private static float scaleX;
	private static float scaleY;
	public static boolean adShown = false;
	public static boolean canGoBack = false;
	/**
	 * Index shared by languageCodes, loadingTextIds and windowBackgroundIds; onCreate keeps the
	 * value passed to showAd within 0..9.
	 */
	public static int language = 0;
	public static boolean hasFocus = false;
	/** Set when a call rang while the page had focus; Game.ResumeIGPFreemiumAfterCall reopens it. */
	public static boolean pausedByCall = false;
	private static IGPFreemiumActivity instance = null;
    private static TelephonyManager telephonyManager = null;
	/**
	 * Defaults until onCreate reads the display; showAd may take 48 pixels off the height when the
	 * firmware release starts with 3.
	 */
	private static int screenWidth = 800;
	private static int screenHeight = 480;
	/**
	 * The capitalised placeholders are substituted in showAd; VERSION occurs twice, and both
	 * occurrences are replaced.
	 */
	private static String adUrlTemplate = "http://ads.example/redir/freemium/hdfreemium.php?from=GAME_CODE&country=COUNTRY_DETECTED&lg=LANG&udid=UDIDPHONE&ver=VERSION&d=DEVICE&f=FIRMWARE&game_ver=VERSION";
	private static String adUrl = "";
	public static String signalBackUrl = "http://signal-back.example";
	public static String gameInfoUrl = "http://ads.example/redir/android/index.php?page=gameinformation";
	public static String redirUrlPrefix = "http://ads.example/redir/?from=";
	
	/**
	 * Ordered like languageCodes, so one language index picks the code, the loading text and the
	 * window image; all three arrays hold ten entries and must stay aligned.
	 */
	public static int[] loadingTextIds = 
	{R.string.IGP_LOADING_EN,
	R.string.IGP_LOADING_FR,
	R.string.IGP_LOADING_DE,
	R.string.IGP_LOADING_IT,
	R.string.IGP_LOADING_SP,
	R.string.IGP_LOADING_JP,
	R.string.IGP_LOADING_KR,
	R.string.IGP_LOADING_CN,
	R.string.IGP_LOADING_BR,
	R.string.IGP_LOADING_RU};
	
	
	private static int[] windowBackgroundIds = 
	{R.drawable.window_en,
	R.drawable.window_fr,
	R.drawable.window_de,
	R.drawable.window_it,
	R.drawable.window_sp,
	R.drawable.window_jp,
	R.drawable.window_kr,
	R.drawable.window_cn,
	R.drawable.window_br,
	R.drawable.window_ru};

    private Display display;
    
    private static String[] languageCodes = 
    {"EN",
    "FR",
    "DE",
    "IT",
    "SP",
    "JP",
    "KR",
    "CN",
    "BR",
    "RU"};
	
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private PhoneStateListener phoneStateListener = new CallStateListener(this);
    

/**
 * Records the language, builds the ad URL and adds the frame, the web view and the close button to
 * rootLayout in that order, so the button is drawn last, on top. onCreate must already have
 * created the static views and set the screen size.
 */
private void showAd(int _language, String gamename)
{
	hasFocus = true;
	language = _language;
	
	String deviceSerial=null;
    getSystemService(TELEPHONY_SERVICE); 
    deviceSerial = getImei();
    

    // Falls back from the IMEI to Build.SERIAL on API 9 and up, then the ro.serialno property, the
    // Wi-Fi MAC and ANDROID_ID, stopping at the first non-null value; a serial equal to
    // Build.UNKNOWN counts as missing.
    if(deviceSerial == null)
    {
    	deviceSerial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) 
        {
        	deviceSerial = android.os.Build.SERIAL;
        }
        if (Build.UNKNOWN.equals(deviceSerial)) 
        {
        	deviceSerial = null;
        }
    	
    	if(deviceSerial == null)
    	{
    		deviceSerial = getSerialNo();
    		if(deviceSerial == null)
    		{
    			deviceSerial = getMacAddress();
        		
        		if(deviceSerial == null)
        		{
        			deviceSerial = getAndroidId();
        		}
        			
    		}
    		
    	}
    }
    // A fixed id is used when every source fails, so the UDIDPHONE replace below never receives
    // null, which String.replace would reject with an exception.
    if(deviceSerial == null)
    	deviceSerial = "STUDIO_EMU_001";
    			
	String country = Locale.getDefault().getCountry();
	String device =android.os.Build.MANUFACTURER+"_"+android.os.Build.MODEL;
	String firmware = android.os.Build.VERSION.RELEASE;
	
	// When the release starts with 3, the height shrinks by 48 and scaleY is recomputed: 480
	// becomes 432, giving 0.9. onCreate rereads the display before each showAd, so the cut does
	// not accumulate.
	if(firmware.startsWith("3"))
	{
	    screenHeight -= 48;
 	    scaleY = screenHeight/480f;
	}
    
    // Each replace works on the result of the previous one; VERSION is replaced last and fills
    // both ver and game_ver.
    adUrl = adUrlTemplate.replace("LANG", languageCodes[language]);
    adUrl = adUrl.replace("GAME_CODE", gamename);
    adUrl = adUrl.replace("COUNTRY_DETECTED", country);
    adUrl = adUrl.replace("UDIDPHONE", deviceSerial);
    adUrl = adUrl.replace("DEVICE", device);
    adUrl = adUrl.replace("FIRMWARE", firmware);
    adUrl = adUrl.replace("VERSION", "1.0.8");
    // Strips spaces, mainly from the manufacturer and model text; a model "Tab 10" becomes "Tab10"
    // in the d parameter.
    adUrl = adUrl.replaceAll(" ", "");

    
    float _scaleX = 1.0f;
    float _scaleY = 1.0f;
    
    // Without "Mobile" in the user agent, both scales stay 1.0, so every offset below is taken in
    // raw pixels of the 800x480 design.
    if(webView.getSettings().getUserAgentString().contains("Mobile"))
    {
    	_scaleX = scaleX;
    	_scaleY = scaleY;
    }
    
    windowLayout.setBackgroundResource(windowBackgroundIds[language]);
    // The frame is the screen less 40 scaled pixels each way; at 800x480 with scale 1 that is
    // 760x440.
    RelativeLayout.LayoutParams windowLayoutParams = new RelativeLayout.LayoutParams(screenWidth - (int)(40*_scaleX), screenHeight - (int)(40*_scaleY));
    
    // A 1280-wide screen gets plain 20-pixel scaled margins. Otherwise left and bottom come from
    // the screen size: 800-780=20 and 480-460=20 at scale 1, so both branches agree on the base
    // screen.
    if(screenWidth == 1280)
    	windowLayoutParams.setMargins((int)(20*_scaleX), (int)(20*_scaleY), (int)(20*_scaleX), (int)(20*_scaleY));
    else
    	windowLayoutParams.setMargins(screenWidth - (int)(780*_scaleX), (int)(20*_scaleY), (int)(20*_scaleX), screenHeight - (int)(460*_scaleY));
    
    
    // Window layout - set background and position
    windowLayout.setPadding(screenWidth - (int)(780*_scaleX), (int)(20*_scaleY), (int)(20*_scaleX), screenHeight - (int)(460*_scaleY));
    rootLayout.addView(windowLayout, windowLayoutParams);
  
    
    webView.loadUrl(adUrl);
        
    RelativeLayout.LayoutParams webViewLayoutParam = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
   
    // Insets the web view inside the frame: at 800x480 with scale 1 the last branch gives left 41,
    // top 92, right 39, bottom 38. A 1280x704 screen gets an 83-pixel scaled bottom margin, while
    // other 1280-wide screens get 45.
    if(screenWidth == 1280 && screenHeight == 704)
    	webViewLayoutParam.setMargins((int)(39*_scaleX), (int)(115*_scaleY), (int)(39*_scaleX), (int)(83*_scaleY));
    else if(screenWidth == 1280)
    	webViewLayoutParam.setMargins((int)(39*_scaleX), (int)(115*_scaleY), (int)(39*_scaleX), (int)(45*_scaleY));
    else
      	webViewLayoutParam.setMargins(screenWidth - (int)(759*_scaleX), (int)(92*_scaleY), (int)(39*_scaleX), screenHeight - (int)(442*_scaleY));

        
    webView.setPadding(screenWidth - (int)(759*_scaleX), (int)(92*_scaleY), (int)(39*_scaleX), screenHeight - (int)(442*_scaleY));
    rootLayout.addView(webView, webViewLayoutParam);
    
    closeButton.setBackgroundResource(R.drawable.close_but);
    // The button is 74x60 at the base size; at 800x480 its margins are left 690, top 22, right 6
    // and bottom 391, which puts it near the top right.
    RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams((int)(74*_scaleX), (int)(60*_scaleY));
    
    closeButtonLayoutParams.setMargins(screenWidth - (int)(110*_scaleX), (int)(22*_scaleY), (int)(6*_scaleX), screenHeight - (int)(89*_scaleY));
    closeButton.setPadding(screenWidth - (int)(110*_scaleX), (int)(22*_scaleY), (int)(6*_scaleX), screenHeight - (int)(89*_scaleY));
    
    
    closeButton.setOnClickListener(new ExitClickListener(this));
    
    rootLayout.addView(closeButton, closeButtonLayoutParams);
    
   
}

/**
 * adShown is cleared first, so the onPause that follows finish skips its Game handling. Any
 * exception is ignored, including a null rootLayout when onCreate closes early.
 */
public final void closeAd()
{
	try
	{
	adShown = false;
	finish();
	rootLayout.removeView(webView);
	}
	catch(Exception ex)
	{
		
	}
}

      
/**
 * Hands this activity to SUtils as soon as the framework constructs it, before onCreate runs.
 */
public IGPFreemiumActivity()
 {
         SUtils.setContext(this);
 }

    public static native void nativeInit();

    /**
     * Opens the link in a matching app. When no activity resolves it, the vnd.youtube: prefix is
     * stripped and the rest is sent to the YouTube watch page as its v parameter, so
     * vnd.youtube:abc123 gives v=abc123.
     */
    void openVideoUrl(String videoUrl)
    {
        Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        List handlers = getPackageManager().queryIntentActivities(videoIntent,PackageManager.MATCH_DEFAULT_ONLY);
        if(handlers.size() == 0) //not installed
        {
        	videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+videoUrl.replace("vnd.youtube:", "")));
        }
        
        startActivity(videoIntent);
    }

    /**
     * Same fallback chain as showAd, but returns null when every source fails instead of using a
     * fixed id.
     */
    String getDeviceSerial() {
        String serial = getImei();
        if(serial == null) {
        	serial = null;
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
	            serial = android.os.Build.SERIAL;
	        }
	        if (serial == Build.UNKNOWN) {
	            serial = null;
	        }
	        if(serial == null){
	    		serial = getSerialNo();
	    		if(serial == null) {
	    			serial = getMacAddress();
	        		if(serial == null){
	        			serial = getAndroidId();
	        		}
	    		}
	        }
        }
        return serial;
    }


    /**
     * Any failure, such as a missing service, a null device id or a denied permission, lands in
     * the catch and gives null; an empty id also becomes null.
     */
    private String getImei() {
            String imei = null;
            try {
                    TelephonyManager tm = (TelephonyManager)getApplicationContext().getSystemService(TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                    if(imei.length() <= 0)
                            imei = null;
                    return imei;
            } catch (Exception e) {
                    return null;
            }
    }
    
    /**
     * Last source in the chain; an empty ANDROID_ID becomes null.
     */
    private String getAndroidId(){
    	String serial = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    	if(serial.length() <= 0)
            serial = null;
    	return serial;
    }

    /**
     * Returns the Wi-Fi MAC without colons, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff; it returns
     * null when the address is absent or empty, or on any exception.
     */
    private String getMacAddress() {
    try {
        WifiManager manager = (WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
        String macAddress = manager.getConnectionInfo().getMacAddress();
        if (macAddress != null && macAddress.length() > 0) {
            macAddress = macAddress.replaceAll(":", "");
                    return macAddress;
        } else {
            return null;
        }
    } catch (Exception e) {

    }

    return null;
    }
    
    
    
    /**
     * Build.SERIAL on API 9 and up, otherwise null; the unknown marker also gives null.
     */
    private static String getSerial() {
    	String serial=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
        	serial = Build.SERIAL;
        }
    	if(serial == Build.UNKNOWN)
    		return null;
    	
        return serial;
    }
    
    /**
     * Reads the ro.serialno system property through reflection on android.os.SystemProperties.get,
     * which is not public API; a static method ignores the class object passed as its receiver. An
     * empty value, the unknown marker or any reflection failure gives null.
     */
    private static String getSerialNo(){
    	String serial=null;
    	
    	try{
    		Class<?> systemProperties = Class.forName("android.os.SystemProperties");
    		Method get = systemProperties.getMethod("get", String.class);
    		serial = (String) get.invoke(systemProperties, "ro.serialno");
    		if(serial.length() <= 0 || serial.equals(Build.UNKNOWN))
    			serial = null;
    	} catch (Exception e) {
    		serial = null;
    	}
    	
    	return serial;
    }
    
    /**
     * Menu presses are consumed and tracked, and the tracking is what lets onKeyLongPress fire for
     * a held key. Other keys return false and get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
         // return true will prevent Android from handling event itself
        if (keyCode == KeyEvent.KEYCODE_MENU) {
                event.startTracking();
                return true;
        }
        return false;
    }
    
    /**
     * Back steps through the web history while canGoBack is set and otherwise closes the ad. Every
     * other key release is reported as handled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                    if(IGPFreemiumActivity.canGoBack)
                            IGPFreemiumActivity.webView.goBack();
                    else
                            closeAd();

                    return false;
            }
            return true;
    }
    
    /**
     * The last call state. While a call is off-hook, the activity sends its task to the background
     * on resume and on focus gain.
     */
    static int backState = 0;

    /**
     * A long Menu press is reported unhandled; every other long press is reported handled.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return false;
            }
            return true;
    }

    public static boolean flagM = false;
    /**
     * True until the first focus gain, which onWindowFocusChanged lets pass without notifying
     * native code.
     */
    private boolean firstFocus=true;
    
    /**
     * Leaving the activity while the ad shows closes it, sets Game.freemiumPending, marks the game
     * unfocused and pauses Game.instance. closeAd clears adShown, so this runs once per shown ad.
     */
    @Override
    protected void onPause() 
    {   
		Log.d("_TTN_", "______________- onPause - ______________");
        super.onPause();
        if(adShown)
        {
            closeAd();
            Game.freemiumPending = true;
            Game.hasFocus=false;
            System.gc();
            Game.instance.onPause();
        }
        
        
        
    }

    /**
     * While backState is off-hook, the task goes straight back behind other tasks, so the ad stays
     * hidden.
     */
    @Override
    protected void onResume() 
    {
		Log.d("_TTN_", "______________- onResume - ______________");
        super.onResume();
        if(backState == TelephonyManager.CALL_STATE_OFFHOOK) {
        	moveTaskToBack(true);
        }
    }

    @Override
    protected void onStop() 
    {
        super.onStop();
    }

    @Override
    protected void onStart() 
    {
        super.onStart();
    }

    /**
     * On gain, an off-hook call sends the task back and returns, the first gain after creation is
     * ignored, and later gains reach native code. Both early returns skip the field update at the
     * end, while a loss reaches the game unless a volume key is flagged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
		Log.d("_TTN_", "______________- onWindowFocusChanged - ______________"+hasFocus);
        if(hasFocus == true)//got focus
        {
        	if(backState == TelephonyManager.CALL_STATE_OFFHOOK) {
            	moveTaskToBack(true);
            	return;
            }
        	
        	if(firstFocus){
        		firstFocus=false;
        		
        		return;
        	}
        	
        	GameGLSurfaceView.nativeOnWindowFocusGain();
        }
        else//lost focus
        {
        	// Focus loss reaches the game unless Game.volumeKeyPressed is set.
        	if (!Game.volumeKeyPressed) {
        		GameGLSurfaceView.onLostFocus();
        		Game.hasFocus = false;
        	}
        }
        // Qualified because the parameter shadows the static field of the same name.
        IGPFreemiumActivity.hasFocus = hasFocus;
    }

    /**
     * Stops call-state updates and drops the static manager; any exception is swallowed, so
     * destruction carries on.
     */
    @Override
    protected void onDestroy() 
    {
		Log.d("_TTN_", "______________- onDestroy - ______________");
        super.onDestroy();
        
        try{
        	if(telephonyManager != null)
        		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager= null;
        }
        catch(Exception ex){}
        

    }
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
		Log.d("_TTN_", "______________- onCreate - ______________");
        super.onCreate(savedInstanceState);
        
        instance = this;
        
        // Without a running Game the ad closes at once, before any listener or view is set up.
        if(Game.instance == null)
        {
        	closeAd();
        	return;
        }
        
        telephonyManager = ((TelephonyManager)getSystemService(TELEPHONY_SERVICE));
        
        telephonyManager.listen(phoneStateListener,
			PhoneStateListener.LISTEN_CALL_STATE);

        
        display = ((WindowManager) IGPFreemiumActivity.this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        // Scales are relative to 800x480; 1280x720 gives 1.6 and 1.5.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        scaleX = screenWidth/800f;
        scaleY = screenHeight/480f;
        
        // All four views are rebuilt on each creation and replace the previous static ones.
        rootLayout = new RelativeLayout(this);
        webView = new WebView(this);
        windowLayout = new RelativeLayout(this);
        closeButton = new ImageButton(this);
        
        webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setAppCacheEnabled(false);
        
    	webView.getSettings().setSupportZoom(false);
    	webView.getSettings().setDefaultTextEncodingName("utf-8");
    	webView.getSettings().setLightTouchEnabled(true);
    	webView.getSettings().setLoadsImagesAutomatically(true);
        
        
    	 Intent intent = getIntent();

         // Uses the "language" extra if there are extras, else the last language. Values below 0
         // or from languageCodes.length up fall back to 0.
         int requestedLanguage = language;
         // With extras present but no language key, getInt returns 0, so the first language is
         // used.
         if(intent.getExtras()!=null) {
                 requestedLanguage = intent.getExtras().getInt("language");
         }
         
         if(requestedLanguage < 0 || requestedLanguage >= languageCodes.length)
        	 requestedLanguage = 0;

        webView.setWebViewClient(new FreemiumWebViewClient(this));

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    	
        // The content view is set before showAd adds children to rootLayout.
        setContentView(rootLayout);

        showAd(requestedLanguage, "S2HP");
        // adShown is set only after showAd returns, so onPause treats the ad as open from then on.
        adShown = true;
        
    }

	
	       
}
