/*
 * Robolectric tests for the game's ad features: the freemium page, the banner and its fallback to
 * Tapjoy, free cash and the ad test screen. The engine, TapjoyConnect and IGPFreemiumActivity keep
 * static state that outlives one test. startGame resets all of it and builds a fresh Game before
 * each test, and stopBannerThread ends the banner thread afterwards. openFreemium and endHousePage
 * drive the parts that Robolectric does not run by itself: the started intent and the WebView
 * callbacks.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;
import com.tapjoy.TapjoyConnect;

import gl2jni.Engine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The freemium page, the banner, free cash and the ad test screen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
   /**
    * House banner address up to its language; the tests append the number the game adds, e.g.
    * showAds(3, 0, 0) is expected to load lg=4.
    */
   private static final String BANNER = "http://ads.example/redir/android/banner.php?from=S2HP&lg=";

   @Before
   public void startGame() {
      // These statics survive between tests, so each is reset before Game is built.
      Engine.reset();
      TapjoyConnect.displayAd = null;
      TapjoyConnect.videoReady = false;
      TapjoyConnect.points = 0;
      TapjoyConnect.lastShown = null;
      IGPFreemiumActivity.adShown = false;
      IGPFreemiumActivity.canGoBack = false;
      IGPFreemiumActivity.pausedByCall = false;
      ReflectionHelpers.setStaticField(Game.class, "lastAdPosition", null);
      Game.wideScreenAdjust = false;
      // Set before Game is built, as the installer leaves it after the first start.
      GameInstaller.sbStarted = true;
      Robolectric.buildActivity(Game.class).setup();
      // Set after setup; every expected banner coordinate below assumes an 800x480 screen.
      Game.screenWidth = 800;
      Game.screenHeight = 480;
   }

   @After
   public void stopBannerThread() throws InterruptedException {
      // Interrupt then join, so no banner thread from one test still runs into the next.
      Thread thread = Game.adServer.bannerThread;
      if(thread != null) {
         thread.interrupt();
         thread.join();
      }
   }

   /**
    * Checks that the game asked for IGPFreemiumActivity, then builds it from that very intent so
    * extras such as the language reach it.
    */
   private static IGPFreemiumActivity openFreemium(int language) {
      Game.showFreemiumIGP(language);
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(IGPFreemiumActivity.class.getName(), intent.getComponent().getClassName());
      return Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup().get();
   }

   private static Intent nextStarted() {
      return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
   }

   private static void assertPlaced(int x, int y) {
      AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)Game.adLayout.getChildAt(0).getLayoutParams();
      // Compares x and y as one string so a failure shows both.
      assertEquals(x + "," + y, params.x + "," + params.y);
   }

   /** Lets the house page's load end (failed or not) and waits for bannerThread's answer. */
   private static void endHousePage(boolean failed) throws InterruptedException {
      // Robolectric loads no pages, so the client is called by hand; error -2 before
      // onPageFinished marks the load as failed. Joining the banner thread waits for its decision,
      // and idling the main looper applies the UI changes it posted.
      WebView house = (WebView)Game.adLayout.getChildAt(0);
      WebViewClient client = shadowOf(house).getWebViewClient();
      if(failed) {
         client.onReceivedError(house, -2, "host lookup", BANNER + 0);
      }
      client.onPageFinished(house, BANNER + 0);
      Game.adServer.bannerThread.join();
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void freemiumPageOpensLocalizedAndClosesByButtonBackOrCall() {
      SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService("sensor");
      // With an accelerometer present the game registers a listener, which is checked after resume
      // to be exactly one.
      shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
      ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
      IGPFreemiumActivity page = openFreemium(1);
      // Paused and stopped under the page, as Android does when the page covers the game.
      game.pause().stop();
      assertEquals(R.drawable.window_fr, shadowOf(IGPFreemiumActivity.windowLayout.getBackground()).getCreatedFromResId());
      assertEquals(R.drawable.close_but, shadowOf(IGPFreemiumActivity.closeButton.getBackground()).getCreatedFromResId());
      String url = shadowOf(IGPFreemiumActivity.webView).getLastLoadedUrl();
      // Language 1 gives the French window and "lg=FR"; the address ends with the game version and
      // holds no spaces.
      assertTrue(url, url.startsWith("http://ads.example/redir/freemium/hdfreemium.php?from=S2HP&country=")
            && url.contains("&lg=FR&udid=") && url.endsWith("&game_ver=1.0.8") && !url.contains(" "));
      assertTrue(IGPFreemiumActivity.adShown);
      IGPFreemiumActivity.closeButton.performClick();
      assertTrue(page.isFinishing());
      assertFalse(IGPFreemiumActivity.adShown);
      assertNull(IGPFreemiumActivity.closeButton.getParent());
      // The game, stopped under the page, comes back with its network check and motion sensor.
      game.restart().start().resume();
      assertEquals(1, Game.isCanConnectToInternet());
      assertEquals(1, shadowOf(sensors).getListeners().size());

      // Back goes back in the page while it can, else closes it.
      page = openFreemium(0);
      // Both the static flag and the WebView report history, so back goes back in the page and
      // leaves it open.
      IGPFreemiumActivity.canGoBack = true;
      shadowOf(IGPFreemiumActivity.webView).setCanGoBack(true);
      page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      assertEquals(1, shadowOf(IGPFreemiumActivity.webView).getGoBackInvocations());
      assertFalse(page.isFinishing());
      IGPFreemiumActivity.canGoBack = false;
      page.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      assertTrue(page.isFinishing());

      // A ringing call closes it; after the call the game reopens it in the same language.
      page = openFreemium(9);
      assertEquals(R.drawable.window_ru, shadowOf(IGPFreemiumActivity.windowLayout.getBackground()).getCreatedFromResId());
      // A ringing call finishes the page and marks it paused by the call.
      shadowOf((TelephonyManager)page.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
      assertTrue(page.isFinishing());
      assertFalse(IGPFreemiumActivity.adShown);
      assertTrue(IGPFreemiumActivity.pausedByCall);
      // Reopens the page once in language 9; the flag is cleared, so a second call starts nothing.
      Game.ResumeIGPFreemiumAfterCall();
      assertEquals(9, nextStarted().getIntExtra("language", -1));
      assertFalse(IGPFreemiumActivity.pausedByCall);
      Game.ResumeIGPFreemiumAfterCall();
      assertNull(nextStarted());

      // A language past the list falls back to the first.
      openFreemium(10);
      // Language 10 is past the list and falls back to the English window.
      assertEquals(R.drawable.window_en, shadowOf(IGPFreemiumActivity.windowLayout.getBackground()).getCreatedFromResId());
      IGPFreemiumActivity.closeButton.performClick();

      // Leaving the app while the page shows closes it; the game reopens it in its language.
      Game.showFreemiumIGP(4);
      // Pausing the page counts as leaving the app; reShowFreeiumIGP reopens it in the language 4
      // it had.
      Robolectric.buildActivity(IGPFreemiumActivity.class, nextStarted()).setup().pause();
      assertFalse(IGPFreemiumActivity.adShown);
      Game.reShowFreeiumIGP();
      assertEquals(4, nextStarted().getIntExtra("language", -1));
   }

   @Test
   public void freemiumPageLinks() {
      IGPFreemiumActivity page = openFreemium(0);
      WebView view = IGPFreemiumActivity.webView;
      WebViewClient client = shadowOf(view).getWebViewClient();
      String info = IGPFreemiumActivity.gameInfoUrl + "&game=7";
      // The game info page loads inside the page (not overridden) and leaves history to go back
      // to.
      assertFalse(client.shouldOverrideUrlLoading(view, info));
      client.onPageFinished(view, info);
      shadowOf(view).setCanGoBack(true);
      assertTrue(IGPFreemiumActivity.canGoBack);
      // While the page has history, the back signal goes back in it instead of closing.
      assertTrue(client.shouldOverrideUrlLoading(view, IGPFreemiumActivity.signalBackUrl + "/back"));
      assertEquals(1, shadowOf(view).getGoBackInvocations());
      assertFalse(page.isFinishing());

      // Redirect links open outside the app, with the udid appended.
      assertTrue(client.shouldOverrideUrlLoading(view, IGPFreemiumActivity.redirUrlPrefix + "S2HP&game=7"));
      Intent open = nextStarted();
      assertEquals(Intent.ACTION_VIEW, open.getAction());
      assertTrue(open.getDataString(), open.getDataString().startsWith(IGPFreemiumActivity.redirUrlPrefix + "S2HP&game=7&udid="));
      // No app takes vnd.youtube: here, so the video opens as a web page.
      assertTrue(client.shouldOverrideUrlLoading(view, "vnd.youtube:abc"));
      assertEquals("http://www.youtube.com/watch?v=abc", nextStarted().getDataString());

      // Finishing on the first loaded address clears canGoBack, so the back signal now closes the
      // page.
      client.onPageFinished(view, shadowOf(view).getLastLoadedUrl());
      assertFalse(IGPFreemiumActivity.canGoBack);
      client.shouldOverrideUrlLoading(view, IGPFreemiumActivity.signalBackUrl);
      assertTrue(page.isFinishing());
   }

   @Test
   public void showAdsPlacesAndShowsTheHouseBannerAndHideAdsHidesIt() throws InterruptedException {
      // The ad layout stays hidden until showAds.
      assertEquals(View.GONE, Game.adLayout.getVisibility());
      Game.showAds(3, 0, 0);
      assertEquals(View.VISIBLE, Game.adLayout.getVisibility());
      assertPlaced(240, 430);
      WebView house = (WebView)Game.adLayout.getChildAt(0);
      assertEquals(BANNER + 4, shadowOf(house).getLastLoadedUrl());
      // A successful house page makes the house banner the current source.
      endHousePage(false);
      assertEquals("SOLSATRA", Game.adServer.currentAdSource);
      assertEquals(View.VISIBLE, house.getVisibility());
      Game.hideAds();
      assertEquals(View.GONE, Game.adLayout.getVisibility());
   }

   @Test
   public void bannerPositionRules() {
      // With wideScreenAdjust on, (0, 5, 5) lands at 240,382 and (0, -1, -1) at 480,0. After the
      // width becomes 1024, updateAdsLayout moves that banner to 704,0: both x values are the
      // screen width minus 320.
      Game.wideScreenAdjust = true;
      Game.showAds(0, 5, 5);
      assertPlaced(240, 382);
      Game.showAds(0, -1, -1);
      assertPlaced(480, 0);
      Game.screenWidth = 1024;
      Game.updateAdsLayout();
      assertPlaced(704, 0);
      Game.showAds(0, 0, 0);
      assertPlaced(352, 382);
      Game.wideScreenAdjust = false;
      // With the CUSTOM position, the reposition task places the banner at exactly the given
      // coordinates.
      Game.adPosition = Game.AdPosition.CUSTOM;
      new CustomAdRepositionTask(12, 34).run();
      assertPlaced(12, 34);
   }

   @Test
   public void failedHousePageFallsBackToTapjoyBanner() throws InterruptedException {
      // A failed house page with no Tapjoy view hides the house banner and adds nothing.
      Game.showAds(0, 0, 0);
      endHousePage(true);
      assertEquals(View.GONE, Game.adLayout.getChildAt(0).getVisibility());
      assertEquals(1, Game.adLayout.getChildCount());

      // With a Tapjoy view present, the failure adds it as the second child, placed like the house
      // banner at 240,430.
      TapjoyConnect.displayAd = new View(Game.instance);
      Game.showAds(0, 0, 0);
      endHousePage(true);
      assertEquals("TAPJOY", Game.adServer.currentAdSource);
      assertSame(TapjoyConnect.displayAd, Game.adLayout.getChildAt(1));
      Game.updateAdsLayout();
      AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)TapjoyConnect.displayAd.getLayoutParams();
      assertEquals("240,430", params.x + "," + params.y);
   }

   @Test
   public void freeCashReachesTapjoyAndTheEngine() throws InterruptedException {
      // With no video ready, the free cash button reports 0 and opening shows the offers wall.
      Game.getFreeCash(0);
      assertEquals(0, Game.showFreeCashButton());
      Game.openFreeCash(0);
      assertEquals("offers", TapjoyConnect.lastShown);
      // With a video ready, the button reports 1 and opening shows the video, after which the
      // button returns to 0.
      TapjoyConnect.videoReady = true;
      Game.getFreeCash(0);
      assertEquals(1, Game.showFreeCashButton());
      Game.openFreeCash(0);
      assertEquals("video", TapjoyConnect.lastShown);
      assertEquals(0, Game.showFreeCashButton());

      // Zero points must reach no engine call; the 200 ms wait gives the background work time to
      // happen.
      Game.addCashForTapjoy();
      Thread.sleep(200);
      assertEquals(0, Engine.count("nativeAddCashForTapjoy"));
      TapjoyConnect.points = 25;
      Game.addCashForTapjoy();
      // Polls up to 50 times 20 ms for the native call; the 25 points are passed on and then reset
      // to 0.
      for(int wait = 0; wait < 50 && Engine.count("nativeAddCashForTapjoy") == 0; ++wait) {
         Thread.sleep(20);
      }
      assertEquals(25, Engine.last("nativeAddCashForTapjoy")[0]);
      assertEquals(0, TapjoyConnect.points);
   }

   @Test
   public void adTestScreenButtons() throws InterruptedException {
      // The buttons are addressed by child index: 0 shows the ad layout, 1 hides it, 2 asks
      // whether a video ad is ready.
      AdServerActivity screen = Robolectric.buildActivity(AdServerActivity.class).setup().get();
      ViewGroup buttons = (ViewGroup)screen.adLayout.getParent();
      buttons.getChildAt(0).performClick();
      assertEquals(View.VISIBLE, screen.adLayout.getVisibility());
      buttons.getChildAt(1).performClick();
      assertEquals(View.GONE, screen.adLayout.getVisibility());
      // The show button started a banner thread, which is ended here before the next step.
      screen.adServer.bannerThread.interrupt();
      screen.adServer.bannerThread.join();

      TapjoyConnect.videoReady = true;
      buttons.getChildAt(2).performClick();
      assertEquals("Request sent. Waiting for reply...", ShadowToast.getTextOfLatestToast());
      // Polls up to one second, idling the main looper each time so the reply's toast gets shown.
      for(int wait = 0; wait < 50 && ShadowToast.shownToastCount() < 2; ++wait) {
         Thread.sleep(20);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertEquals("Reply: an ad is ready.", ShadowToast.getTextOfLatestToast());
   }
}
