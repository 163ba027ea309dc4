/*
 * Listens for call state changes, logs a readable label for each one and records the state in
 * Game.activityState.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

final class PhoneStateHandler extends PhoneStateListener
{
    private Game game;
    
    PhoneStateHandler(Game game)
    {
        super();
        this.game = game;
    }
    
    public final void onCallStateChanged(int state, String incomingNumber)
    {
        Log.i("GAME", "[Game.java] onCallStateChanged");
        // A state outside the three known constants keeps the UNKNOWN label.
        String stateString = "UNKNOWN";
        switch (state)
        {
          case TelephonyManager.CALL_STATE_OFFHOOK:
            stateString = "Offhook";
            break;
          case TelephonyManager.CALL_STATE_IDLE:
            stateString = "IDLE";
            break;
          case TelephonyManager.CALL_STATE_RINGING:
            stateString = "Ringing (" + incomingNumber + ")";
            break;
        }
 
        // The raw TelephonyManager constant is stored, not the label, and the call is then passed
        // on to the base listener.
        Game.activityState = state;
        Log.i("GAME", "****************onCallStateChanged(), state = " + stateString);
        super.onCallStateChanged(state, incomingNumber);
    }
    
}
