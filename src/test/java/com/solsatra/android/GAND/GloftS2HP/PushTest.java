/*
 * Robolectric tests of how C2DMReceiver handles push messages and of the reminder that RF12Service
 * schedules when the player leaves Game. setUp resets the static launch and notification status in
 * C2DMAndroidUtils and creates a fresh receiver service. message builds a RECEIVE intent with the
 * extras the receiver reads. The result depends on whether Game is in the foreground, the
 * message's id, the player's push setting and the display extra. Posted notifications are read
 * from the shadow NotificationManager, and dialogs are read after idling the main looper.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.solsatra.android.GAND.GloftS2HP.PushNotification.C2DMAndroidUtils;
import com.solsatra.android.GAND.GloftS2HP.PushNotification.C2DMReceiver;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.List;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push messages and reminders. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
   /**
    * A static counter so that ids stay unique across tests, because a repeated id is dropped.
    */
   private static int nextId;
   private Application app;
   private NotificationManager manager;
   private C2DMReceiver receiver;

   @Before
   public void setUp() {
      app = RuntimeEnvironment.getApplication();
      manager = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
      GameInstaller.sbStarted = true;
      C2DMAndroidUtils.ResetLaunchStatus();
      C2DMAndroidUtils.ResetNotificationStatus();
      receiver = Robolectric.setupService(C2DMReceiver.class);
   }

   /**
    * type selects the dialog's buttons and action (play, info, url). url is the page the url type
    * opens, and display sets how the message is shown.
    */
   private Intent message(String id, String type, String display) {
      return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("id", id).putExtra("type", type)
            .putExtra("body", "Body " + type).putExtra("url", "http://fanpage.example/")
            .putExtra("button_play", "Play").putExtra("button_ignore", "Ignore").putExtra("button_cancel", "Cancel")
            .putExtra("button_ok", "Ok").putExtra("display", display);
   }

   private static Intent opened(Notification notification) {
      // The intent that tapping the notification would launch.
      return shadowOf(notification.contentIntent).getSavedIntent();
   }

   private static AlertDialog dialog() {
      // Idles first because the dialog is shown through a post to the main looper.
      shadowOf(Looper.getMainLooper()).idle();
      return (AlertDialog)ShadowAlertDialog.getLatestDialog();
   }

   private static void click(AlertDialog dialog, int which) {
      // Idles after the click so work posted by the button handler runs before the checks.
      dialog.getButton(which).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void messageNotifiesAndItsNotificationOpensTheGame() {
      // The game has run and the player has left it.
      Robolectric.buildActivity(Game.class).setup().pause().stop();
      String id = "m" + nextId++;
      // With Game stopped, the message becomes a notification whose tap launches Game.
      receiver.onMessage(app, message(id, "play", ""));
      List<Notification> posted = shadowOf(manager).getAllNotifications();
      assertEquals(1, posted.size());
      Intent intent = opened(posted.get(0));
      assertEquals(Game.class.getName(), intent.getComponent().getClassName());

      // The game opened from it says so and shows the message's dialog.
      ActivityController<Game> game = Robolectric.buildActivity(Game.class, intent).setup();
      // A Game launched from that notification's intent reports 1 and shows the message's dialog.
      assertEquals(1, Game.IsLaunchGamebyNotification());
      AlertDialog dialog = dialog();
      assertEquals("Play", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
      click(dialog, DialogInterface.BUTTON_NEGATIVE);
      // Dismissing the dialog with the negative button clears the launch status back to 0.
      assertEquals(0, C2DMAndroidUtils.LaunchGamebyNotification());

      // A repeated id, a player who turned messages off, and display "2" post nothing.
      manager.cancelAll();
      // Game is stopped again so the messages below would otherwise become notifications.
      game.pause().stop();
      // The same id as the first message, so it is dropped even though display is "0".
      receiver.onMessage(app, message(id, "play", "0"));
      // The GLPN preference enablePushNotification=false suppresses the next message; it is
      // switched back on just afterwards.
      app.getSharedPreferences("GLPN", 0).edit().putBoolean("enablePushNotification", false).commit();
      receiver.onMessage(app, message("m" + nextId++, "info", "1"));
      app.getSharedPreferences("GLPN", 0).edit().putBoolean("enablePushNotification", true).commit();
      // With pushes enabled, display "2" still posts nothing.
      receiver.onMessage(app, message("m" + nextId++, "info", "2"));
      assertEquals(0, shadowOf(manager).getAllNotifications().size());
   }

   @Test
   public void inGameMessageShowsTheDialogAndItsButtonsWork() {
      // Also in a game that the player has come back to.
      Robolectric.buildActivity(Game.class).setup().pause().stop().restart().resume();
      // In the foreground, display "0" shows only the dialog and posts no notification.
      receiver.onMessage(app, message("m" + nextId++, "play", "0"));
      assertEquals(0, shadowOf(manager).getAllNotifications().size());
      // The positive "Play" button sets playRequested and clears notificationPending.
      click(dialog(), DialogInterface.BUTTON_POSITIVE);
      assertTrue(C2DMAndroidUtils.playRequested);
      assertFalse(C2DMAndroidUtils.notificationPending);

      // Display "1" in the foreground both posts a notification and shows the dialog.
      receiver.onMessage(app, message("m" + nextId++, "url", "1"));
      assertEquals(1, shadowOf(manager).getAllNotifications().size());
      AlertDialog dialog = dialog();
      assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
      // For a url message, the positive button opens the url extra in a browser.
      click(dialog, DialogInterface.BUTTON_POSITIVE);
      Intent browser = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, browser.getAction());
      assertEquals("http://fanpage.example/", browser.getDataString());

      receiver.onMessage(app, message("m" + nextId++, "play", "0"));
      // The negative button on a play message resets playRequested and the launch status.
      click(dialog(), DialogInterface.BUTTON_NEGATIVE);
      assertFalse(C2DMAndroidUtils.playRequested);
      assertEquals(0, C2DMAndroidUtils.LaunchGamebyNotification());
   }

   @Test
   public void leavingTheGameSchedulesFullStaminaAndTheTwoDayReminder() throws Exception {
      ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
      // A non-zero recover time set before leaving is what makes stopping Game start RF12Service.
      Game.SetEnergyTimeRecoverOnExit(1);
      game.pause().stop();
      Intent start = shadowOf(app).getNextStartedService();
      assertEquals(RF12Service.class.getName(), start.getComponent().getClassName());

      // startCommand(0, 1) runs onStartCommand. The notification appears from another thread, so
      // the loop polls up to 200 times 20 ms.
      ServiceController<RF12Service> service = Robolectric.buildService(RF12Service.class, start).create().startCommand(0, 1);
      for(int i = 0; i < 200 && shadowOf(manager).size() == 0; ++i) {
         Thread.sleep(20);
      }
      // After notifying, the service stores -1 as the saved recover time.
      assertEquals(-1, app.getSharedPreferences("RF12Service", 0).getLong("EnergyTimeRecover", 0));
      assertEquals(1, opened(shadowOf(manager).getAllNotifications().get(0)).getIntExtra("Notification", 0));

      // recoverTask is a private static field, so it is read by reflection.
      Field field = RF12Service.class.getDeclaredField("recoverTask");
      field.setAccessible(true);
      TimerTask reminder = (TimerTask)field.get(null);
      // 172800000 ms is 48 hours, the two-day reminder, checked with a one-minute tolerance around
      // now.
      assertEquals(172800000L, reminder.scheduledExecutionTime() - Instant.now().toEpochMilli(), 60000);
      manager.cancelAll();
      // Runs the task directly instead of waiting two days; its notification also opens Game with
      // Notification=1.
      reminder.run();
      Intent intent = opened(shadowOf(manager).getAllNotifications().get(0));
      assertEquals(1, intent.getIntExtra("Notification", 0));
      assertEquals(Game.class.getName(), intent.getComponent().getClassName());
      // Destroying the service ends its work so it does not carry into later tests.
      service.destroy();
   }
}
