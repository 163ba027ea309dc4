/*
 * Follows phone call states for IGPFreemiumActivity and stores each one in backState. A ringing
 * call closes the ad: it clears adShown, finishes the activity and removes webView. Idle clears
 * pausedByCall.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class CallStateListener extends PhoneStateListener 
{
	private IGPFreemiumActivity activity;
	
	 CallStateListener(IGPFreemiumActivity activity)
	 {
		 super();
		 this.activity = activity;
	 }

	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			if (IGPFreemiumActivity.pausedByCall) {
				IGPFreemiumActivity.pausedByCall = false;
			}
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			// pausedByCall becomes true only if the activity had focus when the call rang.
			IGPFreemiumActivity.pausedByCall = IGPFreemiumActivity.hasFocus;
			// If finish throws, removeView is skipped and the exception is dropped.
			try {
				IGPFreemiumActivity.adShown = false;
                activity.finish();
                IGPFreemiumActivity.rootLayout.removeView(IGPFreemiumActivity.webView);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
		IGPFreemiumActivity.backState = state;
		super.onCallStateChanged(state, incomingNumber);
	}
}
