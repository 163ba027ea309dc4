package com.solsatra.android.GAND.GloftS2HP;

import static com.solsatra.android.GAND.GloftS2HP.NetworkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import gl2jni.Engine;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The community portal and its bridge, picture upload, image pick and trophies. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
   /**
    * The URL already has a query string, so the game appends "&screen_height=..." with "&".
    * openPage waits on exactly that prefix.
    */
   static final String URL = "http://livewebapp.example/community?lang=en";
   /**
    * Starts the game and a local server. Its requests list is where the upload test reads the raw
    * POST the game sent.
    */
   final NetworkTest net = new NetworkTest();

   /** The picker's store: content://pics/NAME is the file NAME in folder. */
   public static class Pictures extends ContentProvider {
      /**
       * Static because Robolectric, not the test, creates the provider instance. start() sets the
       * folder before registering the provider, so every query resolves inside that test's own
       * temp directory.
       */
      static File folder;

      public boolean onCreate() {
         return true;
      }

      public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
         MatrixCursor cursor = new MatrixCursor(columns);
         String name = uri.getLastPathSegment();
         cursor.addRow(new Object[] {columns[0].equals("_data") ? new File(folder, name).getPath() : name});
         return cursor;
      }

      public String getType(Uri uri) {
         return null;
      }

      public Uri insert(Uri uri, ContentValues values) {
         return null;
      }

      public int delete(Uri uri, String selection, String[] args) {
         return 0;
      }

      public int update(Uri uri, ContentValues values, String selection, String[] args) {
         return 0;
      }
   }

   @Before
   public void start() throws Exception {
      // Empty credentials keep the first finished load from logging in:
      // bridgeReachesEngineAndGame's record starts with no nativeLoginGLive. These are statics, so
      // values left by another test would leak in.
      Game.glLiveUser = "";
      Game.glLivePassword = "";
      Game.glCommunityLoggedIn = false;
      net.startGame();
      // A new folder for each test keeps team.jpg and androidTrophy.dat from one test out of the
      // next.
      Pictures.folder = Files.createTempDirectory("pics").toFile();
      // Registers under authority "pics", the same one pick() uses in its result URIs.
      Robolectric.setupContentProvider(Pictures.class, "pics");
   }

   @After
   public void stop() {
      net.stopServer();
   }

   /**
    * Launching is asynchronous, so this polls until the static web view exists and has loaded url
    * plus the screen-height suffix. It then resets Engine, so calls made during the launch are
    * left out of later describe() output.
    */
   static WebView openPage(String url) throws Exception {
      Game.launchGLCommunity(url);
      waitFor(() -> Game.glCommunityWebView != null && shadowOf(Game.glCommunityWebView).getLastLoadedUrl().startsWith(url + "&screen_height="));
      Engine.reset();
      return Game.glCommunityWebView;
   }

   static void finish(WebView web) {
      // Reports the current URL as finished loading. Idling the main looper then runs whatever the
      // client posted, such as making the portal visible or logging in.
      shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
      shadowOf(Looper.getMainLooper()).idle();
   }

   static String last(WebView web) {
      return shadowOf(web).getLastLoadedUrl();
   }

   static JavaScriptInterface bridge(WebView web) {
      return (JavaScriptInterface)shadowOf(web).getJavascriptInterface("android");
   }

   static ChooseGallery pick(String name, int result) {
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(ChooseGallery.class.getName(), started.getComponent().getClassName());
      ChooseGallery chooser = Robolectric.buildActivity(ChooseGallery.class, started).setup().get();
      Intent picker = shadowOf(chooser).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_PICK, picker.getAction());
      shadowOf(chooser).receiveResult(picker, result, result == Activity.RESULT_OK ? new Intent().setData(Uri.parse("content://pics/" + Uri.encode(name))) : null);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(chooser.isFinishing());
      return chooser;
   }

   @Test
   public void portalLoadsThenShowsAndLogsInOnce() throws Exception {
      Game.glLiveUser = "ann";
      Game.glLivePassword = "pw";
      WebView web = openPage(URL);
      // 470 is the screen height the game reports under this test configuration.
      assertEquals(URL + "&screen_height=470", last(web));
      // The portal stays GONE until its first page finishes, so a half-loaded page is never shown.
      assertEquals(View.GONE, Game.glCommunityView.getVisibility());
      finish(web);
      assertEquals(View.VISIBLE, Game.glCommunityView.getVisibility());
      assertEquals(1, Game.IsInGLCommunity());
      finish(web);
      assertEquals("[nativeLoginGLive(\"ann\", \"pw\"), nativeSetVisitGLCommunity(), nativeSetVisitGLCommunity()]", Engine.describe());
   }

   @Test
   public void loadErrorOrEnterGameKeepsPortalHiddenUntilNextLaunch() throws Exception {
      WebView web = openPage(URL + "&try=1");
      // -2 is WebViewClient.ERROR_HOST_LOOKUP. The toast shows the game's own text for that code,
      // not the "lookup" description passed here.
      shadowOf(web).getWebViewClient().onReceivedError(web, -2, "lookup", URL);
      finish(web);
      assertEquals("Server or proxy hostname lookup failed", ShadowToast.getTextOfLatestToast());
      // Each launch uses a different query so openPage's wait matches the new load and not the
      // previous page's URL.
      web = openPage(URL + "&try=2");
      // Pressing Enter Game before the load finishes means the finished load leaves the portal
      // hidden and IsInGLCommunity at 0. The next launch, at try=3, shows it again.
      Game.HasPressEnterGameButton();
      finish(web);
      assertEquals(View.GONE, Game.glCommunityView.getVisibility());
      assertEquals(0, Game.IsInGLCommunity());
      finish(openPage(URL + "&try=3"));
      assertEquals(1, Game.IsInGLCommunity());
   }

   @Test
   public void bridgeReachesEngineAndGame() throws Exception {
      WebView web = openPage(URL);
      finish(web);
      JavaScriptInterface page = bridge(web);
      page.inviteFriend("bob", "join us");
      page.sendGift("bob");
      page.signGLLive("ann", "pw");
      page.gotoGLLive();
      page.showFriendList("gllive");
      page.showFriendList("facebook");
      page.backToGame();
      assertEquals("[nativeSetVisitGLCommunity(), nativeInviteFriend(\"bob\", \"join us\"), nativeSendFriendGift(\"bob\"), nativeLoginGLive(\"ann\", \"pw\"), nativeLaunchGLLiveWithLanguage(), "
            + "nativeGetGLiveFriendLst(), nativeGetFacebookFriendLst(), nativeSetHasCallEnterGameInWeb(0)]", Engine.describe());
      // backToGame hides the portal through posted work. Only after idling is the view GONE and
      // the static web view cleared.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, Game.glCommunityView.getVisibility());
      assertEquals(null, Game.glCommunityWebView);
      // gotoEditor sets the same flag to 1. backToGame and the back key give 0, and backTosocroee
      // gives 2.
      page.gotoEditor();
      assertEquals(1, Engine.last("nativeSetHasCallEnterGameInWeb")[0]);
      // "sms" makes no native call and starts an activity whose data is "smsto:".
      page.showFriendList("sms");
      Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals("smsto:", sms.getDataString());
      // The alert text drops "|", as Game.ShowAlert does in GameScreenTest.
      page.showAlert("Come|back");
      waitFor(() -> NetworkTest.alert() != null);
      assertEquals("Comeback", NetworkTest.alert());
   }

   @Test
   public void trackEventSendsOnlyIdUnderscoreLevel() throws Exception {
      JavaScriptInterface page = bridge(openPage(URL));
      // Only "12_3", a numeric id and numeric level split by one underscore, reaches the engine. A
      // non-numeric level, a missing underscore and a third part are all dropped without an error.
      page.trackEvent("12_3");
      page.trackEvent("12_x");
      page.trackEvent("12");
      page.trackEvent("1_2_3");
      assertEquals("[nativeSendEvent(12, 3)]", Engine.describe());
   }

   @Test
   public void scriptsReachOnlyTheShownPortalBackKeyLeaves() throws Exception {
      WebView web = openPage(URL);
      // A script sent before the page finishes is not loaded: the last URL is still the page
      // itself.
      Game.JavaScript("early()");
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(URL + "&screen_height=470", last(web));
      finish(web);
      Game.JavaScript("score('1')");
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("javascript:score('1')", last(web));
      // Before an interrupt the portal becomes INVISIBLE, not GONE, and scripts are held back.
      // ShowGLCommunityAfterInterrupt makes it visible again and in-community.
      Game.HideGLCommunityBeforeInterrupt();
      Game.JavaScript("late()");
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.INVISIBLE, Game.glCommunityView.getVisibility());
      assertEquals("javascript:score('1')", last(web));
      Game.ShowGLCommunityAfterInterrupt();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.VISIBLE, Game.glCommunityView.getVisibility());
      assertEquals(1, Game.IsInGLCommunity());
      // Leaving by the back key happens asynchronously, hence the wait. It records 0, the same
      // value as backToGame.
      Game.instance.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      waitFor(() -> Game.glCommunityWebView == null && Game.glCommunityView.getVisibility() == View.GONE);
      assertEquals(0, Game.IsInGLCommunity());
      assertEquals(0, Engine.last("nativeSetHasCallEnterGameInWeb")[0]);
      Game.backTosocroee();
      assertEquals(2, Engine.last("nativeSetHasCallEnterGameInWeb")[0]);
   }

   @Test
   public void pickedPictureUploadTellsThePageOkOrFailed() throws Exception {
      // The upload goes to /index.php on this server, and the "ok" answer is what makes the page
      // get uploadPicOK.
      net.serve(80, "/index.php", "ok");
      Files.write(new File(Pictures.folder, "team.jpg").toPath(), "JPEG-DATA".getBytes("UTF-8"));
      WebView web = openPage(URL);
      finish(web);
      JavaScriptInterface page = bridge(web);
      page.loginok("77");
      page.pickImage();
      pick("team.jpg", Activity.RESULT_OK);
      assertEquals("javascript:Community.updatePicUploadLink('team.jpg')", last(web));
      page.uploadPicture("My team", "nice", "http://link.example/", "ann");
      waitFor(() -> "javascript:Community.uploadPicOK();".equals(last(web)));
      String request = net.requests.get(0);
      assertTrue(request, request.startsWith("POST /index.php?task=upload&uid=77\n"));
      // Pairs of multipart field name and expected value. The file part's name is matched together
      // with its filename attribute, and package_cate is sent empty.
      String[] parts = {"package_author", "ann", "package_cate", "", "package_title", "My team", "package_desc", "nice", "package_link", "http://link.example/",
         "package_type", "picture", "package\"; filename=\"team.jpg", "JPEG-DATA"};
      for(int index = 0; index < parts.length; index += 2) {
         // For each field, the value starts 4 characters past the first blank line ("\r\n\r\n")
         // after its name header and ends at the next "\r\n--" boundary.
         int start = request.indexOf("\r\n\r\n", request.indexOf("name=\"" + parts[index] + "\"")) + 4;
         assertEquals(parts[index + 1], request.substring(start, request.indexOf("\r\n--", start)));
      }
      page.pickImage();
      // This name is never written to the folder, so the upload fails. The apostrophe is escaped
      // as \' inside both script calls, and the failure message carries the file path and the open
      // error.
      pick("it's gone.jpg", Activity.RESULT_OK);
      assertEquals("javascript:Community.updatePicUploadLink('it\\'s gone.jpg')", last(web));
      page.uploadPicture("My team", "nice", "http://link.example/", "ann");
      waitFor(() -> last(web).startsWith("javascript:Community.uploadPicFailed("));
      assertEquals("javascript:Community.uploadPicFailed('" + Pictures.folder + "/it\\'s gone.jpg (No such file or directory)');", last(web));
      // Exactly one nativeCheckGift is recorded over the whole flow since openPage's reset.
      assertEquals(1, Engine.count("nativeCheckGift"));
   }

   @Test
   public void pickedImageReachesEngineAs192SquareCancelReachesNothing() throws Exception {
      // Three pixels are set on a 4x2 picture. Scaling 4 wide to 192 gives a factor of 48, so the
      // picture is 96 rows high and centred with 48 empty rows above.
      Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
      bitmap.setPixel(0, 0, 0xff778899);
      bitmap.setPixel(0, 1, 0xff112233);
      bitmap.setPixel(3, 1, 0xff445566);
      FileOutputStream out = new FileOutputStream(new File(Pictures.folder, "face.png"));
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      Game.PickImage();
      pick("face.png", Activity.RESULT_OK);
      byte[] pixels = (byte[])Engine.last("nativeGetImageARGBByteArray")[0];
      assertEquals(192 * 192 * 4, pixels.length);
      // A 4x2 picture is letterboxed: rows 48-143 hold it, each pixel 48 by 48; above and below stay 0.
      assertEquals("[0, 0, 0, 0]", Arrays.toString(Arrays.copyOfRange(pixels, (48 * 192 - 1) * 4, 48 * 192 * 4)));
      // Each pixel is stored as blue, green, red, alpha bytes. 0xff778899 reads as 0x99, 0x88,
      // 0x77, 0xff, printed as signed bytes [-103, -120, 119, -1].
      assertEquals("[-103, -120, 119, -1]", Arrays.toString(Arrays.copyOfRange(pixels, 48 * 192 * 4, 48 * 192 * 4 + 4)));
      // Row 96 is the first scaled row of the picture's second row, so its first pixel is (0,1),
      // 0xff112233.
      assertEquals("[51, 34, 17, -1]", Arrays.toString(Arrays.copyOfRange(pixels, 96 * 192 * 4, 96 * 192 * 4 + 4)));
      // The last pixel of row 143 comes from the picture's (3,1), 0xff445566.
      assertEquals("[102, 85, 68, -1]", Arrays.toString(Arrays.copyOfRange(pixels, (144 * 192 - 1) * 4, 144 * 192 * 4)));
      assertEquals("[0, 0, 0, 0]", Arrays.toString(Arrays.copyOfRange(pixels, pixels.length - 4, pixels.length)));
      Engine.reset();
      Game.PickImage();
      // A cancelled pick reaches no native call at all.
      pick("face.png", Activity.RESULT_CANCELED);
      assertEquals("[]", Engine.describe());
   }

   @Test
   public void trophyFileHoldsOneLinePerTrophy() throws Exception {
      SUtils.setContext(RuntimeEnvironment.getApplication());
      // The SDFolder preference points the trophy file into the temp folder.
      RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, 0).edit().putString("SDFolder", Pictures.folder.getPath()).commit();
      int count = GLiveMain.trophies.length;
      // count-1 and 0 are valid indexes. count and -1 are out of range and change nothing without
      // throwing.
      Game.notifyTrophy(count - 1);
      Game.notifyTrophy(0);
      Game.notifyTrophy(count);
      Game.notifyTrophy(-1);
      // The file always has one line per trophy: "1" for the notified ones and "127" for the rest.
      List<String> expected = new ArrayList<String>(Collections.nCopies(count, "127"));
      expected.set(0, "1");
      expected.set(count - 1, "1");
      assertEquals(expected, Files.readAllLines(new File(Pictures.folder, "androidTrophy.dat").toPath()));
   }
}
