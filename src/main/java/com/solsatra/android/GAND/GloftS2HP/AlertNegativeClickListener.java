/*
 * Negative alert button handler: reports choice 0 to native code, dismisses Game.currentDialog and
 * clears Game.alertShowing.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class AlertNegativeClickListener implements android.content.DialogInterface.OnClickListener
{

    /**
     * Default Constructor
     */
    public AlertNegativeClickListener()
    {
        super();
    }
    
	public final void onClick(DialogInterface dialog, int which)
	{
		Game.nativeShowAlertClick(0);
        Game.currentDialog.dismiss();
        Game.alertShowing = false;
	}
}
