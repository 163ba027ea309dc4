package com.solsatra.android.GAND.GloftS2HP;

import static com.solsatra.android.GAND.GloftS2HP.NetworkTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import gl2jni.Engine;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The GL Live portal, opened from the game, its dialogs, screens and login. */
@RunWith(RobolectricTestRunner.class)
public class GLiveMainTest {
   static final String PAGE = "http://livewebapp.example/glive/friends";
   /**
    * The temp SD folder where oconf.bar is written and then read.
    */
   File sd;
   GLiveMain live;
   GLiveMain.HelloWebViewClient client;

   @Before
   public void start() throws Exception {
      new NetworkTest().startGame();
      sd = Files.createTempDirectory("sd").toFile();
      SUtils.setContext(RuntimeEnvironment.getApplication());
      // Points the game's SD folder at sd, so launchGLLive reads this test's oconf.bar.
      RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, 0).edit().putString("SDFolder", sd.getPath()).commit();
   }

   Intent launch(String oconf) throws Exception {
      Files.write(new File(sd, "oconf.bar").toPath(), oconf.getBytes());
      Game.setGLLiveNamePassword("ann", "p&w");
      // Cleared first, so a true value afterwards shows that launchGLLive set it.
      GLiveMain.startedFromGame = false;
      Game.launchGLLive(-3);
      return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
   }

   void open() throws Exception {
      live = Robolectric.buildActivity(GLiveMain.class, launch("VERSION:1.0\nGGI: 51234\n")).setup().get();
      client = live.webViewClient;
      // Set after setup so that dialog actions and the browser treat PAGE as the current page.
      GLiveMain.currentUrl = PAGE;
   }

   static String loaded(WebView view) {
      return shadowOf(view).getLastLoadedUrl();
   }

   AlertDialog ask(String request) {
      assertTrue(client.shouldOverrideUrlLoading(GLiveMain.webView, "glive://" + request));
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   static void choose(AlertDialog dialog, int item) {
      shadowOf(dialog).clickOnItem(item);
   }

   void back() {
      live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
   }

   @Test
   public void launchOpensThePortalWithTheGamesLogin() throws Exception {
      Intent started = launch("VERSION:1.0\nGGI: 51234\nLANG:EN\n");
      assertEquals(GLiveMain.class.getName(), started.getComponent().getClassName());
      assertEquals(0, started.getIntExtra("language", -1));
      assertEquals("51234", started.getStringExtra("gginame"));
      assertEquals("ann", started.getStringExtra("user_name"));
      assertEquals("p&w", started.getStringExtra("password"));
      assertEquals(1, started.getIntExtra("is_remember", 0));
      assertTrue(GLiveMain.startedFromGame);

      live = Robolectric.buildActivity(GLiveMain.class, started).setup().get();
      // The login URL is built from the extras, with the password encoded as p%26w so its "&" does
      // not split the query.
      assertEquals("http://livewebapp.example/glive/account/login?lang=0&ggi=51234&user_name=ann&password=p%26w&is_remember=1", loaded(GLiveMain.webView));
      assertEquals(GLiveMain.loginUrl, loaded(GLiveMain.webView));

      // Without a GGI line the search runs past the last line.
      try {
         launch("VERSION:1.0\n");
         fail();
      } catch (ArrayIndexOutOfBoundsException e) {
      }
      // When launch throws, no activity is started.
      assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
   }

   @Test
   public void headerButtonsFollowTheLoginPageAndLoginReachesTheGame() throws Exception {
      open();
      // The login page finishing adds the two right buttons, and any other page adds the icon.
      // These updates arrive asynchronously, hence the waits.
      client.onPageFinished(GLiveMain.webView, GLiveMain.loginUrl);
      waitFor(() -> GLiveMain.rightButton.getParent() == GLiveMain.headerView && GLiveMain.rightButtonAlt.getParent() == GLiveMain.headerView);
      assertNull(GLiveMain.rightIcon.getParent());
      client.onPageFinished(GLiveMain.webView, PAGE);
      waitFor(() -> GLiveMain.rightIcon.getParent() == GLiveMain.headerView);
      // Each kind comes once: the title and three buttons stay.
      client.onPageFinished(GLiveMain.webView, GLiveMain.loginUrl);
      // The sleeps give the asynchronous header updates time to land before the final idle counts
      // children.
      Thread.sleep(700);
      client.onPageFinished(GLiveMain.webView, PAGE);
      Thread.sleep(700);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(4, GLiveMain.headerView.getChildCount());

      Engine.reset();
      // The query is decoded, so s%20x becomes "s x". The credentials go both to the engine and to
      // Game.glLiveUser.
      assertTrue(client.shouldOverrideUrlLoading(GLiveMain.webView, "glive://login?user_name=bob&password=s%20x&is_remember=1"));
      assertArrayEquals(new Object[] {"bob", "s x"}, Engine.last("nativeRecordNamePassword"));
      assertEquals("bob", Game.glLiveUser);
      // An ordinary link returns false, so the WebView loads it itself.
      assertFalse(client.shouldOverrideUrlLoading(GLiveMain.webView, PAGE + "/2"));

      // Tapping the right icon finishes the activity.
      GLiveMain.rightIcon.performClick();
      assertTrue(live.isFinishing());
   }

   @Test
   public void friendProfileDialogComparesAddsAndOpensTheBrowser() throws Exception {
      open();
      AlertDialog dialog = ask("profile?uid=7&friend=0");
      // A non-friend's profile has three items and a friend's has two. Item 2 (add friend) exists
      // only for non-friends.
      assertEquals(3, shadowOf(dialog).getItems().length);
      ask("profile?uid=8&friend=1");
      // While a dialog is shown, another profile link opens no new dialog.
      assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
      choose(dialog, 2);
      assertEquals("http://livewebapp.example/glive/account/add-friend/uid/7", loaded(GLiveMain.webView));

      dialog = ask("profile?uid=8&friend=1");
      assertEquals(2, shadowOf(dialog).getItems().length);
      choose(dialog, 1);
      assertEquals("http://livewebapp.example/glive/games/compare/uid/8", loaded(GLiveMain.webView));
      // Cancelling clears dialogShown once the main looper has run.
      ask("profile?uid=8&friend=1").cancel();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(GLiveMain.dialogShown);

      // Back to list: the browser covers the portal, its history starting at the current page.
      choose(ask("profile?uid=9&friend=0"), 0);
      assertSame(GLiveMain.rootLayout, GLiveMain.browserView.getParent());
      assertNull(GLiveMain.headerView.getParent());
      assertNull(GLiveMain.webView.getParent());
      assertEquals(PAGE, loaded(GLiveMain.browserView));
      // Links inside the browser load there and extend its history.
      assertTrue(client.shouldOverrideUrlLoading(GLiveMain.browserView, PAGE + "/9"));
      assertEquals(PAGE + "/9", loaded(GLiveMain.browserView));
      GLiveMain.userId = "10";
      back();
      assertEquals(PAGE, loaded(GLiveMain.browserView));
      // Back returns to PAGE and puts userId back to 9, the uid the browser was opened for,
      // overriding the 10 set above.
      assertEquals("9", GLiveMain.userId);
      // The second back removes the browser and restores the header, bottom bar and web view. Only
      // a third back finishes the activity.
      back();
      assertNull(GLiveMain.browserView.getParent());
      assertSame(GLiveMain.rootLayout, GLiveMain.headerView.getParent());
      assertSame(GLiveMain.rootLayout, GLiveMain.bottomBarView.getParent());
      assertSame(GLiveMain.rootLayout, GLiveMain.webView.getParent());
      assertFalse(live.isFinishing());
      back();
      assertTrue(live.isFinishing());
   }

   @Test
   public void friendRequestDialogAcceptsOrDeclines() throws Exception {
      open();
      // Item 0 loads accept/1 and item 1 loads accept/0.
      choose(ask("request?uid=42"), 0);
      assertEquals("http://livewebapp.example/glive/account/friend-response/uid/42/accept/1", loaded(GLiveMain.webView));
      choose(ask("request?uid=43"), 1);
      assertEquals("http://livewebapp.example/glive/account/friend-response/uid/43/accept/0", loaded(GLiveMain.webView));
      // The negative button loads nothing: the URL is still the one for uid 43.
      ask("request?uid=44").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      assertEquals("http://livewebapp.example/glive/account/friend-response/uid/43/accept/0", loaded(GLiveMain.webView));
   }

   @Test
   public void recommendDialogOpensTheMailScreenOrTheLink() throws Exception {
      open();
      for(int round = 0; round < 2; ++round) {
         choose(round == 0 ? ask("recommend") : clickShare(), 0);
         assertSame(GLiveMain.rootLayout, GLiveMain.mailLayout.getParent());
         assertNull(GLiveMain.topBar.getParent());
         assertNull(GLiveMain.mainWebView.getParent());
         assertEquals("http://live.example/glive/games/recommend-via-mail/id/51234", loaded(GLiveMain.mailWebView));
         assertEquals("john@example.com, alex@example.com", GLiveMain.mailInput.getText().toString());
         // A click clears the preset addresses but keeps text the user has typed.
         GLiveMain.mailInput.performClick();
         assertEquals("", GLiveMain.mailInput.getText().toString());
         GLiveMain.mailInput.setText("amy@example.com");
         GLiveMain.mailInput.performClick();
         assertEquals("amy@example.com", GLiveMain.mailInput.getText().toString());

         back();
         assertNull(GLiveMain.mailLayout.getParent());
         assertSame(GLiveMain.rootLayout, GLiveMain.contentPanel.getParent());
         assertSame(GLiveMain.rootLayout, GLiveMain.mainWebView.getParent());
         assertSame(GLiveMain.topBar, GLiveMain.shareButton.getParent());
         assertFalse(GLiveMain.mailShown || live.isFinishing());
      }

      // Item 1 loads the link page in the main view and clears dialogShown.
      choose(clickShare(), 1);
      assertEquals("http://livewebapp.example/glive/games/recommend-via-link/id/51234", loaded(GLiveMain.mainWebView));
      assertFalse(GLiveMain.dialogShown);
   }

   AlertDialog clickShare() {
      GLiveMain.shareButton.performClick();
      return ShadowAlertDialog.getLatestAlertDialog();
   }
}
