/*
 * Runs the game as one Activity that stacks a GL surface view and a hidden text field in a single
 * layout, loads the gl2jni native library, and offers many static entry points that report device
 * facts, drive overlays and reach the network. Almost every static method goes through `instance`,
 * which onCreate sets. Many of them only store their arguments in static fields, set `requestType`
 * to a message code and start a UiRequestThread. Others post Runnables to a view or to the main
 * looper so that widget work runs on the UI thread. Downloads, uploads and URL fetches report
 * their results through native callbacks or through JavaScript run in the community web view. The
 * lifecycle callbacks take and release sensors, wifi and call-state listening, pause the native
 * renderer, and hand timekeeping over to RF12Service when the activity stops.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.Device;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.PushNotification.C2DMAndroidUtils;
import com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.GAND.GloftS2HP.iab.InAppBilling;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Implements the old SensorListener interface, so sensor data comes in as int sensor ids and float
 * arrays through onSensorChanged and onAccuracyChanged. The SensorManager is registered with this
 * object in onResume.
 */
public class Game extends Activity implements SensorListener {
   /**
    * Banner placements. In this file showAds only ever picks CUSTOM_TOP_RIGHT or
    * NORMAL_HORIZONTAL. The other values can only be set by code that assigns `adPosition`
    * directly.
    */
   public enum AdPosition {
      CUSTOM,
      NORMAL_VERTICAL,
      REVERSE_VERTICAL,
      NORMAL_HORIZONTAL,
      REVERSE_HORIZONTAL,
      CUSTOM_TOP_RIGHT;
   }

   private static int STATE_IDLE = 1;
   private static int STATE_BUSY = 2;
   /**
    * The keyboard widgets and the input method manager are static and are all created in onCreate.
    * Until then javaShowKeyboard, javaHideKeyboard and javaGetInputText dereference null.
    */
   public static KeyboardEditText keyboardEditText;
   private static AbsoluteLayout keyboardLayout;
   static InputMethodManager inputMethodManager;
   private static Handler keyboardHandler;
   private static WifiManager wifiManager;
   public static WebView glCommunityWebView;
   private static ProgressDialog waitProgressDialog;
   private static FacebookAndroidGLSocialLib facebookLib;

   static {
      // Runs when the class is first loaded, so the native library is bound before any of the
      // native methods declared below can be called. If loading fails, class initialisation fails
      // with UnsatisfiedLinkError.
      System.loadLibrary("gl2jni");
   }

   /**
    * Codes that are written into `requestType` before requestUiUpdate starts a worker thread. They
    * must stay distinct from one another. Note that 19 and 20 sit out of numeric order among the
    * others.
    */
   private static int msgLaunchGLCommunity = 1;
   private static int msgLeaveGLCommunity = 2;
   private static int msgShowAlert = 3;
   private static int msgSetInputName = 4;
   private static int msgPhase5 = 5;
   private static int msgPhase6 = 6;
   private static int msgShowBackground = 7;
   private static int msgHideBackground = 8;
   private static int msgSetInputNameW = 9;
   private static int msgShowSaiProgress = 19;
   private static int msgHideSaiProgress = 20;
   private static int msgFacebookLogin = 10;
   private static int msgFacebookPostToWall = 11;
   private static int msgFacebookGetMyInfo = 12;
   private static int msgUrlRequest = 13;
   private static int pendingDownloadSize;
   private static int downloadedBytes;
   private static int spareInt;
   private static int spareCount;

   /**
    * Set in onCreate only after the installer check has passed, and cleared in Exit. Almost every
    * static method here dereferences it, so calling one of them before onCreate has finished, or
    * after Exit, throws NullPointerException.
    */
   public static Game instance;
   public static int screenWidth;
   public static int screenHeight;
   public static int adWidth;
   public static int adHeight;

   public static String keyboardText;
   public static int keyboardMaxLength;
   public static boolean keyboardPassword;
   public static Dialog currentDialog;
   /**
    * Holds "Uninit" until onCreate replaces it with the telephony device id, or with "GL_00" when
    * that id is null.
    */
   private static String deviceId = "Uninit";
   /**
    * 0 means a normal launch. 1 is set when C2DMAndroidUtils reports a launch from a notification.
    * 2 is set when the launch intent carries the extra Notification=1. The C2DM check is made
    * first, so it wins when both apply.
    */
   private static int launchNotificationType = 0;
   private static ProgressBar progressBar = null;
   private static ProgressDialog loadingProgressDialog = null;
   public static MyProgressDialog progressDialog = null;
   public static boolean volumeKeyPressed = false;
   public static boolean alertShowing = false;
   static AbsoluteLayout adLayout;
   static AdServer adServer;
   private static boolean footballEnabled = true;
   /**
    * Set in GetPhoneInfo when a key map shows the circle label on the center key. onKeyDown and
    * onKeyUp then swap DPAD_CENTER with code 400.
    */
   private static boolean swapXoKeys = false;
   private static boolean usingGamepad = false;
   public static boolean saiProgressShowing = false;
   private static int textureDimension = 192;
   public static boolean adsVisible = false;

   /**
    * True only on the API 11 to 12 range for the model prefixes listed in initAds.
    */
   static boolean needsAdLayoutFix = false;
   public static boolean wideScreenAdjust = false;

   /**
    * adMarginX, adMarginY and lastAdPosition remember the last placement that was applied. showAds
    * compares against them so that it queues a reposition only when something changed.
    */
   static int adMarginX = 0;
   private static int adMarginY = 0;
   static AdPosition adPosition = AdPosition.NORMAL_HORIZONTAL;
   private static AdPosition lastAdPosition = null;
   public static boolean adCustomSize = false;
   public static boolean freemiumPending = false;
   public static boolean igpShowing = false;
   private static int freemiumLanguage = 0;
   public static int launchLanguage = 0;
   private static int igpLanguage = 0;
   static String glLiveUser = "";
   static String glLivePassword = "";
   public static boolean hasFocus = false;
   /**
    * onResume treats the value 2 specially: it moves the task to the back and skips the wifi and
    * sensor setup. Nothing in this file assigns it.
    */
   static int activityState = 0;
   private static boolean unusedFlag = false;
   public static GLSurfaceView glView = null;
   /**
    * Non-null only between onResume and onStop, onDestroy or Exit. Each of those nulls it, so the
    * next onResume fetches and registers it again.
    */
   private SensorManager mSensorManager;
   private PhoneStateListener phoneStateListener;
   private static TelephonyManager telephonyManager = null;
   private static String manufacturerLower = "";
   private static String modelLower = "";
   private static String productLower = "";
   public static String versionName = "";
   private static int textureFormat = 0;
   private static String phoneManufacturer = "";
   private static String phoneModel = "";
   private static String phoneCpuName = "";
   private static float bogoMips = 0.0F;
   private static float cpuMaxFreq = 0.0F;
   private static String phoneGpuName = "";
   /**
    * Gates sensor forwarding. It starts false, so no readings reach native code until
    * onAccuracyChanged reports medium or high accuracy.
    */
   private boolean sensorsActive;
   private static String glCommunityUrl = "";
   public static String alertTitle = "";
   public static String alertMessage = "";
   public static String alertYes = "";
   public static String alertNo = "";
   private static String urlRequestResult = "";
   private static String urlRequestAddress = "";
   static String lastImagePath = "";
   static boolean enterGameRequested = false;
   public static boolean inGLCommunity = false;
   private static String lastUploadError = "";
   /**
    * Hand-off slots for the upload threads. The builder methods store a client and request here,
    * then start a thread that reads them. If a second upload is built before the thread reads the
    * slots, it replaces the first.
    */
   static HttpClient uploadClient = null;
   static HttpPost uploadPost = null;
   private static int downloadFileSize = 0;
   private static int downloadProgress = 0;
   public static View backgroundView = null;
   private static LayoutInflater backgroundInflater = null;
   private static boolean firstRun = true;
   public static View glCommunityView = null;
   private static LayoutInflater glCommunityInflater = null;
   static String postMessage = "";
   static String postLink = "";
   static String postTitle = "";
   static String postPictureUrl = "";
   static String postDescription = "";
   /**
    * One shared slot read by the UI request path. Each request method overwrites it just before
    * calling requestUiUpdate, so only the most recent request code is seen at any moment.
    */
   public static int requestType = 0;
   static boolean glCommunityLoggedIn = false;
   private static String inputNameText = "";
   public static String inputNameValue = "";
   public static int inputNameMaxLength = 100;
   private static String inputNameWText = "";
   public static String inputNameWValue = "";
   public static int inputNameWMaxLength = 200;
   /**
    * Set by PickImage before the gallery activity opens. It routes the next onActivityResult into
    * the image-to-ARGB conversion and skips the Facebook SSO callback. handleActivityResult clears
    * it.
    */
   private static boolean pickingImage = false;
   public View progressBarView;
   private LayoutInflater progressInflater;
   public View inputNameView;
   private LayoutInflater inputNameInflater;
   public View inputNameWView;
   private LayoutInflater inputNameWInflater;
   static String userId = "2";
   /**
    * Set by HideGLCommunityBeforeInterrupt only while the community is showing.
    * ShowGLCommunityAfterInterrupt uses it to restore exactly what was hidden.
    */
   private static boolean glCommunityInterrupted = false;
   Handler mainHandler;

   /**
    * Builds the call-state listener and the main handler around this instance. Every view field
    * stays null until onCreate inflates it, so static methods that post to those views fail before
    * then.
    */
   public Game() {
      this.phoneStateListener = new PhoneStateHandler(this);
      this.sensorsActive = false;
      this.mainHandler = new GameMessageHandler(this);
      this.progressBarView = null;
      this.progressInflater = null;
      this.inputNameView = null;
      this.inputNameInflater = null;
      this.inputNameWView = null;
      this.inputNameWInflater = null;
   }

   /**
    * Returns 1 when the lowercased model contains any of the four listed model strings, otherwise
    * 0. modelLower is "" until onCreate fills it, so an earlier call always returns 0.
    */
   public static int DisablePlaylist() {
      return modelLower.indexOf("sgh-t959") == -1 && modelLower.indexOf("gt-i9000") == -1 && modelLower.indexOf("sc-02b") == -1
            && modelLower.indexOf("shw-m110s") == -1 ? 0 : 1;
   }

   /**
    * The order matters. The surface view is marked as exiting before the reference is dropped, and
    * the home screen is started through GameRenderer.context before listeners are released.
    * killProcess ends the process at the end, so no code after this call runs and no lifecycle
    * callback is guaranteed.
    */
   public static void Exit() {
      ((GameGLSurfaceView)glView).setExiting(true);
      glView = null;
      sendAppToBackground();
      Game game = instance;
      if(game.mSensorManager != null) {
         game.mSensorManager.unregisterListener(game);
         game.mSensorManager = null;
      }

      wifiManager = null;

      // LISTEN_NONE stops the call-state callbacks to phoneStateListener. Any failure is swallowed
      // so that shutdown still goes on.
      try {
         if(telephonyManager != null) {
            telephonyManager.listen(game.phoneStateListener, PhoneStateListener.LISTEN_NONE);
         }
      } catch (Exception e) {
      }

      telephonyManager = null;
      instance = null;
      android.os.Process.killProcess(android.os.Process.myPid());
   }

   /**
    * Like the other request methods, this only records the message code and starts a
    * UiRequestThread. The actual work happens on the path that reads `requestType`.
    */
   public static void ExitGLCommunity() {
      requestType = msgLeaveGLCommunity;
      instance.requestUiUpdate();
   }

   public static void FacebookGetMyInfo() {
      requestType = msgFacebookGetMyInfo;
      instance.requestUiUpdate();
   }

   public static void FacebookLogin() {
      requestType = msgFacebookLogin;
      instance.requestUiUpdate();
   }

   /**
    * Prefixing "" turns a null argument into the text "null" instead of a null field. For example,
    * a null link is stored as the string "null".
    */
   public static void FacebookPostToWall(String message, String link, String title, String pictureUrl, String description) {
      requestType = msgFacebookPostToWall;
      postMessage = "" + message;
      postLink = "" + link;
      postTitle = "" + title;
      postPictureUrl = "" + pictureUrl;
      postDescription = "" + description;
      System.out.println("FacebookPostToWall_msg = :" + postMessage);
      System.out.println("FacebookPostToWall_link = :" + postLink);
      System.out.println("FacebookPostToWall_title = :" + postTitle);
      System.out.println("FacebookPostToWall_pictureUrl = :" + postPictureUrl);
      System.out.println("FacebookPostToWall_description = :" + postDescription);
      instance.requestUiUpdate();
   }

   public static int GetAndroidSDKVersion() {
      return Build.VERSION.SDK_INT;
   }

   public static long GetCurrentTime() {
      return System.currentTimeMillis();
   }

   /**
    * Synchronized on the Game class, so concurrent callers of GetD1 are serialised with each
    * other.
    */
   public static synchronized String GetD1() {
      return Device.d1();
   }

   public static String GetDeviceID() {
      return deviceId;
   }

   public static float GetPhoneCPUFreq() {
      return cpuMaxFreq;
   }

   public static String GetPhoneCPUName() {
      return phoneCpuName;
   }

   public static String GetPhoneGPUName() {
      return phoneGpuName;
   }

   /**
    * Fills the texture format, manufacturer, model, gamepad, GPU and CPU fields that the simple
    * getters return. glGetString needs a current GL context on the calling thread. Each file read
    * below has its own try block, so a missing /proc or /sys file only skips that one value.
    */
   public static void GetPhoneInfo() {
      Log.i("GAME", "GetPhoneInfo");

      try {
         String extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);
         Log.i("GAME", extensions);
         // The checks run in a fixed priority order and the first extension found wins. A GPU that
         // lists both the ATC and the ETC1 extensions gets 2. If none match, textureFormat keeps
         // its previous value, 0 at start.
         if(extensions.indexOf("GL_IMG_texture_compression_pvrtc", 0) >= 0) {
            Log.i("GAME", "Using PVR compress");
            textureFormat = 1;
         } else if(extensions.indexOf("GL_AMD_compressed_ATC_texture", 0) >= 0) {
            Log.i("GAME", "Using ATC compress");
            textureFormat = 2;
         } else if(extensions.indexOf("GL_EXT_texture_compression_dxt1", 0) >= 0) {
            Log.i("GAME", "Using DXT compress");
            textureFormat = 3;
         } else if(extensions.indexOf("GL_OES_compressed_ETC1_RGB8_texture", 0) >= 0) {
            Log.i("GAME", "Using EXT compress");
            textureFormat = 4;
         } else {
            Log.i("GAME", "Using Unknown compress");
         }
      } catch (Exception e) {
         Log.i("GAME", "GetPhoneTextureCompress Error " + e.getMessage());
      }

      phoneManufacturer = Build.MANUFACTURER;
      Log.i("GAME", "Manufacturer: " + phoneManufacturer);
      phoneModel = Build.MODEL;
      Log.i("GAME", "Model: " + phoneModel);
      Log.i("GAME", "Device: " + Build.DEVICE);
      // Only the manufacturer prefix and the three model prefixes checked here turn on gamepad
      // mode. After that, the loop looks at each input device's key map for the swapped-label
      // hint.
      if(phoneManufacturer.indexOf("Sony") == 0 && (phoneModel.indexOf("R800x") == 0 || phoneModel.indexOf("R800a") == 0 || phoneModel.indexOf("R800i") == 0)) {
         usingGamepad = true;
         Log.i("GAME", "UsingGamepad");
         int[] deviceIds = InputDevice.getDeviceIds();

         // A null id array skips the loop. The break stops at the first device that shows the
         // circle label, so one matching device is enough.
         for(int index = 0; deviceIds != null && index < deviceIds.length; ++index) {
            KeyCharacterMap keyMap = KeyCharacterMap.load(deviceIds[index]);
            // The circle label on the center key means the X and O keys are swapped
            if(keyMap != null && '\u25cb' == keyMap.getDisplayLabel(KeyEvent.KEYCODE_DPAD_CENTER)) {
               swapXoKeys = true;
               Log.i("GAME", "XOkeysSwapped");
               break;
            }
         }
      }

      phoneGpuName = GLES10.glGetString(GLES10.GL_RENDERER);
      Log.i("GAME", "GL_RENDERER: " + phoneGpuName);
      Log.i("GAME", "GL_VENDOR: " + GLES10.glGetString(GLES10.GL_VENDOR));
      Log.i("GAME", "GL_VERSION: " + GLES10.glGetString(GLES10.GL_VERSION));

      // Scans every cpuinfo line. A line that starts with "Processor" gives the CPU name, and a
      // line that starts with "BogoMIPS" gives the float value, each taken as the trimmed text
      // after the first colon. For example, "Processor : ARMv7 rev 2" yields "ARMv7 rev 2". On
      // multi-core listings, later matching lines overwrite earlier ones.
      try {
         FileReader fileReader = new FileReader(new File("/proc/cpuinfo"));
         LineNumberReader lineReader = new LineNumberReader(fileReader);

         while(true) {
            String line = lineReader.readLine();
            if(line == null) {
               break;
            }

            if(line.indexOf("Processor") == 0) {
               phoneCpuName = line.substring(line.indexOf(":") + 1).trim();
               Log.i("GAME", "CPU: " + phoneCpuName);
               continue;
            }

            if(line.indexOf("BogoMIPS") == 0) {
               bogoMips = Float.valueOf(line.substring(line.indexOf(":") + 1).trim());
               Log.i("GAME", "BogoMIPS: " + bogoMips);
            }
         }

         lineReader.close();
         fileReader.close();
      } catch (IOException e) {
         Log.i("GAME", e.getMessage());
      }

      try {
         FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
         LineNumberReader lineReader = new LineNumberReader(fileReader);
         Log.i("GAME", "scaling_cur_freq: " + cpuMaxFreq);
         lineReader.close();
         fileReader.close();
      } catch (IOException e) {
         Log.i("GAME", e.getMessage());
      }

      try {
         FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
         LineNumberReader lineReader = new LineNumberReader(fileReader);
         Log.i("GAME", "cpuinfo_min_freq: " + lineReader.readLine());
         lineReader.close();
         fileReader.close();
      } catch (IOException e) {
         Log.i("GAME", e.getMessage());
      }

      // The first line of cpuinfo_max_freq is parsed as the maximum frequency. cpufreq reports it
      // in kHz, so a value of 1000000 means 1 GHz. The second readLine only logs whatever follows,
      // which is normally null.
      try {
         FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
         LineNumberReader lineReader = new LineNumberReader(fileReader);
         cpuMaxFreq = Float.valueOf(lineReader.readLine().trim());
         Log.i("GAME", "cpuinfo_max_freq: " + lineReader.readLine());
         lineReader.close();
         fileReader.close();
      } catch (IOException e) {
         Log.i("GAME", e.getMessage());
      }

      // Logs every meminfo line as it is and stores nothing.
      try {
         FileReader fileReader = new FileReader(new File("/proc/meminfo"));
         LineNumberReader lineReader = new LineNumberReader(fileReader);

         while(true) {
            String line = lineReader.readLine();
            if(line == null) {
               break;
            }

            Log.i("GAME", line);
         }

         lineReader.close();
         fileReader.close();
      } catch (IOException e) {
         Log.i("GAME", e.getMessage());
      }
   }

   /**
    * Maps the ISO 639-2 code of the default locale to the game's language index. eng gives 0, fra
    * 1, deu 2, ita 3, spa 4, jpn 5, kor 6, zho 7, bra or por 8, rus 9, and anything else 0. For
    * example, a French locale returns 1, and rf12ToGLStandardLangID then maps that to 1.
    */
   public static int GetPhoneLanguage() {
      Log.i("GAME", "------- GetPhoneLanguage");
      String iso3Language = Locale.getDefault().getISO3Language();
      Log.i("GAME", "------- GetPhoneLanguage currentLang=" + iso3Language);
      int languageIndex;
      if(!iso3Language.equals("eng")) {
         if(iso3Language.equals("fra")) {
            languageIndex = 1;
         } else if(iso3Language.equals("deu")) {
            languageIndex = 2;
         } else if(iso3Language.equals("ita")) {
            languageIndex = 3;
         } else if(iso3Language.equals("spa")) {
            languageIndex = 4;
         } else if(iso3Language.equals("kor")) {
            languageIndex = 6;
         } else if(iso3Language.equals("jpn")) {
            languageIndex = 5;
         } else if(iso3Language.equals("bra") || iso3Language.equals("por")) {
            languageIndex = 8;
         } else if(iso3Language.equals("zho")) {
            languageIndex = 7;
         } else if(iso3Language.equals("rus")) {
            languageIndex = 9;
         } else {
            languageIndex = 0;
         }
      } else {
         languageIndex = 0;
      }

      Log.i("GAME", "------- GetPhoneLanguage langIdx=" + languageIndex);
      return languageIndex;
   }

   public static String GetPhoneManufacturer() {
      return phoneManufacturer;
   }

   public static String GetPhoneModel() {
      return phoneModel;
   }

   /**
    * Stays 0 until GetPhoneInfo finds one of the four compression extensions. The values 1 to 4
    * follow the order of the checks there.
    */
   public static int GetTextureFormat() {
      Log.i("GAME", "GetTextureCompress " + textureFormat);
      return textureFormat;
   }

   public static void HasPressEnterGameButton() {
      enterGameRequested = true;
   }

   public static void HideBackground() {
      System.out.println("HideBackground~~~~~~~~~~~~");
   }

   /**
    * Posting to glCommunityView runs the hide on the UI thread whatever thread calls this.
    * initGLCommunity must have run first, or the post throws NullPointerException.
    */
   public static void HideGLCommunity() {
      glCommunityView.post(new HideGLCommunityRunnable());
   }

   /**
    * Does nothing unless the community is showing. In that case it records the hide so that
    * ShowGLCommunityAfterInterrupt shows the overlay again.
    */
   public static void HideGLCommunityBeforeInterrupt() {
      if(inGLCommunity) {
         glCommunityInterrupted = true;
         glCommunityView.post(new HideOverlayTask());
      }

   }

   public static void HideSaiprogressBar() {
      System.out.println("Hide SaiprogressBar~~~~~~~~~~~~");
      requestType = msgHideSaiProgress;
      instance.requestUiUpdate();
   }

   /**
    * Posts to progressBarView, which onCreate inflates, so this works from worker threads such as
    * the download thread.
    */
   public static void HideprogressBar() {
      System.out.println("hideProgressBar~~~~~~~~~~~~");
      instance.progressBarView.post(new HideProgressBarRunnable());
      System.out.println("hideProgressBar END~~~~~~~~~~~~");
   }

   public static int IsInGLCommunity() {
      return inGLCommunity?1:0;
   }

   public static int IsLaunchGamebyNotification() {
      return launchNotificationType;
   }

   public static int IsUsingGamepad() {
      return usingGamepad?1:0;
   }

   /**
    * A new Handler on the main looper queues the script, so worker threads can call this. The
    * script runs later, in the order it was posted.
    */
   public static void JavaScript(String script) {
      (new Handler(Looper.getMainLooper())).post(new JavascriptRunnable(script));
   }

   /**
    * HideGLCommunity only posts the hide, so the web view reference is dropped here before the
    * posted task runs.
    */
   public static void LeaveGLCommunity() {
      System.out.println("has call leaveGLCommunity");
      HideGLCommunity();
      glCommunityWebView = null;
      System.out.println("has call leaveGLCommunity11111");
   }

   /**
    * Runs the download on a PkmDownloadThread so the caller does not block. Only errors raised
    * while creating or starting the thread are swallowed here.
    */
   public static void PKM_DOWNLOAD(String url) {
      try {
         new PkmDownloadThread(url).start();
      } catch (Exception e) {
      }
   }

   public static void PKM_DOWNLOAD_REAL(String url, String fileName) {
      try {
         if(fileName == null) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
         }

         System.out.println("Start pkm down load file");
         System.out.println("Start pkm down load file name :" + fileName);
         System.out.println("Start pkm down load file url :" + url);
         JavaScript("hideDownloadButton();showDownloadLayerMask();");
         ShowprogressBar();
         URLConnection connection = new URL(url).openConnection();
         connection.connect();
         InputStream inputStream = connection.getInputStream();
         downloadFileSize = connection.getContentLength();
         System.out.println("PKM_DOWNLOAD_FileSize::" + downloadFileSize);
         // A missing or unknown length (-1) and an empty body (0) both count as failure. This
         // check comes before the null-stream check, so each failure shows its own alert text.
         if(downloadFileSize <= 0) {
            System.out.println("PKM_DOWNLOAD_FILESIZE is 0");
            ShowAlert("", "DOWNLOAD FAIL2", "OK", "");
            JavaScript("downloadFailed();");
            HideprogressBar();
            return;
         }

         if(inputStream == null) {
            System.out.println("InputStream is null");
            ShowAlert("", "DOWNLOAD FAIL1", "OK", "");
            JavaScript("downloadFailed();");
            HideprogressBar();
            return;
         }

         // Rejects names that would resolve outside the app data folder. The IOException reaches
         // the catch below and is reported as a normal download failure.
         File file = resolveDownloadFile(fileName);
         FileOutputStream outputStream = new FileOutputStream(file);
         byte[] buffer = new byte[1024];
         downloadProgress = 0;

         // Copies in 1 KB chunks. downloadProgress adds up the bytes written, so with a 3000-byte
         // body it ends at 3000 after three reads of 1024, 1024 and 952.
         while(true) {
            int read = inputStream.read(buffer);
            if(read == -1) {
               break;
            }

            outputStream.write(buffer, 0, read);
            downloadProgress = read + downloadProgress;
         }

         outputStream.close();

         System.out.println("pkm down load file finish!!!!!!!!!!");
         // The bar is hidden before native code is told about the finished file. Native code
         // receives only the file name, not the resolved path.
         HideprogressBar();
         nativeAndroidDownloadFinish(fileName);
         System.out.println("pkm down load file finish!!!!!!!!!!1111111111");
         inputStream.close();
      } catch (Exception e) {
         System.out.println("pkm down load file fail11!!!!!!!!!!");
         ShowAlert("", "DOWNLOAD FAIL", "OK", "");
         JavaScript("downloadFailed();");
         HideprogressBar();
      }

      System.out.println("pkm down load file finish!!!!!!!!!!11111111113333333333");
   }

   // Resolves a downloaded file name to a file directly or indirectly inside the app data folder.
   private static File resolveDownloadFile(String fileName) throws IOException {
      // Both paths are made canonical, so "..", "." and symlinks are resolved before the prefix
      // test. For example, "../x" resolves to /data/data/x and is rejected. Requiring the
      // separator after the base also rejects the base folder itself and siblings whose names
      // start with the same text.
      File base = new File("/data/data/com.solsatra.android.GAND.GloftS2HP");
      File file = new File(base, fileName);
      String basePath = base.getCanonicalPath();
      if(!file.getCanonicalPath().startsWith(basePath + File.separator)) {
         throw new IOException("Invalid download file name: " + fileName);
      }

      return file;
   }

   /**
    * Builds a multipart POST with the author, category, title and description fields and a file
    * part. The target address comes from userId alone. Any exception while building or sending is
    * swallowed, and native code is not told about it.
    */
   public static void PKM_UPLOAD(String destUrl, String title, String description, String category, String ids, String author, int async) {
      Game game = instance;

      try {
         System.out.println("!!!!!!!!!!!Android Start upload !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!destURL :" + destUrl + " !!!!!!!!!!!!!");
         DefaultHttpClient client = new DefaultHttpClient();
         if(destUrl != null) {
            destUrl.length();
         }

         String uploadUrl = "http://packages.example/?task=upload&uid=" + userId;

         for(int count = 0; count < 20; ++count) {
            System.out.println("destURL = " + uploadUrl);
         }

         HttpPost post = new HttpPost(uploadUrl);
         StringBody titleBody = new StringBody(title);
         StringBody descriptionBody = new StringBody(description);
         StringBody categoryBody = new StringBody(category);
         new StringBody(ids);
         StringBody authorBody = new StringBody(author);
         // The title doubles as the file name inside the app data folder, so a title of "a.pkm"
         // uploads /data/data/…/a.pkm.
         FileBody packageBody = new FileBody(new File("/data/data/com.solsatra.android.GAND.GloftS2HP/" + title));
         System.out.println("!!!!!!!!!!!url : " + uploadUrl + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!bin : /data/data/com.solsatra.android.GAND.GloftS2HP/" + title + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!title : " + title + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!des : " + description + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!cate : " + category + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!ids : " + ids + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!author : " + author + " !!!!!!!!!!!!!");
         MultipartEntity entity = new MultipartEntity();
         entity.addPart("package_author", authorBody);
         entity.addPart("package_cate", categoryBody);
         entity.addPart("package_title", titleBody);
         entity.addPart("package_desc", descriptionBody);
         entity.addPart("package", packageBody);
         post.setEntity(entity);
         // With async == 1 the request is parked in the static slots and a PkmUploadThread sends
         // it. Any other value sends it on the caller's thread through sendPkmRequest, which
         // blocks until the server replies.
         if(async == 1) {
            uploadClient = client;
            uploadPost = post;
            new PkmUploadThread(game).start();
         } else {
            System.out.println("NO RUN !!!!!!!!!!!");
            game.sendPkmRequest(client, post);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Only brings the home screen forward through GameRenderer.context. The activity itself is not
    * finished, so its normal pause and stop callbacks follow.
    */
   public static void Pause() {
      Intent intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
      GameRenderer.context.startActivity(intent);
   }

   /**
    * The flag must be set before the picker opens, because handleActivityResult reads it to decide
    * how to treat the returned URI.
    */
   public static void PickImage() {
      pickingImage = true;
      myPickImage();
   }

   public static void PrintDebug(String message) {
      Log.i("GAME", message);
   }

   /**
    * Reopens the freemium screen only if a call paused it. The flag is cleared first so that
    * repeated calls reopen it once.
    */
   public static void ResumeIGPFreemiumAfterCall() {
      if(IGPFreemiumActivity.pausedByCall) {
         IGPFreemiumActivity.pausedByCall = false;
         showFreemiumIGP(freemiumLanguage);
      }
   }

   public static void ReturnToGame() {
      LeaveGLCommunity();
   }

   /**
    * The stored error text is escaped before being embedded, so a quote inside the exception
    * message cannot end the JavaScript string early.
    */
   private static void SendPackageToServerFail() {
      JavaScript("Community.uploadPicFailed('" + escapeJsString(lastUploadError) + "');");
   }

   private static void SendPackageToServerSuccess() {
      JavaScript("Community.uploadPicOK();");
   }

   /**
    * Multiplying by 1000L keeps the product in long arithmetic. For example, 90 seconds becomes
    * 90000 ms, and values past about 2.1 million seconds do not overflow int.
    */
   public static void SetEnergyTimeRecoverOnExit(int seconds) {
      RF12Service.energyRecoverTime = seconds * 1000L;
   }

   public static void SetGLiveUID(String uid) {
   }

   /**
    * Touches the EditText directly, so it must run on the UI thread. setInputName is the variant
    * that goes through requestUiUpdate instead.
    */
   public static void SetInputName(String text) {
      ((EditText)instance.inputNameView.findViewById(R.id.inputname)).setText(text);
   }

   public static void SetInputName_w(String text) {
      ((EditText)instance.inputNameWView.findViewById(R.id.inputname_w)).setText(text);
   }

   private static void SetPKMState(int state) {
      nativeSetPKMState(state);
   }

   /**
    * Only stores the four strings and requests the UI work. ShowAlert_show builds the dialog from
    * the same kind of arguments.
    */
   public static void ShowAlert(String title, String message, String yes, String no) {
      System.out.println("SHOW ALERT !!!!!!!!!");
      System.out.println("title::" + title);
      System.out.println("des::" + message);
      alertTitle = title;
      alertMessage = message;
      alertYes = yes;
      alertNo = no;
      requestType = msgShowAlert;
      instance.requestUiUpdate();
   }

   /**
    * Builds and shows the dialog at once, so it must run on a thread with a Looper, normally the
    * UI thread. Every '|' is removed from the message. An empty yes or no label leaves that button
    * out, so two empty labels give a dialog with no buttons.
    */
   public static void ShowAlert_show(String title, String message, String yes, String no) {
      String text = message.replace("|", "");
      System.out.println("SHOW ALERT !!!!!!!!!");
      System.out.println("title::" + title);
      System.out.println("des::" + text);
      if(yes.length() > 0) {
         System.out.println("Yes::" + yes);
      }

      if(no.length() > 0) {
         System.out.println("No::" + no);
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(instance);
      builder.setTitle(title);
      builder.setMessage(text);
      if(yes.length() > 0) {
         builder.setPositiveButton(yes, new AlertPositiveClickListener());
      }

      if(no.length() > 0) {
         builder.setNegativeButton(no, new AlertNegativeClickListener());
      }

      currentDialog = null;
      currentDialog = builder.create();
      currentDialog.show();
      alertShowing = true;
   }

   public static void ShowBackground() {
      System.out.println("ShowBackground~~~~~~~~~~~~");
   }

   /**
    * Posted to glCommunityView, so it runs on the UI thread. It needs initGLCommunity to have run.
    */
   public static void ShowGLCommunity() {
      glCommunityView.post(new ShowGLCommunityTask());
   }

   /**
    * Clears the flag before posting, so a second call without a new interrupt does nothing.
    */
   public static void ShowGLCommunityAfterInterrupt() {
      if(glCommunityInterrupted) {
         glCommunityInterrupted = false;
         glCommunityView.post(new ShowOverlayTask());
      }

   }

   public static void ShowSaiprogressBar() {
      System.out.println("Show SaiprogressBar~~~~~~~~~~~~");
      requestType = msgShowSaiProgress;
      instance.requestUiUpdate();
   }

   public static void ShowprogressBar() {
      System.out.println("showProgressBar~~~~~~~~~~~~");
      instance.progressBarView.post(new ShowProgressBarRunnable());
   }

   // Escapes text for use inside a single-quoted JavaScript string literal.
   private static String escapeJsString(String text) {
      // Backslashes are doubled before quotes are escaped, so the backslash added in front of each
      // quote is not doubled again. For example, it's\x becomes it\'s\\x. A null argument returns
      // null.
      return text == null ? null : text.replace("\\", "\\\\").replace("'", "\\'");
   }

   /**
    * Reads the _data column of the first row of a managed query. It throws if that column is
    * missing, and it relies on the cursor having at least one row.
    */
   private String getPathFromUri(Uri uri) {
      Cursor cursor = this.managedQuery(uri, new String[]{"_data"}, null, null, null);
      int columnIndex = cursor.getColumnIndexOrThrow("_data");
      cursor.moveToFirst();
      return cursor.getString(columnIndex);
   }

   /**
    * Builds the same multipart request as PKM_UPLOAD but uses this instance instead of the static
    * one. Send failures in the synchronous path are reported by sendPkmRequest, while build
    * failures are swallowed here.
    */
   private void startPkmUpload(String destUrl, String title, String description, String category, String ids, String author, int async) {
      try {
         System.out.println("!!!!!!!!!!!Android Start upload !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!destURL :" + destUrl + " !!!!!!!!!!!!!");
         DefaultHttpClient client = new DefaultHttpClient();
         if(destUrl != null) {
            destUrl.length();
         }

         String uploadUrl = "http://packages.example/?task=upload&uid=" + userId;

         for(int count = 0; count < 20; ++count) {
            System.out.println("destURL = " + uploadUrl);
         }

         HttpPost post = new HttpPost(uploadUrl);
         StringBody titleBody = new StringBody(title);
         StringBody descriptionBody = new StringBody(description);
         StringBody categoryBody = new StringBody(category);
         new StringBody(ids);
         StringBody authorBody = new StringBody(author);
         FileBody packageBody = new FileBody(new File("/data/data/com.solsatra.android.GAND.GloftS2HP/" + title));
         System.out.println("!!!!!!!!!!!url : " + uploadUrl + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!bin : /data/data/com.solsatra.android.GAND.GloftS2HP/" + title + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!title : " + title + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!des : " + description + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!cate : " + category + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!ids : " + ids + " !!!!!!!!!!!!!");
         System.out.println("!!!!!!!!!!!author : " + author + " !!!!!!!!!!!!!");
         MultipartEntity entity = new MultipartEntity();
         entity.addPart("package_author", authorBody);
         entity.addPart("package_cate", categoryBody);
         entity.addPart("package_title", titleBody);
         entity.addPart("package_desc", descriptionBody);
         entity.addPart("package", packageBody);
         post.setEntity(entity);
         if(async == 1) {
            uploadClient = client;
            uploadPost = post;
            new PkmUploadThread(this).start();
         } else {
            System.out.println("NO RUN !!!!!!!!!!!");
            sendPkmRequest(client, post);
         }
      } catch (Exception e) {
      }
   }

   // Scales the image into a 192x192 ARGB byte buffer, leaving pixels outside the image at zero.
   private byte[] getBitmapByteArray(String path) {
      // Returns null when the file cannot be decoded. Otherwise the result is 192 × 192 pixels × 4
      // bytes = 147456 bytes.
      System.out.println("byte [] getBitMapByteArray(String pathname) " + path);
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      byte[] pixels;
      if(bitmap == null) {
         pixels = null;
      } else {
         System.out.println("byte [] getBitMapByteArray(String pathname)111 " + path);
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         pixels = new byte[147456];

         for(int row = 0; row < 192; ++row) {
            for(int column = 0; column < 192; ++column) {
               int maxSideX;
               if(width > height) {
                  maxSideX = width;
               } else {
                  maxSideX = height;
               }

               // The longer side is spread over 192 columns and the shorter side is centred. For a
               // 400×200 image the longer side is 400. Column 96 maps to source x 200, which is
               // inside [0,400). Row 96 maps to 200, which is inside the valid band [100,300), so
               // it reads image y 100. Row 0 maps to 0, which is outside the band, so that pixel
               // stays zero.
               int sourceX = column * maxSideX / 192;
               if(sourceX < maxSideX / 2 - width / 2 || sourceX >= maxSideX / 2 + width / 2) {
                  sourceX = -1;
               }

               int maxSideY;
               if(width > height) {
                  maxSideY = width;
               } else {
                  maxSideY = height;
               }

               int sourceY = row * maxSideY / 192;
               if(sourceY < maxSideY / 2 - height / 2 || sourceY >= maxSideY / 2 + height / 2) {
                  sourceY = -1;
               }

               if(sourceX != -1 && sourceY != -1) {
                  int pixel = bitmap.getPixel(sourceX - (maxSideX / 2 - width / 2), sourceY - (maxSideY / 2 - height / 2));
                  // Bytes are stored from the lowest byte of the ARGB int up: blue, green, red,
                  // alpha. For example, 0xFF102030 becomes 0x30, 0x20, 0x10, 0xFF. The
                  // sign-extended shift for alpha is harmless, because the cast keeps only the low
                  // 8 bits.
                  pixels[(row * 192 + column) * 4 + 0] = (byte)(pixel & 0xff);
                  pixels[(row * 192 + column) * 4 + 1] = (byte)((0xff00 & pixel) >> 8);
                  pixels[(row * 192 + column) * 4 + 2] = (byte)((0xff0000 & pixel) >> 16);
                  pixels[(row * 192 + column) * 4 + 3] = (byte)((pixel & ~0xffffff) >> 24);
               } else {
                  pixels[(row * 192 + column) * 4 + 0] = 0;
                  pixels[(row * 192 + column) * 4 + 1] = 0;
                  pixels[(row * 192 + column) * 4 + 2] = 0;
                  pixels[(row * 192 + column) * 4 + 3] = 0;
               }
            }
         }

         System.out.println("byte [] getBitMapByteArray(String pathname)11133 " + path);
      }

      return pixels;
   }

   /**
    * Runs the cash task for adServer on a new thread. initAds must have created adServer first.
    */
   public static void addCashForTapjoy() {
      new Thread(new TapjoyCashRunnable(adServer)).start();
   }

   /**
    * Same query pattern as getPathFromUri, but reads the _display_name column of the first row.
    */
   private String getDisplayNameFromUri(Uri uri) {
      Cursor cursor = this.managedQuery(uri, new String[]{"_display_name"}, null, null, null);
      int columnIndex = cursor.getColumnIndexOrThrow("_display_name");
      cursor.moveToFirst();
      return cursor.getString(columnIndex);
   }

   /**
    * matches tests the whole string as a regular expression, so only an app name of exactly RF2012
    * keeps the flag on. A null app name also leaves it true.
    */
   private void initFootballFlag() {
      String appName = this.getString(R.string.app_name);
      if(appName != null && !appName.matches("RF2012")) {
         footballEnabled = false;
      } else {
         footballEnabled = true;
      }
   }

   /**
    * Leaves the community first, then reports state 2 to native code. onKeyUp reports state 0 on
    * the Back path.
    */
   public static void backTosocroee() {
      LeaveGLCommunity();
      nativeSetHasCallEnterGameInWeb(2);
      System.out.println("jkasdjkfkasjkfkasd");
   }

   /**
    * Broadcasts the same stop command that onCreate sends. It only has an effect if a music player
    * listens for that action.
    */
   private void stopMusicCommand() {
      Intent intent = new Intent("com.android.music.musicservicecommand");
      intent.putExtra("command", "stop");
      this.sendBroadcast(intent);
   }

   /**
    * Releases the sensor listener, drops the wifi manager and stops call-state callbacks. onResume
    * fetches the sensor manager again only because it is nulled here.
    */
   private void unregisterListeners() {
      if(this.mSensorManager != null) {
         this.mSensorManager.unregisterListener(this);
         this.mSensorManager = null;
      }

      wifiManager = null;

      try {
         if(telephonyManager != null) {
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Creates the same keyboard widgets that onCreate sets up inline. Calling it after onCreate
    * replaces the static widgets already in keyboardLayout.
    */
   private void initSystemKeyboard() {
      Log.i("MyQ Keyboard", " initSystemKeyboard() ");
      inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
      keyboardLayout = new AbsoluteLayout(this);
      keyboardHandler = new KeyboardHandler(this);
      keyboardEditText = new KeyboardEditText(this);
      keyboardEditText.setOnEditorActionListener(new KeyboardHideActionListener(this));
      keyboardEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      keyboardEditText.setTextSize(16.0F);
      keyboardEditText.setTypeface(Typeface.create("Tahoma", Typeface.BOLD));
      keyboardEditText.setGravity(Gravity.CENTER);
      keyboardEditText.setVisibility(View.GONE);
   }

   /**
    * Any non-zero value turns wifi on and 0 turns it off. When wifiManager is null, before
    * onResume or after onStop, nothing happens. Errors such as a missing permission are swallowed.
    */
   public static void enableWifi(int enable) {
      try {
         if(wifiManager != null) {
            if(enable != 0) {
               wifiManager.setWifiEnabled(true);
            } else {
               wifiManager.setWifiEnabled(false);
            }
         }
      } catch (Exception e) {
      }
   }

   /**
    * Starts a new UiRequestThread on every call. No thread is reused, and nothing is serialised
    * here.
    */
   private void requestUiUpdate() {
      new UiRequestThread(this).start();
   }

   /**
    * Unlike the inline setup in onCreate, this does not add the view to the window. It also sets
    * visibility through instance, which must already point at this activity.
    */
   private void initProgressBarView() {
      this.progressInflater = (LayoutInflater)this.getSystemService("layout_inflater");
      this.progressBarView = this.progressInflater.inflate(R.layout.pgbar, null);
      instance.progressBarView.setVisibility(View.GONE);
      System.out.println("addcontentViewOfProgressBar");
   }

   public static Activity getActivityContext() {
      return instance;
   }

   public static String getCountry() {
      return Locale.getDefault().getCountry();
   }

   public static String getDeviceFirmware() {
      return Build.VERSION.RELEASE;
   }

   public static String getDeviceType() {
      return Build.MANUFACTURER + "_" + Build.MODEL;
   }

   /**
    * Converts the game's language index with rf12ToGLStandardLangID before asking adServer for
    * free cash.
    */
   public static void getFreeCash(int language) {
      adServer.languageIndex = rf12ToGLStandardLangID(language);
      adServer.requestFreeCash();
   }

   static native String getGGI();

   /**
    * Reads the current EditText text and passes it to native code. The view must exist, so
    * onCreate must have run.
    */
   public static void getInputName() {
      inputNameText = ((EditText)instance.inputNameView.findViewById(R.id.inputname)).getText().toString();
      nativeGetInputBoxString(inputNameText);
   }

   public static void getInputName_w() {
      inputNameWText = ((EditText)instance.inputNameWView.findViewById(R.id.inputname_w)).getText().toString();
      System.out.println("InputBoxString_w:" + inputNameWText);
      nativeGetInputBoxStringw(inputNameWText);
   }

   public static int getManufacture() {
      Log.i("GAME", "getManufacture() m_sModel " + modelLower);
      // The first manufacturer substring that matches picks the branch. The first branch returns 7
      // when isNeedInvertTouchZone holds, 8 for model mb525, and 1 otherwise. The third branch
      // returns 6 only when both its model and product substrings match, and 3 otherwise. No match
      // returns 0. The fields are lowercased in onCreate, so before that every test fails and the
      // result is 0.
      return manufacturerLower.indexOf("motorola") != -1 ? isNeedInvertTouchZone() ? 7 : modelLower.indexOf("mb525") != -1 ? 8 : 1
            : manufacturerLower.indexOf("samsung") != -1 ? 2
            : manufacturerLower.indexOf("htc") != -1 ? modelLower.indexOf("t-mobile g2") != -1 && productLower.indexOf("htc_vision") != -1 ? 6 : 3
            : manufacturerLower.indexOf("sony") != -1 ? 4 : manufacturerLower.indexOf("sharp") != -1 ? 5 : 0;
   }

   /**
    * If width is the larger side, height is raised to width. A 400×200 input then gives a valid
    * range of [0,400) for column × 400 / 192. A 200×400 input keeps its values: column × 200 / 192
    * must fall in [100,300), or the result is -1.
    */
   private static int getPosFromImageX(int width, int height, int row, int column) {
      if(width > height) {
         height = width;
      }

      int position = column * width / 192;
      return position < height / 2 - width / 2 || position >= height / 2 + width / 2 ? -1 : position;
   }

   /**
    * The mirror of the X variant. width is raised to height when width is not the larger side. For
    * a 400×200 input, row × 200 / 192 must land in [100,300), or the result is -1.
    */
   private static int getPosFromImageY(int width, int height, int column, int row) {
      if(width <= height) {
         width = height;
      }

      int position = row * height / 192;
      return position < width / 2 - height / 2 || position >= width / 2 + height / 2 ? -1 : position;
   }

   /**
    * Returns the stored SDFolder preference. It uses the fixed default path under /sdcard when the
    * comparison with the empty-string literal holds.
    */
   public static String getSDFolder() {
      String preferenceString = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName);
      return preferenceString == "" ? "/sdcard/gameloft/games/GloftS2HP" : preferenceString;
   }

   /**
    * Fetches the address stored by getUrlRequestMsg with a blocking read. Each decoded character
    * is appended, and the full body is passed to native code. Any failure sends "error" to the
    * error callback instead, so native code gets exactly one of the two.
    */
   static void getUrlRequest() {
      String address = urlRequestAddress;
      System.out.println(address);
      StringBuffer buffer = new StringBuffer();

      try {
         HttpURLConnection connection = (HttpURLConnection)new URL(address).openConnection();
         InputStream stream = new BufferedInputStream(connection.getInputStream());
         Reader reader = new InputStreamReader(stream);

         while(true) {
            int read = reader.read();
            if(read == -1) {
               break;
            }

            buffer.append((char)read);
         }

         System.out.println(buffer.toString());
         nativeGetUrlRequestResult(buffer.toString());
         stream.close();
      } catch (Exception e) {
         nativeGetUrlRequestError("error");
      }
   }

   /**
    * Stores the address (null becomes "null") and records the request code. The fetch itself
    * happens later, through getUrlRequest.
    */
   public static void getUrlRequestMsg(String address) {
      urlRequestAddress = "" + address;
      requestType = msgUrlRequest;
      instance.requestUiUpdate();
   }

   /**
    * Returns null when the package cannot be found, and the caller logs that null as it is.
    */
   public static String getVersionName(Context context, Class<?> activityClass) {
      String version = null;

      try {
         ComponentName name = new ComponentName(context, activityClass);
         version = context.getPackageManager().getPackageInfo(name.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
      }

      return version;
   }

   /**
    * Tries the market: scheme first. If no app handles it, the exception sends the user to the web
    * page for the same package id instead.
    */
   public static void gotoMarket() {
      try {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.solsatra.android.GAND.GloftS2HP"));
         instance.startActivity(intent);
      } catch (Exception e) {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=com.solsatra.android.GAND.GloftS2HP"));
         instance.startActivity(intent);
      }

   }

   /**
    * Inflates the name input view and keeps it invisible. It does not add the view to the window,
    * unlike the inline copy in onCreate.
    */
   private void initInputNameView() {
      this.inputNameInflater = (LayoutInflater)this.getSystemService("layout_inflater");
      this.inputNameView = this.inputNameInflater.inflate(R.layout.inputname, null);
      instance.inputNameView.setVisibility(View.INVISIBLE);
      System.out.println("addcontentViewOfInputName1");
      ((EditText)instance.inputNameView.findViewById(R.id.inputname)).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      ((EditText)instance.inputNameView.findViewById(R.id.inputname)).addTextChangedListener(new MaxLengthTextWatcher(this));
   }

   /**
    * Returns 1 when external storage is neither mounted nor mounted read-only, and 0 when it is
    * mounted in either mode.
    */
   private static int hasSDCard() {
      Environment.getExternalStorageDirectory();
      String state = Environment.getExternalStorageState();
      return !"mounted".equals(state) && !"mounted_ro".equals(state) ? 1 : 0;
   }

   /**
    * The flag is cleared right away, while the banner is hidden later on the UI thread.
    */
   public static void hideAds() {
      adsVisible = false;
      instance.runOnUiThread(new HideBannerRunnable());
   }

   public static void hideInputName() {
      instance.inputNameView.post(new HideNameInputTask());
   }

   public static void hideInputName_w() {
      instance.inputNameWView.post(new HideWishInputTask());
   }

   /**
    * Adds the second input view over the whole window, hidden. It must run after setContentView,
    * because addContentView appends to an existing content view. NO_EXTRACT_UI keeps the keyboard
    * from taking the full screen in landscape.
    */
   private void initInputNameWView() {
      this.inputNameWInflater = (LayoutInflater)this.getSystemService("layout_inflater");
      this.inputNameWView = this.inputNameWInflater.inflate(R.layout.inputname_w, null);
      this.getWindow().addContentView(this.inputNameWView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      instance.inputNameWView.setVisibility(View.INVISIBLE);
      System.out.println("addcontentViewOfInputName_w");
      ((EditText)instance.inputNameWView.findViewById(R.id.inputname_w)).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      ((EditText)instance.inputNameWView.findViewById(R.id.inputname_w)).addTextChangedListener(new InputLengthWatcher(this));
      System.out.println("addcontentViewOfInputName_w11111");
   }

   /**
    * Needs `instance` and a window that already has content, so onCreate calls it after
    * setContentView. The ad layout is placed at 0,0 with wrap-content size, and the initial ad
    * size is copied from adServer's layout params.
    */
   public static void initAds() {
      screenWidth = instance.getWindowManager().getDefaultDisplay().getWidth();
      screenHeight = instance.getWindowManager().getDefaultDisplay().getHeight();
      // Applies only on API 11 and 12, the range before ICE_CREAM_SANDWICH, and only when the
      // display is wider than 960 pixels.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && screenWidth > 960) {
         wideScreenAdjust = true;
      }

      adLayout = new AbsoluteLayout(instance);
      adServer = new AdServer(instance);
      adServer.initAds(adLayout);
      instance.addContentView(adLayout, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0));
      adWidth = adServer.adLayoutParams.width;
      adHeight = adServer.adLayoutParams.height;
      // The same API range combined with any of the listed model prefixes sets the layout-fix
      // flag.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH && (Build.MODEL.startsWith("GT-P7100")
            || Build.MODEL.startsWith("SCH-I905") || Build.MODEL.startsWith("MZ60")
            || Build.MODEL.startsWith("SHW-M380") || Build.MODEL.startsWith("GT-P7310")
            || Build.MODEL.startsWith("GT-P7300"))) {
         needsAdLayoutFix = true;
      }

   }

   /**
    * Adds a full-window background layer that starts hidden. ShowBackground and HideBackground
    * only log, so this view stays GONE unless other code changes it.
    */
   public static void initBackGround() {
      backgroundInflater = (LayoutInflater)instance.getSystemService("layout_inflater");
      backgroundView = backgroundInflater.inflate(R.layout.background1, null);
      instance.getWindow().addContentView(backgroundView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      backgroundView.setVisibility(View.GONE);
   }

   /**
    * onCreate calls this before the input and progress layers are added, so those later layers are
    * drawn above the community view.
    */
   public static void initGLCommunity() {
      glCommunityInflater = (LayoutInflater)instance.getSystemService("layout_inflater");
      glCommunityView = glCommunityInflater.inflate(R.layout.glcommunity, null);
      instance.getWindow().addContentView(glCommunityView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      glCommunityView.setVisibility(View.GONE);
   }

   public static boolean is3GConnection() {
      // True only when wifi is off and some network is active. It calls isWifiEnabled, so
      // wifiManager must be set, which happens in onResume.
      return isWifiEnabled() != 0 ? false
            : ((ConnectivityManager)instance.getSystemService("connectivity")).getActiveNetworkInfo() != null;
   }

   /**
    * Returns 1 when wifi is enabled or is3GConnection holds, otherwise 0.
    */
   public static int isCanConnectToInternet() {
      return isWifiEnabled() != 1 && !is3GConnection() ? 0 : 1;
   }

   public static boolean isInGLCommunity() {
      return inGLCommunity;
   }

   public static boolean isNeedGcOnFrame() {
      return false;
   }

   /**
    * Model substring checks on the lowercased model. getManufacture and isNeedUsedTouchZone build
    * on this result.
    */
   public static boolean isNeedInvertTouchZone() {
      return modelLower.indexOf("droid2") != -1 || modelLower.indexOf("milestone2") != -1 || modelLower.indexOf("motoa953") != -1;
   }

   public static boolean isNeedUsedTouchZone() {
      return isNeedInvertTouchZone() || modelLower.indexOf("mb525") != -1;
   }

   public static boolean isRealFootball() {
      Log.i("Game", "------- isRealFootball ------" + footballEnabled);
      return footballEnabled;
   }

   /**
    * Dereferences wifiManager, which is null outside the onResume to onStop window.
    */
   public static int isWifiEnabled() {
      return wifiManager.isWifiEnabled() ? 1 : 0;
   }

   public static String javaGetInputText() {
      Log.i("Game", "getInputText");
      return keyboardEditText.getText().toString();
   }

   /**
    * Queues the keyboard hide before forwarding the key, but the hide message runs later on the
    * handler's thread.
    */
   public static void javaHideAllKeyboard(int keyCode) {
      javaHideKeyboard();
      nativeOnKeyDown(keyCode);
   }

   /**
    * Message 2 means hide and message 1 means show. Both are handled by KeyboardHandler on the
    * thread that created it in onCreate.
    */
   public static void javaHideKeyboard() {
      keyboardHandler.sendMessage(keyboardHandler.obtainMessage(2));
   }

   /**
    * A non-positive maxLength ignores the request. Otherwise the text, limit and password flag are
    * stored in statics before message 1 is queued, and any non-zero password value means true.
    */
   public static void javaShowKeyboard(String text, int maxLength, int password) {
      if(maxLength > 0) {
         Log.i("Game", "Java javaShowKeyboard string = " + text);
         keyboardText = text;
         keyboardMaxLength = maxLength;
         keyboardPassword = password != 0;
         keyboardHandler.sendMessage(keyboardHandler.obtainMessage(1));
      }

   }

   /**
    * The URL is stored for setupGLCommunityWebView, which appends the screen_height parameter to
    * it.
    */
   public static void launchGLCommunity(String url) {
      requestType = msgLaunchGLCommunity;
      glCommunityUrl = url;
      instance.requestUiUpdate();
   }

   /**
    * A negative language is clamped to 0. The GGI name is the trimmed text after the colon on the
    * first line of oconf.bar that contains "GGI". For example, "GGI: 12345" gives "12345". The
    * stored user name and password go into the intent extras.
    */
   public static void launchGLLive(int language) {
      int index = 0;
      if(language < 0) {
         language = 0;
      }

      String[] lines = SUtils.ReadFile(getSDFolder() + "/oconf.bar").split("\n");

      while(index < lines.length && !lines[index].contains("GGI")) {
         ++index;
      }

      String line = lines[index];
      String ggiName = line.substring(line.indexOf(":") + 1).trim();
      launchLanguage = language;
      Intent intent = new Intent(GameRenderer.context, GLiveMain.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      // When getManufacture returns 5, the GLive screen is also kept out of the recent-apps list.
      if(getManufacture() == 5) {
         intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      }

      intent.putExtra("language", language);
      intent.putExtra("gginame", ggiName);
      intent.putExtra("user_name", glLiveUser);
      intent.putExtra("password", glLivePassword);
      intent.putExtra("is_remember", 1);
      GameRenderer.context.startActivity(intent);
      // The flag is set after startActivity, but still on the same thread before control returns.
      GLiveMain.startedFromGame = true;
   }

   /**
    * Only records the language, with negative values clamped to 0. Nothing is launched here.
    */
   public static void launchIGP(int language) {
      igpLanguage = language < 0 ? 0 : language;
   }

   /**
    * Starts the gallery chooser through GameRenderer.context, with the same recent-apps exclusion
    * for manufacturer code 5.
    */
   public static void myPickImage() {
      Intent intent = new Intent(GameRenderer.context, ChooseGallery.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      if(getManufacture() == 5) {
         intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      }

      GameRenderer.context.startActivity(intent);
   }

   /**
    * These methods are implemented in the gl2jni library loaded by the static initializer. Calling
    * one whose symbol the library does not provide throws UnsatisfiedLinkError.
    */
   private static native void nativeAccelerator(float x, float y, float z);

   public static native void nativeAddCashForTapjoy(int amount);

   public static native void nativeAndroidDownloadFinish(String fileName);

   private static native int nativeCanInterrupt();

   public static native void nativeCheckGift();

   public static native void nativeEndInput(String text);

   public static native void nativeGetFacebookFriendLst();

   public static native void nativeGetGLiveFriendLst();

   public static native void nativeGetImageARGB(String path);

   public static native void nativeGetImageARGBByteArray(byte[] pixels);

   public static native void nativeGetInfo(String first, String second, String third, String fourth);

   private static native void nativeGetInputBoxString(String text);

   private static native void nativeGetInputBoxStringw(String text);

   private static native void nativeGetUrlRequestError(String error);

   private static native void nativeGetUrlRequestResult(String result);

   public static native void nativeInit();

   public static native void nativeInviteFriend(String first, String second);

   public static native void nativeLaunchGLLiveWithLanguage();

   public static native void nativeLoginGLLiveSuccess();

   public static native void nativeLoginGLive(String user, String password);

   private static native void nativeOnKeyDown(int keyCode);

   private static native void nativeOnKeyUp(int keyCode);

   private static native void nativeOrientation(float x, float y, float z);

   public static native void nativeRecordNamePassword(String name, String password);

   public static native void nativeSendEvent(int eventId, int level);

   public static native void nativeSendFriendGift(String friend);

   public static native void nativeSendSMSEvent();

   public static native void nativeSetHasCallEnterGameInWeb(int state);

   /**
    * Despite its name, this is Java code. It stores the credentials locally for launchGLLive and
    * also passes them to native code. The remember argument is not stored.
    */
   public static void nativeSetLogin(String name, String password, int remember) {
      setGLLiveNamePassword(name, password);
      nativeRecordNamePassword(name, password);

      for(int count = 0; count < 20; ++count) {
         System.out.println("record glive name password" + name);
      }

   }

   public static native void nativeSetPKMErrorString(String error);

   public static native void nativeSetPKMResponseString(String response);

   public static native void nativeSetPKMState(int state);

   public static native void nativeSetVisitGLCommunity();

   public static native void nativeShowAlertClick(int button);

   /**
    * Indexes outside [0, trophy count) are ignored. The file holds one line per trophy, and lines
    * not yet written keep 127. The chosen trophy becomes 1 and the whole file is rewritten. For
    * example, with 5 trophies, no file and trophy 2, the file becomes 127, 127, 1, 127, 127, one
    * per line.
    */
   public static void notifyTrophy(int trophy) {
      int writeIndex = 0;
      int count = GLiveMain.trophies.length;
      if(trophy >= 0 && trophy < count) {
         try {
            int[] states = new int[count];

            for(int index = 0; index < states.length; ++index) {
               states[index] = 127;
            }

            String path = getSDFolder() + "/androidTrophy.dat";
            File file = new File(path);
            if(file.exists()) {
               BufferedReader reader = new BufferedReader(new FileReader(path));

               for(int index = 0; reader.ready(); ++index) {
                  states[index] = Integer.parseInt(reader.readLine());
               }

               reader.close();
            } else {
               file.createNewFile();
            }

            states[trophy] = 1;
            FileWriter writer = new FileWriter(file, false);

            for(; writeIndex < states.length; ++writeIndex) {
               writer.append(String.valueOf(states[writeIndex]));
               writer.append('\n');
            }

            writer.flush();
            writer.close();
         } catch (Exception e) {
            Log.e("GAME", "Notify Trophy Error ........................." + e.getMessage());
         }

      }
   }

   /**
    * Null or empty URLs are ignored. A failure to start a viewer, such as no matching activity, is
    * only printed.
    */
   public static void openBrowser(String url) {
      if(url != null && url.length() > 0) {
         try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            GameRenderer.context.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Fetches the given address and treats the whole response body, decoded with the default
    * charset, as the address to open in a browser. Any network failure is logged and nothing
    * opens.
    */
   public static void openBrowserIGP(String url) {
      if(url != null && url.length() > 0) {
         try {
            InputStream inputStream = (new URL(url)).openConnection().getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);

            for(int read = bufferedStream.read(); read != -1; read = bufferedStream.read()) {
               outputStream.write(read);
            }

            bufferedStream.close();

            String response = outputStream.toString();
            Log.d("GL_Facebook", "Response=" + response);
            if(response != null) {
               openBrowser(response);
            }
         } catch (Exception e) {
            Log.d("GL_Facebook", "Error open facebook page !");
         }
      }
   }

   /**
    * Like getFreeCash, but it shows a video or offer wall instead of requesting cash.
    */
   public static void openFreeCash(int language) {
      adServer.languageIndex = rf12ToGLStandardLangID(language);
      adServer.showVideoOrOffers();
   }

   /**
    * Returns 1 after opening the fetched body as a URL. On any failure it clears the stored
    * result, opens the fixed fallback page and returns 0.
    */
   public static int openUrl(String url) {
      System.out.println(url);
      StringBuffer buffer = new StringBuffer();
      int result;

      try {
         HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
         InputStream stream = new BufferedInputStream(connection.getInputStream());
         Reader reader = new InputStreamReader(stream);

         while(true) {
            int read = reader.read();
            if(read == -1) {
               break;
            }

            buffer.append((char)read);
         }

         System.out.println(buffer.toString());
         urlRequestResult = buffer.toString();
         stream.close();
         openBrowser(urlRequestResult);
         return 1;
      } catch (Exception e) {
         e.printStackTrace();
         new StringBuffer("error");
         urlRequestResult = "";
         openBrowser("http://fanpage.example/");
         result = 0;
      }

      return result;
   }

   /**
    * Shows the freemium screen again only when one is pending, using the language
    * IGPFreemiumActivity last recorded.
    */
   public static void reShowFreeiumIGP() {
      if(freemiumPending) {
         showFreemiumIGP(IGPFreemiumActivity.language);
         freemiumPending = false;
      }
   }

   // Maps the game's language index to the standard language id; falls back to 0.
   static int rf12ToGLStandardLangID(int language) {
      // Looks the value up in a fixed table. 3 maps to 4 and 4 maps to 3, for example, so Italian
      // (3 from GetPhoneLanguage) becomes 4. A negative index or one past 9 throws, and that
      // exception leaves the result at 0.
      int standardId = 0;

      try {
         standardId = (new int[]{0, 1, 2, 4, 3, 8, 5, 9, 6, 7})[language];
      } catch (Exception e) {
      }

      return standardId;
   }

   /**
    * Starts the home screen through GameRenderer.context. The activity stays alive and only moves
    * to the background.
    */
   public static void sendAppToBackground() {
      Log.i("GAME", "[Game.java] sendAppToBackground");
      if(getManufacture() == 5) {
         Intent intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
         GameRenderer.context.startActivity(intent);
      } else {
         Intent intent = (new Intent("android.intent.action.MAIN")).addCategory("android.intent.category.HOME");
         GameRenderer.context.startActivity(intent);
      }
   }

   /**
    * The same "" prefix as FacebookPostToWall turns a null name or password into the text "null".
    */
   public static void setGLLiveNamePassword(String name, String password) {
      glLiveUser = "" + name;
      glLivePassword = "" + password;
   }

   /**
    * The value is stored for the UI-side handler. setInputNameMaxLength only stores the limit,
    * which MaxLengthTextWatcher reads.
    */
   public static void setInputName(String text) {
      inputNameValue = text;
      requestType = msgSetInputName;
      instance.requestUiUpdate();
   }

   public static void setInputNameMaxLength(int maxLength) {
      inputNameMaxLength = maxLength;
   }

   public static void setInputName_w(String text) {
      inputNameWValue = text;
      requestType = msgSetInputNameW;
      instance.requestUiUpdate();
   }

   public static void setInputName_wMaxLength(int maxLength) {
      inputNameWMaxLength = maxLength;
   }

   /**
    * Runs the text update on the UI thread through runOnUiThread, so any thread may call it.
    */
   public static void setInputText(String text) {
      instance.runOnUiThread(new SetInputTextRunnable(text));
   }

   /**
    * Margins of (-2,-2) request a custom size, and (-1,-1) selects the top-right placement.
    * Otherwise the banner is placed horizontally. A reposition is queued when the placement
    * changed, or when it stayed the same but either margin changed. The first call always
    * repositions, because lastAdPosition starts null. The language is set and the banner is shown
    * on every call.
    */
   public static void showAds(int language, int marginX, int marginY) {
      adsVisible = true;
      adCustomSize = false;
      if(marginX == -2 && marginY == -2) {
         adCustomSize = true;
      }

      if(marginX == -1 && marginY == -1) {
         adPosition = AdPosition.CUSTOM_TOP_RIGHT;
      } else {
         adPosition = AdPosition.NORMAL_HORIZONTAL;
      }

      if((marginX != adMarginX || marginY != adMarginY) && adPosition == lastAdPosition || adPosition != lastAdPosition) {
         adMarginX = marginX;
         adMarginY = marginY;
         lastAdPosition = adPosition;
         instance.runOnUiThread(new CustomAdRepositionTask(marginX, marginY));
      }

      adServer.languageIndex = rf12ToGLStandardLangID(language);
      instance.runOnUiThread(new ShowBannerRunnable());
   }

   /**
    * Returns 1 when adServer reports a pending ad. initAds must have run first.
    */
   public static int showFreeCashButton() {
      return adServer.hasPendingAd ? 1 : 0;
   }

   /**
    * Does nothing while IGPFreemiumActivity reports its ad as shown. Setting igpShowing makes
    * onPause skip the native pause and onResume skip glView.onResume until the game regains
    * control.
    */
   public static void showFreemiumIGP(int language) {
      if(!IGPFreemiumActivity.adShown) {
         freemiumLanguage = language;
         Intent intent = new Intent(GameRenderer.context, IGPFreemiumActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.putExtra("language", language);
         igpShowing = true;
         freemiumPending = false;
         GameRenderer.context.startActivity(intent);
      }
   }

   /**
    * Both input-view show methods post to their own view, so they run on the UI thread after the
    * view has been added in onCreate.
    */
   public static void showInputName() {
      instance.inputNameView.post(new ShowInputNameRunnable());
   }

   public static void showInputName_w() {
      instance.inputNameWView.post(new ShowWishViewTask());
   }

   /**
    * Reads the web-view layout size when the current ad source equals the literal tested here, and
    * the ad layout size otherwise. It then repositions on the UI thread.
    */
   public static void updateAdsLayout() {
      if(adServer.currentAdSource.compareTo("SOLSATRA") == 0) {
         adWidth = adServer.webViewLayoutParams.width;
         adHeight = adServer.webViewLayoutParams.height;
      } else {
         adWidth = adServer.adLayoutParams.width;
         adHeight = adServer.adLayoutParams.height;
      }

      instance.runOnUiThread(new AdRepositionTask());
   }

   /**
    * Configures the community web view: JavaScript is on, form and password saving are off, and a
    * JavaScriptInterface is exposed to page scripts under the name "android". The page address is
    * glCommunityUrl with a screen_height parameter appended, so the stored URL must already carry
    * a query string. Any exception is printed, and the view may then be left partly configured.
    */
   public final void setupGLCommunityWebView() {
      try {
         glCommunityWebView = glCommunityView.findViewById(R.id.webView);
         WebSettings settings = glCommunityWebView.getSettings();
         settings.setSavePassword(false);
         settings.setSaveFormData(false);
         settings.setJavaScriptEnabled(true);
         settings.setSupportZoom(true);
         glCommunityWebView.getSettings().setAppCacheEnabled(true);
         glCommunityWebView.getSettings().setLoadWithOverviewMode(true);
         glCommunityWebView.getSettings().setUseWideViewPort(true);
         glCommunityWebView.setWebChromeClient(new GameChromeClient(this));
         glCommunityWebView.setWebViewClient(new GameWebViewClient(this));
         glCommunityWebView.addJavascriptInterface(new JavaScriptInterface(this, instance), "android");
         DisplayMetrics metrics = new DisplayMetrics();
         this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         Log.d("_TTN_", "_________________- fuck it's dm.heightPixels = " + metrics.heightPixels);
         int heightPixels = metrics.heightPixels;
         // Heights of 480 and 600 are scaled by 4/3 and floored, giving 640 and 800. Heights of
         // 752 and 320 are doubled, giving 1504 and 640. Any other height is sent unchanged.
         if(metrics.heightPixels != 480 && metrics.heightPixels != 600) {
            if(metrics.heightPixels == 752) {
               heightPixels *= 2;
            } else if(metrics.heightPixels == 320) {
               heightPixels *= 2;
            }
         } else {
            heightPixels = (int)Math.floor(metrics.heightPixels * 4.0F / 3.0F);
         }

         glCommunityWebView.loadUrl(glCommunityUrl + "&screen_height=" + heightPixels);
         enterGameRequested = false;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * When an image was being picked, a successful result is converted to the 192×192 buffer with
    * the same letterboxing as getBitmapByteArray. If decoding fails, the file path is passed to
    * native code instead. The flag is cleared whether or not the pick succeeded.
    */
   public final void handleActivityResult(int resultCode, Intent intent) {
      if(pickingImage) {
         System.out.println("1111111111111111111111111111");
         if(resultCode == RESULT_OK) {
            Uri data = intent.getData();
            String path = this.getPathFromUri(data);
            System.out.println("byte [] getBitMapByteArray(String pathname) " + path);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            byte[] pixels;
            if(bitmap == null) {
               pixels = null;
            } else {
               System.out.println("byte [] getBitMapByteArray(String pathname)111 " + path);
               int width = bitmap.getWidth();
               int height = bitmap.getHeight();
               // 147456 = 192 × 192 × 4 bytes. The loops below repeat the centring and byte-order
               // steps of getBitmapByteArray.
               pixels = new byte[147456];

               for(int row = 0; row < 192; ++row) {
                  for(int column = 0; column < 192; ++column) {
                     int maxSideX;
                     if(width > height) {
                        maxSideX = width;
                     } else {
                        maxSideX = height;
                     }

                     int sourceX = column * maxSideX / 192;
                     if(sourceX < maxSideX / 2 - width / 2 || sourceX >= maxSideX / 2 + width / 2) {
                        sourceX = -1;
                     }

                     int maxSideY;
                     if(width > height) {
                        maxSideY = width;
                     } else {
                        maxSideY = height;
                     }

                     int sourceY = row * maxSideY / 192;
                     if(sourceY < maxSideY / 2 - height / 2 || sourceY >= maxSideY / 2 + height / 2) {
                        sourceY = -1;
                     }

                     if(sourceX != -1 && sourceY != -1) {
                        int pixel = bitmap.getPixel(sourceX - (maxSideX / 2 - width / 2), sourceY - (maxSideY / 2 - height / 2));
                        pixels[(row * 192 + column) * 4 + 0] = (byte)(pixel & 0xff);
                        pixels[(row * 192 + column) * 4 + 1] = (byte)((0xff00 & pixel) >> 8);
                        pixels[(row * 192 + column) * 4 + 2] = (byte)((0xff0000 & pixel) >> 16);
                        pixels[(row * 192 + column) * 4 + 3] = (byte)((pixel & ~0xffffff) >> 24);
                     } else {
                        pixels[(row * 192 + column) * 4 + 0] = 0;
                        pixels[(row * 192 + column) * 4 + 1] = 0;
                        pixels[(row * 192 + column) * 4 + 2] = 0;
                        pixels[(row * 192 + column) * 4 + 3] = 0;
                     }
                  }
               }

               System.out.println("byte [] getBitMapByteArray(String pathname)11133 " + path);
            }

            if(pixels != null) {
               nativeGetImageARGBByteArray(pixels);
            } else {
               nativeGetImageARGB(this.getPathFromUri(data));
            }

            System.out.println("okokokokokookkokoko");
         } else {
            System.out.println("klasdjkfjkasjkdfjkaklsdfjklajklskldfjklas");
         }

         pickingImage = false;
      } else if(IsInGLCommunity() != 0 && resultCode == RESULT_OK) {
         Uri data = intent.getData();
         Toast.makeText(this.getApplicationContext(), this.getPathFromUri(data), Toast.LENGTH_LONG).show();
         lastImagePath = this.getPathFromUri(data);
         Cursor cursor = this.managedQuery(data, new String[]{"_display_name"}, null, null, null);
         int columnIndex = cursor.getColumnIndexOrThrow("_display_name");
         cursor.moveToFirst();
         JavaScript("Community.updatePicUploadLink('" + escapeJsString(cursor.getString(columnIndex)) + "')");
      }
   }

   /**
    * Any response that returns without an exception, whatever its status code, counts as success.
    * Only exceptions from execute or from reading the body reach the failure call.
    */
   public final void sendUploadRequest(HttpClient client, HttpPost post) {
      try {
         System.out.println("start send data");
         HttpResponse response = client.execute(post);
         response.getEntity();
         System.out.println("" + EntityUtils.toString(response.getEntity()));
         System.out.println("end send data");
         System.out.println("HTTP RESPONSE:::" + String.valueOf(response.getStatusLine()));
         SendPackageToServerSuccess();
      } catch (Exception e) {
         lastUploadError = e.getMessage();
         JavaScript("Community.uploadPicFailed('" + escapeJsString(lastUploadError) + "');");
      }
   }

   /**
    * Builds a larger multipart request than PKM_UPLOAD, with link, type and a caller-given file
    * path, and always sends it on a PackageUploadThread. It returns true once the thread has
    * started, and false if any part could not be built.
    */
   public final boolean uploadPackage(String destUrl, String filePath, Object extra, String author, String category, String title, String description, String link, String type, boolean async) {
      boolean started = false;

      try {
         DefaultHttpClient client = new DefaultHttpClient();
         String uploadUrl = "http://packages.example/index.php?task=upload&uid=" + userId;

         for(int count = 0; count < 20; ++count) {
            System.out.println("destURL 11= " + uploadUrl);
         }

         HttpPost post = new HttpPost(uploadUrl);
         StringBody authorBody = new StringBody(author);
         StringBody categoryBody = new StringBody(category);
         StringBody titleBody = new StringBody(title);
         StringBody descriptionBody = new StringBody(description);
         StringBody linkBody = new StringBody(link);
         StringBody typeBody = new StringBody(type);
         FileBody packageBody = new FileBody(new File(filePath));
         MultipartEntity entity = new MultipartEntity();
         entity.addPart("package_author", authorBody);
         entity.addPart("package_cate", categoryBody);
         entity.addPart("package_title", titleBody);
         entity.addPart("package_desc", descriptionBody);
         entity.addPart("package_link", linkBody);
         entity.addPart("package_type", typeBody);
         entity.addPart("package", packageBody);
         post.setEntity(entity);
         uploadClient = client;
         uploadPost = post;
         new PackageUploadThread(this).start();
         started = true;
      } catch (Exception e) {
      }

      return started;
   }

   /**
    * A body that starts with '0' sets PKM state 4, and any other body sets state 5. The response
    * text is passed to native code after the state. An empty body makes charAt throw, so the catch
    * reports the error and state 5 instead.
    */
   public final void sendPkmRequest(HttpClient client, HttpPost post) {
      try {
         HttpResponse response = client.execute(post);
         response.getEntity();
         String responseText = "" + EntityUtils.toString(response.getEntity());
         System.out.println("response string is:" + responseText);
         if(responseText.charAt(0) == '0') {
            nativeSetPKMState(4);
         } else {
            nativeSetPKMState(5);
         }

         nativeSetPKMResponseString(responseText);
         System.out.println("send pkm success !!!!!!!!!!!!!");
      } catch (Exception e) {
         lastUploadError = e.getMessage();
         e.printStackTrace();
         nativeSetPKMErrorString(lastUploadError);
         nativeSetPKMState(5);
         System.out.println("send pkm fail !!!!!!!!!!!!!");
      }
   }

   /**
    * Only medium or high accuracy turns forwarding on. Any lower status turns it off until a
    * better report arrives.
    */
   @Override
   public void onAccuracyChanged(int sensor, int accuracy) {
      if(accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH && accuracy != SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
         this.sensorsActive = false;
      } else {
         this.sensorsActive = true;
      }
   }

   /**
    * The Facebook SSO callback is skipped while an image pick is in progress, so the gallery
    * result is not mistaken for a login result. Its errors are swallowed, and handleActivityResult
    * always runs afterwards.
    */
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);

      try {
         if(!pickingImage) {
            FacebookAndroidGLSocialLib.AuthorizeSSOCallback(requestCode, resultCode, intent);
         }
      } catch (Exception e) {
      }

      this.handleActivityResult(resultCode, intent);
   }

   /**
    * Finishes the activity directly instead of using the default back behaviour.
    */
   @Override
   public void onBackPressed() {
      this.finish();
   }

   /**
    * If the installer has not started yet, this launches the installer activity, finishes, and
    * returns before `instance` or any view is set up. If that launch throws, setup carries on as
    * normal. The layers are added in this order: the keyboard layout with GL view and text field,
    * ads, GL community, name input, progress bar and the second name input. Later layers are drawn
    * on top.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent musicIntent = new Intent("com.android.music.musicservicecommand");
      musicIntent.putExtra("command", "stop");
      this.sendBroadcast(musicIntent);
      if(!GameInstaller.sbStarted) {
         Log.i("GAME", "------- Game::onCreate(), start installer ------");

         try {
            Intent installerIntent = new Intent();
            installerIntent.setClassName(this.getPackageName(), this.getPackageName() + ".installer.GameInstaller");
            this.startActivity(installerIntent);
            this.finish();
            return;
         } catch (Exception e) {
         }
      }

      if(C2DMAndroidUtils.LaunchGamebyNotification() == 1) {
         launchNotificationType = 1;
      } else if(this.getIntent().getIntExtra("Notification", 0) == 1) {
         launchNotificationType = 2;
      }

      // The lowercased build strings feed getManufacture, DisablePlaylist and the touch-zone
      // checks. Those return their fallback values until this line has run.
      manufacturerLower = Build.MANUFACTURER.toLowerCase();
      modelLower = Build.MODEL.toLowerCase();
      productLower = Build.PRODUCT.toLowerCase();
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // requestWindowFeature must come before setContentView, or Android throws.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      instance = this;
      versionName = getVersionName(this, this.getClass());
      Log.i("GAME", "version " + versionName);
      glView = new GameGLSurfaceView(this);
      Log.i("MyQ Keyboard", " initSystemKeyboard() ");
      inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
      keyboardLayout = new AbsoluteLayout(this);
      keyboardHandler = new KeyboardHandler(this);
      keyboardEditText = new KeyboardEditText(this);
      keyboardEditText.setOnEditorActionListener(new KeyboardHideActionListener(this));
      keyboardEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      keyboardEditText.setTextSize(16.0F);
      keyboardEditText.setTypeface(Typeface.create("Tahoma", Typeface.BOLD));
      keyboardEditText.setGravity(Gravity.CENTER);
      keyboardEditText.setVisibility(View.GONE);
      String appName = this.getString(R.string.app_name);
      if(appName != null && !appName.matches("RF2012")) {
         footballEnabled = false;
      } else {
         footballEnabled = true;
      }

      // The GL view is added before the text field, so the text field is drawn over it when it
      // becomes visible.
      keyboardLayout.addView(glView);
      keyboardLayout.addView(keyboardEditText);
      this.setContentView(keyboardLayout);
      initAds();
      Locale.getDefault().getCountry();
      telephonyManager = (TelephonyManager)this.getSystemService("phone");
      telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
      String telephonyDeviceId = telephonyManager.getDeviceId();
      // A null telephony id, as on devices without a phone, falls back to the fixed "GL_00".
      deviceId = telephonyDeviceId == null ? "GL_00" : telephonyDeviceId;
      this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      InAppBilling.init(this);
      C2DMAndroidUtils.Init(this);
      facebookLib = new FacebookAndroidGLSocialLib(this, this);
      progressBar = new ProgressBar(this);
      this.setProgressBarIndeterminateVisibility(true);
      progressBar.setIndeterminate(true);
      loadingProgressDialog = new ProgressDialog(this);
      loadingProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      loadingProgressDialog.setMessage("LOADING......");
      progressBar.setVisibility(View.VISIBLE);
      initGLCommunity();
      if(firstRun) {
         firstRun = false;
         ShowBackground();
      }

      this.inputNameInflater = (LayoutInflater)this.getSystemService("layout_inflater");
      this.inputNameView = this.inputNameInflater.inflate(R.layout.inputname, null);
      this.getWindow().addContentView(this.inputNameView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      instance.inputNameView.setVisibility(View.INVISIBLE);
      System.out.println("addcontentViewOfInputName1");
      ((EditText)instance.inputNameView.findViewById(R.id.inputname)).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
      ((EditText)instance.inputNameView.findViewById(R.id.inputname)).addTextChangedListener(new MaxLengthTextWatcher(this));
      this.progressInflater = (LayoutInflater)this.getSystemService("layout_inflater");
      this.progressBarView = this.progressInflater.inflate(R.layout.pgbar, null);
      this.getWindow().addContentView(this.progressBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      instance.progressBarView.setVisibility(View.GONE);
      System.out.println("addcontentViewOfProgressBar");
      this.initInputNameWView();
   }

   @Override
   protected void onDestroy() {
      Log.i("GAME", "[Game.java] onDestroy");
      this.unregisterListeners();
      this.phoneStateListener = null;
      super.onDestroy();
   }

   /**
    * Camera sends the app to the background and returns false. Volume keys set a flag and return
    * false, so the system still changes the volume. Menu and search start tracking so that
    * onKeyLongPress can consume them. On a swapped device the center key reaches native code as
    * 400, and Alt+Back reaches it as DPAD_CENTER. Without the swap, Alt+Back sends 400. Every
    * other key is forwarded as it is and returns true.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean handled = false;
      if(keyCode == KeyEvent.KEYCODE_CAMERA) {
         sendAppToBackground();
      } else if(keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
         if(keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH) {
            event.startTracking();
         }

         Log.i("GAME", " OnKeyDown msg.getScanCode() = " + event.getScanCode());
         if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(event.isAltPressed()) {
               if(swapXoKeys) {
                  nativeOnKeyDown(KeyEvent.KEYCODE_DPAD_CENTER);
               } else {
                  nativeOnKeyDown(400);
               }

               return true;
            }
         } else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER && swapXoKeys) {
            nativeOnKeyDown(400);
            return true;
         }

         nativeOnKeyDown(keyCode);
         handled = true;
      } else {
         volumeKeyPressed = true;
      }

      return handled;
   }

   /**
    * Consumes every tracked long press, so the system default for menu or search never fires.
    */
   @Override
   public boolean onKeyLongPress(int keyCode, KeyEvent event) {
      return true;
   }

   /**
    * Mirrors onKeyDown for releases, with the same swap rules. A Back release while the community
    * is showing also requests leaving it and reports state 0 to native code. Camera releases
    * return false without reaching native code.
    */
   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      boolean handled = false;
      if(keyCode != KeyEvent.KEYCODE_CAMERA) {
         if(keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            Log.i("GAME", " OnKeyUp msg.getScanCode() = " + event.getScanCode());
            if(keyCode == KeyEvent.KEYCODE_BACK) {
               if(event.isAltPressed()) {
                  if(swapXoKeys) {
                     nativeOnKeyUp(KeyEvent.KEYCODE_DPAD_CENTER);
                  } else {
                     nativeOnKeyUp(400);
                  }

                  return true;
               }
            } else if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER && swapXoKeys) {
               nativeOnKeyUp(400);
               return true;
            }

            nativeOnKeyUp(keyCode);
            if(keyCode == KeyEvent.KEYCODE_BACK && inGLCommunity) {
               ExitGLCommunity();
               nativeSetHasCallEnterGameInWeb(0);
            }

            handled = true;
         } else {
            volumeKeyPressed = true;
         }
      }

      return handled;
   }

   /**
    * Skipped entirely while the freemium screen is showing. Otherwise native code is first asked
    * to pause. If the game has focus, the UI thread polls every 20 ms until native code allows the
    * interrupt. Only then is the GL view paused and the pause request cleared, so the renderer is
    * not paused partway through native work.
    */
   @Override
   protected void onPause() {
      Log.i("GAME", "onPause");
      Log.i("GAME", "[Game.java] onPause");
      Log.i("GAME", "[Game.java] super.onPause()...");
      super.onPause();
      if(!igpShowing) {
         GameGLSurfaceView.nativeNotifyNeedPauseASAP();
         if(hasFocus) {
            while(nativeCanInterrupt() == 0) {
               Log.i("GAME", "[Game.java] waiting...");

               try {
                  Thread.sleep(20L);
               } catch (Exception e) {
               }
            }
         } else {
            Log.i("GAME", "[Game.java] PAUSE WHILE GAME HAS NOT FOCUS !!!");
         }

         Log.i("GAME", "[Game.java] mGLView.onPause()...");
         glView.onPause();
         if(saiProgressShowing) {
            HideSaiprogressBar();
         }

         GameGLSurfaceView.nativeClearNeedPauseASAP();
         Log.i("GAME", "[Game.java] onPause DONE");
      }

   }

   /**
    * Runs only when the activity comes back from stopped, and initialises C2DMAndroidUtils again
    * at that point.
    */
   @Override
   protected void onRestart() {
      Log.i("GAME", "[Game.java] onRestart");
      super.onRestart();
      C2DMAndroidUtils.Init(this);
   }

   /**
    * State 2 sends the task to the back. A returning freemium screen only clears its flag and
    * gives focus to the layout, without resuming the GL view. Otherwise the GL view resumes. The
    * wifi manager and sensors are fetched again only if they were released, and never in state 2.
    */
   @Override
   protected void onResume() {
      Log.i("GAME", "[Game.java] onResume");
      super.onResume();
      if(activityState == 2) {
         instance.moveTaskToBack(true);
      } else if(igpShowing) {
         igpShowing = false;
         keyboardLayout.requestFocus();
      } else {
         glView.onResume();
      }

      if(activityState != 2) {
         if(wifiManager == null) {
            wifiManager = (WifiManager)this.getSystemService("wifi");
         }

         if(this.mSensorManager == null) {
            this.mSensorManager = (SensorManager)this.getSystemService("sensor");
            // The old API takes a bitmask, so one call registers both the accelerometer and
            // orientation with this listener.
            this.mSensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER | SensorManager.SENSOR_ORIENTATION);
         }

         System.gc();
      }

   }

   @Override
   public boolean onSearchRequested() {
      return false;
   }

   /**
    * Synchronized on this activity, so an accelerometer reading and an orientation reading are
    * never forwarded to native code at the same time. Readings are dropped while accuracy is too
    * low.
    */
   @Override
   public void onSensorChanged(int sensor, float[] values) {
      synchronized(this) {
         if(sensor == SensorManager.SENSOR_ACCELEROMETER && this.sensorsActive) {
            nativeAccelerator(values[0], values[1], values[2]);
         } else if(sensor == SensorManager.SENSOR_ORIENTATION && this.sensorsActive) {
            nativeOrientation(values[0], values[1], values[2]);
         }

      }
   }

   /**
    * Stops RF12Service whenever the game becomes visible. onStop starts it again.
    */
   @Override
   protected void onStart() {
      Log.i("GAME", "[Game.java] onStart");
      super.onStart();
      this.stopService(new Intent(this, RF12Service.class));
   }

   /**
    * Releases the sensors and wifi manager, then saves the stop time and the energy recovery time
    * under the RF12Service preferences. commit() writes synchronously, so both values are on disk
    * before the service is started.
    */
   @Override
   protected void onStop() {
      Log.i("GAME", "[Game.java] onStop");
      if(this.mSensorManager != null) {
         this.mSensorManager.unregisterListener(this);
         this.mSensorManager = null;
      }

      wifiManager = null;
      C2DMAndroidUtils.suppressNotification = false;
      this.getSharedPreferences("RF12Service", Context.MODE_PRIVATE).edit().putLong("LastTimeStamp", System.currentTimeMillis())
            .putLong("EnergyTimeRecover", RF12Service.energyRecoverTime).commit();
      this.startService(new Intent(this, RF12Service.class));
      super.onStop();
   }
}
