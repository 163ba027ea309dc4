/*
 * Positive alert button handler: reports choice 1 to native code, dismisses Game.currentDialog and
 * clears Game.alertShowing.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class AlertPositiveClickListener implements android.content.DialogInterface.OnClickListener
{

    /**
     * Default Constructor
     */
    public AlertPositiveClickListener()
    {
        super();
    }    
    
    public final void onClick(DialogInterface dialog, int which)
    {
		Game.nativeShowAlertClick(1);
		Game.currentDialog.dismiss();
		Game.alertShowing = false;
	}
}
