/*
 * Dialog button listener that keeps a reference to its web view client host and takes no action of
 * its own when clicked.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
	private GLiveMain.HelloWebViewClient dialogHost;
	
	DismissClickListener(GLiveMain.HelloWebViewClient host)
	{
		this.dialogHost = host;
	}
	
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
