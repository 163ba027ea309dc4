/*
 * Background service that schedules two timed notifications from times saved in its shared
 * preferences. On each start it reads the last timestamp and the stored energy offset and
 * schedules a BeBackNotificationTask 48 hours after that timestamp. When an offset is stored, it
 * also schedules a FullStaminaNotificationTask at the timestamp plus the offset. Both tasks run on
 * one static Timer, which onDestroy cancels together with any pending task.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Timer;
import java.util.TimerTask;

public class RF12Service extends Service{
	
	private static long recoverWindowMs = 172800000; //48h
	
	private static String prefsName = "RF12Service";
	private static String lastTimeStampKey = "LastTimeStamp";
	private static String energyRecoverKey = "EnergyTimeRecover";
	
	private static Timer timer;
	private static TimerTask recoverTask;
	private static TimerTask energyTask;
	
	public static long energyRecoverTime = -1;
	
	NotificationManager notificationManager;
	int notificationId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate(){
		timer = new Timer();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public void onDestroy() {
		if(recoverTask != null)
			recoverTask.cancel();
		
		if(energyTask != null)
			energyTask.cancel();
		timer.cancel();
		notificationManager.cancel(notificationId);
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		
		try {
			Thread.sleep(2000);
		} catch (Exception e) {
		}
		
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		long now = System.currentTimeMillis();
		long lastTimeStamp = prefs.getLong(lastTimeStampKey, now);
		// A timestamp saved 40 hours ago gives 48h-40h=8h; one saved 50 hours ago gives -2h, which
		// is clamped to 0 so the task runs at once. A missing timestamp defaults to now, giving
		// the full 48 hours.
		long recoverDelay = recoverWindowMs + lastTimeStamp - now;
		
		energyRecoverTime = prefs.getLong(energyRecoverKey, -1);
	    long energyRecoveredAt = energyRecoverTime + lastTimeStamp;
	    long energyTaskDelay = energyRecoveredAt - now;

	    // A stored offset that has already passed fires after one second. With no stored offset
	    // (-1), the delay is below zero whenever the timestamp is not in the future, so the energy
	    // task is skipped.
	    if( energyRecoverTime >= 0 && energyTaskDelay < 0) 
	    	energyTaskDelay = 1000;
	    
	    if(recoverDelay < 0)
	    	recoverDelay = 0;

	    try {
			// Earlier tasks are cancelled first, so repeated starts leave at most one pending task
			// of each kind.
			if(recoverTask != null)
				recoverTask.cancel();
	    	recoverTask = new BeBackNotificationTask(this);
	    	timer.schedule(recoverTask, recoverDelay);
			if(energyTaskDelay > 0) {
				if(energyTask != null)
					energyTask.cancel();
				energyTask = new FullStaminaNotificationTask(this);
				timer.schedule(energyTask, energyTaskDelay);
			}
		} catch (Exception e) {
		}
	    
	}

}
