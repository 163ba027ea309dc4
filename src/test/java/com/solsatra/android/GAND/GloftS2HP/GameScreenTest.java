/*
 * Tests the Game activity with the installer gate skipped. It calls the static entry points the
 * engine uses (alerts, keyboard, input boxes, progress, device queries) and feeds in user and
 * system input (keys, sensors, phone state). It then checks views and the Engine record. Requests
 * handed to UiRequestThread reach the main looper only after a short delay, so those steps call
 * settle() instead of a single idle. Many fields checked are static on Game, so each test sets the
 * ones it depends on.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import gl2jni.Engine;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** The game screen and its link to the engine, called as the engine or the user would. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
   private ActivityController<Game> controller;
   private Game game;

   @Before
   public void startGame() {
      Engine.reset();
      // Marks the installer as done so setup reaches the game screen instead of redirecting.
      GameInstaller.sbStarted = true;
      this.controller = Robolectric.buildActivity(Game.class).setup();
      this.game = this.controller.get();
   }

   /** Lets UiRequestThread hand its message over, then runs the UI thread's queue. */
   static void settle() throws InterruptedException {
      // Five rounds of a 40 ms sleep and an idle, about 200 ms in all.
      for(int round = 0; round < 5; ++round) {
         Thread.sleep(40);
         shadowOf(Looper.getMainLooper()).idle();
      }
   }

   @Test
   public void firstRunGoesThroughInstallerIntoGameAndStartsEngine() throws Exception {
      GameInstaller.sbStarted = false;
      // Only create(): with sbStarted false, Game starts GameInstaller and finishes itself.
      Game gated = Robolectric.buildActivity(Game.class).create().get();
      Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(GameInstaller.class.getName(), installer.getComponent().getClassName());
      assertTrue(gated.isFinishing());

      GameInstaller splash = Robolectric.buildActivity(GameInstaller.class, installer).setup().get();
      Intent next = null;
      // Polls up to 60 times, 100 ms apart, for the installer to start Game again.
      for(int wait = 0; wait < 60 && next == null; ++wait) {
         Thread.sleep(100);
         shadowOf(Looper.getMainLooper()).idle();
         next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      }
      assertEquals(Game.class.getName(), next.getComponent().getClassName());
      assertTrue(GameInstaller.sbStarted && splash.isFinishing());
      assertTrue(Game.getSDFolder().endsWith("games/GloftS2HP"));

      Game shown = Robolectric.buildActivity(Game.class, next).setup().get();
      assertEquals(View.VISIBLE, Game.glView.getVisibility());
      assertEquals(View.GONE, Game.keyboardEditText.getVisibility());
      assertEquals(View.GONE, Game.glCommunityView.getVisibility());
      assertEquals(View.INVISIBLE, shown.inputNameView.getVisibility());
      assertEquals(View.INVISIBLE, shown.inputNameWView.getVisibility());
      assertNotNull(shown.progressBarView.getParent());
      ((GameRenderer)ReflectionHelpers.getField(Game.glView, "mRenderer")).onSurfaceCreated(null, null);
      assertEquals(1, Engine.count("nativeInit"));

      // The installer put the game's oconf.bar in place, so the portal opens with its GGI.
      Game.launchGLLive(1);
      assertEquals("51234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("gginame"));
   }

   @Test
   public void keysReachEngine() {
      // Key code 23 passes through unchanged, while BACK with META_ALT_ON reaches the engine as
      // 400.
      assertTrue(this.game.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, 23)));
      assertEquals(23, Engine.last("nativeOnKeyDown")[0]);
      KeyEvent altBack = new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, KeyEvent.META_ALT_ON);
      assertTrue(this.game.onKeyUp(KeyEvent.KEYCODE_BACK, altBack));
      assertEquals(400, Engine.last("nativeOnKeyUp")[0]);

      Game.volumeKeyPressed = false;
      // Volume keys are not consumed (false), only set volumeKeyPressed, and never reach the
      // engine: the count stays at 1.
      assertFalse(this.game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, 24)));
      assertTrue(Game.volumeKeyPressed);
      assertEquals(1, Engine.count("nativeOnKeyDown"));
   }

   @Test
   public void backKeyLeavesCommunity() throws Exception {
      // Back while in the community hides the portal, clears the flag and records 0 for
      // nativeSetHasCallEnterGameInWeb.
      Game.inGLCommunity = true;
      Game.glCommunityView.setVisibility(View.VISIBLE);
      this.game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      settle();
      assertEquals(View.GONE, Game.glCommunityView.getVisibility());
      assertFalse(Game.inGLCommunity);
      assertEquals(0, Engine.last("nativeSetHasCallEnterGameInWeb")[0]);
   }

   @Test
   public void motionReachesEngineOnceSensorsAreAccurate() {
      SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService("sensor");
      Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
      shadowOf(sensors).addSensor(accelerometer);
      Robolectric.buildActivity(Game.class).setup();
      SensorEventListener registered = shadowOf(sensors).getListeners().get(0);
      // Readings are ignored until an accuracy is reported. After HIGH accuracy each accelerometer
      // value is negated: 1, 2, 3 becomes -1, -2, -3.
      registered.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{1F, 2F, 3F}).build());
      assertNull(Engine.last("nativeAccelerator"));
      registered.onAccuracyChanged(accelerometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
      registered.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{1F, 2F, 3F}).build());
      assertEquals(Arrays.asList(-1F, -2F, -3F), Arrays.asList(Engine.last("nativeAccelerator")));
      this.game.onAccuracyChanged(SensorManager.SENSOR_ORIENTATION, 3);
      // Orientation readings through the legacy listener pass through unchanged.
      this.game.onSensorChanged(SensorManager.SENSOR_ORIENTATION, new float[]{4F, 5F, 6F});
      assertEquals(Arrays.asList(4F, 5F, 6F), Arrays.asList(Engine.last("nativeOrientation")));
   }

   @Test
   public void pauseWaitsForEngineAndOffHookCallSendsTaskBack() {
      Game.hasFocus = true;
      // Pausing with focus asks the engine to pause, checks it can be interrupted and clears the
      // request, each exactly once.
      this.controller.pause();
      assertEquals(1, Engine.count("nativeNotifyNeedPauseASAP"));
      assertEquals(1, Engine.count("nativeCanInterrupt"));
      assertEquals(1, Engine.count("nativeClearNeedPauseASAP"));

      // An off-hook call followed by resume sends the task to the back. activityState is static,
      // so it is reset afterwards.
      ReflectionHelpers.<android.telephony.PhoneStateListener>getField(this.game, "phoneStateListener")
            .onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
      this.controller.resume();
      assertTrue(shadowOf(this.game).isTaskMovedToBack());
      Game.activityState = 0;

      Game.sendAppToBackground();
      // sendAppToBackground starts a home-category intent.
      assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
   }

   @Test
   public void alertButtonsAnswerEngine() throws Exception {
      // "|" is removed from the message, as in "A|B" becoming "AB". The positive button answers 1
      // and the negative answers 0.
      Game.ShowAlert("Title", "A|B", "Yes", "No");
      settle();
      AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
      assertTrue(dialog.isShowing() && Game.alertShowing);
      assertEquals("AB", shadowOf(dialog).getMessage().toString());
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, Engine.last("nativeShowAlertClick")[0]);
      assertFalse(Game.alertShowing);

      // An empty positive label hides that button.
      Game.ShowAlert("", "only no", "", "No");
      settle();
      AlertDialog second = (AlertDialog)ShadowAlertDialog.getLatestDialog();
      assertEquals(View.GONE, second.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
      second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(0, Engine.last("nativeShowAlertClick")[0]);
   }

   @Test
   public void keyboardShowsTextAndFilterCutsOverLongInput() {
      // The second argument, 7, is the length limit, so the appended "s" is rejected. A third
      // argument of 1 later leaves the keyboard hidden.
      Game.javaShowKeyboard("Ronaldo", 7, 0);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.VISIBLE, Game.keyboardEditText.getVisibility());
      assertEquals("Ronaldo", Game.javaGetInputText());
      Game.keyboardEditText.getText().append("s");
      assertEquals("Ronaldo", Game.javaGetInputText());

      // Hiding keeps the text in keyboardText and sends 4 to the engine as a key down.
      Game.javaHideAllKeyboard(4);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, Game.keyboardEditText.getVisibility());
      assertEquals("Ronaldo", Game.keyboardText);
      assertEquals(4, Engine.last("nativeOnKeyDown")[0]);

      Game.javaShowKeyboard("ignored", 0, 1);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, Game.keyboardEditText.getVisibility());
   }

   @Test
   public void maxLengthFilterCountsInsertPosition() {
      // null means the insert is accepted and "" means it is rejected. Inserting 2 characters into
      // 8 gives 10 and is accepted. Into 9 it would give 11, so the whole insert is rejected, not
      // trimmed. At 10, any insert is refused, even at position 0.
      MaxLengthInputFilter filter = new MaxLengthInputFilter(10);
      assertNull(filter.filter("xy", 0, 2, new android.text.SpannedString("12345678"), 8, 8));
      assertEquals("", filter.filter("xy", 0, 2, new android.text.SpannedString("123456789"), 9, 9));
      assertEquals("", filter.filter("x", 0, 1, new android.text.SpannedString("1234567890"), 0, 0));
   }

   @Test
   public void nameBoxHandsTypedTextToEngineAndWatcherUndoesOverLongEdit() throws Exception {
      Game.setInputName("Bob");
      settle();
      Game.showInputName();
      shadowOf(Looper.getMainLooper()).idle();
      EditText box = (EditText)this.game.inputNameView.findViewById(R.id.inputname);
      assertEquals(View.VISIBLE, this.game.inputNameView.getVisibility());
      // With a maximum of 5, the 5-character "Bobby" is undone while the 4-character "Bobb" stays,
      // so the box must stay shorter than the maximum.
      Game.setInputNameMaxLength(5);
      box.getText().append("by");
      assertEquals("Bob", box.getText().toString());
      box.getText().append("b");
      Game.getInputName();
      assertEquals("Bobb", Engine.last("nativeGetInputBoxString")[0]);
      Game.hideInputName();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.INVISIBLE, this.game.inputNameView.getVisibility());
   }

   @Test
   public void wishBoxHandsTypedTextToEngineAndWatcherUndoesOverLongEdit() throws Exception {
      Game.setInputName_w("");
      settle();
      Game.showInputName_w();
      shadowOf(Looper.getMainLooper()).idle();
      EditText box = (EditText)this.game.inputNameWView.findViewById(R.id.inputname_w);
      assertEquals(View.VISIBLE, this.game.inputNameWView.getVisibility());
      // The same rule holds here: with a maximum of 3, "abc" is undone and "ab" is what the engine
      // receives.
      Game.setInputName_wMaxLength(3);
      box.getText().append("ab");
      box.getText().append("c");
      assertEquals("ab", box.getText().toString());
      Game.getInputName_w();
      assertEquals("ab", Engine.last("nativeGetInputBoxStringw")[0]);
      Game.hideInputName_w();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.INVISIBLE, this.game.inputNameWView.getVisibility());
   }

   @Test
   public void progressBarAndDialogShowAndHide() throws Exception {
      Game.ShowprogressBar();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.VISIBLE, this.game.progressBarView.getVisibility());
      Game.HideprogressBar();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, this.game.progressBarView.getVisibility());

      Game.ShowSaiprogressBar();
      settle();
      MyProgressDialog dialog = Game.progressDialog;
      assertTrue(dialog.isShowing() && Game.saiProgressShowing);
      // A second show reuses the dialog that is already shown. Hiding dismisses it, detaches its
      // window and nulls the static.
      Game.ShowSaiprogressBar();
      settle();
      assertTrue(dialog == Game.progressDialog);
      Game.HideSaiprogressBar();
      settle();
      assertFalse(dialog.isShowing() || Game.saiProgressShowing);
      assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
      assertNull(Game.progressDialog);
   }

   @Test
   public void deviceFactsMapLanguageAndMaker() {
      // Language codes are checked: Germany 2, Brazilian Portuguese 8, China 7, and an unlisted
      // language (nl) 0. The default locale is put back to US afterwards.
      Locale.setDefault(Locale.GERMANY);
      assertEquals(2, Game.GetPhoneLanguage());
      Locale.setDefault(new Locale("pt", "BR"));
      assertEquals(8, Game.GetPhoneLanguage());
      Locale.setDefault(Locale.CHINA);
      assertEquals(7, Game.GetPhoneLanguage());
      Locale.setDefault(new Locale("nl"));
      assertEquals(0, Game.GetPhoneLanguage());
      Locale.setDefault(Locale.US);

      // The mapping gives 3→4 and 12→0.
      assertEquals(4, Game.rf12ToGLStandardLangID(3));
      assertEquals(0, Game.rf12ToGLStandardLangID(12));

      // The maker and model are read when the activity is set up, so each change is followed by a
      // new setup before the queries run.
      ShadowBuild.setManufacturer("Motorola");
      ShadowBuild.setModel("MB525");
      Robolectric.buildActivity(Game.class).setup();
      assertEquals(8, Game.getManufacture());
      assertTrue(Game.isNeedUsedTouchZone() && !Game.isNeedInvertTouchZone());
      ShadowBuild.setManufacturer("HTC");
      ShadowBuild.setModel("T-Mobile G2");
      ShadowBuild.setProduct("htc_vision");
      Robolectric.buildActivity(Game.class).setup();
      assertEquals(6, Game.getManufacture());
      // The device type joins the manufacturer and the model with "_".
      assertEquals("HTC_T-Mobile G2", Game.getDeviceType());
      ShadowBuild.setModel("GT-I9000");
      Robolectric.buildActivity(Game.class).setup();
      assertEquals(1, Game.DisablePlaylist());

      assertEquals("GL_00", Game.GetDeviceID());
      assertEquals(35, Game.GetAndroidSDKVersion());
      // Turning Wi-Fi off makes the game report a 3G connection that can still reach the internet.
      Game.enableWifi(1);
      assertEquals(1, Game.isWifiEnabled());
      assertFalse(Game.is3GConnection());
      Game.enableWifi(0);
      assertEquals(0, Game.isWifiEnabled());
      assertTrue(Game.is3GConnection() && Game.isCanConnectToInternet() == 1);
      assertTrue(Game.isRealFootball());
      assertEquals("1.0", Game.versionName);
   }
}
