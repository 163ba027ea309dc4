/*
 * Receives push messages and drops any whose ID was seen recently. If the user has not turned push
 * notifications off, it copies the message fields into static fields that AlertDialogRunnable and
 * PlayClickListener read later. A message is used only if it has a type, some text or a link, and
 * a play or ok label. Missing fields get defaults. C2DMAndroidUtils then gets the extras and plays
 * a sound, and a system notification is posted unless suppression or the display mode says
 * otherwise. notificationPending stays true whenever posting is skipped.
 */
package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftS2HP.R;
import com.google.android.c2dm.C2DMBaseReceiver;

import java.util.Vector;

public class C2DMReceiver extends C2DMBaseReceiver
{
    public static String appName = null;
    public static String username = null;
    public static String type = null;
    public static String url = null;
    public static String button_play = null;
    public static String button_ignore = null;
    public static String button_ok = null;
    public static String body = null;

    private static String message = null;
    private static String button_cancel = null;
    private static String display = null;
    
    private static String extraValue = null;
 
    private static String ZERO = "0";
    private static String ONE = "1";
    private static String TWO = "2";
    
    private static String TAG = "C2DMReceiver";
    
    /**
     * Recently seen message IDs. It is static and the constructor creates it only once, so every
     * receiver instance shares one list.
     */
    private static Vector recentIds;
    
    public C2DMReceiver()
    {
        super("c2dm-sender@mail.example");
        
        if(recentIds == null){
        	recentIds = new Vector();
        }
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void onMessage(Context context, Intent intent)
    {
        SharedPreferences settings = Prefs.get(context);

        Bundle extras = intent.getExtras();

        if(extras != null)
        {   	
        	// check the IDs of recent messages
        	// don't allow for multiple messages with the same ID
        	String id = (String)extras.get("id");
        	// A missing id is stored as null, so a second message without an id is dropped while
        	// that null is still in the list.
        	if(recentIds.contains(id)) {
        		return;
        	} else {
        		// Once more than five IDs are held, the list is cleared before adding, so at most
        		// six are kept. For example, with six stored, the seventh ID clears the list and
        		// becomes its only entry.
        		if(recentIds.size() > 5) {
        			recentIds.clear();
        		}
        		recentIds.add(id);
        	}
        		
            // Defaults to enabled when the preference was never written.
            boolean enabled = settings.getBoolean("enablePushNotification", true);

            if(enabled) {
            	
                String app_Name = context.getString(R.string.app_name);
            	
            	String msg = (String)extras.get("message");
            	String user = (String)extras.get("username");
            	String msgType = (String)extras.get("type");
            	String msgBody = (String)extras.get("body");
            	String link = (String)extras.get("url");
            	String playText = (String)extras.get("button_play");
            	String ignoreText = (String)extras.get("button_ignore");
            	String okText = (String)extras.get("button_ok");
            	String cancel = (String)extras.get("button_cancel");
            	String displayMode = (String)extras.get("display");	// when to display the notification
            												// 0 - Default mode.
            										        // 1 - Always display.
            										        // 2 - Never display.
            	
            	if(msgType != null && (msg != null || msgBody != null || link != null) && (playText != null || okText != null)) {
            		
            		C2DMAndroidUtils.notificationPending = true;
            		appName  = app_Name;
            		message = msg;
            		type = msgType;
            		username = user;
                	body = msgBody;
                	url = link;
                	button_play = playText;
                	button_ignore = ignoreText;
                	button_ok = okText;
                	button_cancel = cancel;
                	display = displayMode;
            	
                	// For these three types, the notification shows the body text rather than the
                	// message field.
                	if(type.equals("info") || type.equals("launch") || type.equals("url")) {
                		message = body;
                	}
            	
                	if(button_ok == null || "".equals(button_ok)) {
                		button_ok = "Ok";
                	}
                	
                	// URL messages take their dismiss label from button_cancel, which replaces any
                	// button_ignore that was sent.
                	if(type.equals("url")) {
                		button_ignore = button_cancel;
                	}
                
                	// A missing or empty display mode falls back to default mode "0".
                	if(display == null || "".equals(display)) {
                		display = ZERO;
                	}
                	
                	// Extras are handed over and the sound plays before the display check, so the
                	// sound plays even when no notification is posted.
                	C2DMAndroidUtils.SetBundleData(extras);
                	C2DMAndroidUtils.playNotificationSound(context);
                	// Posting is skipped when suppression is on or the mode is "2", unless the
                	// mode is "1". For example, with suppression on and mode "1" it still posts,
                	// while mode "2" always returns here.
                	if(C2DMAndroidUtils.suppressNotification || display.equals(TWO)) {
                		if(!display.equals(ONE)) {
                			return;
                		}
                	}
             
                	Intent newIntent = C2DMAndroidUtils.getLaunchIntent(context, message, msgType, link);
                	C2DMAndroidUtils.generateNotification(context, message, appName, newIntent);
                	C2DMAndroidUtils.notificationPending = false;
            	}
            }
        }
    }

    @Override
    public final void b()
    {

    }

    @Override
    public final void c()
    {

    }

}
