/*
 * Dialog click listener built with a GLiveMain.HelloWebViewClient whose onClick takes no action
 * for any button pressed.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class DialogClickNoOp implements DialogInterface.OnClickListener {
	
	private GLiveMain.HelloWebViewClient dialogHost;
	
	DialogClickNoOp(GLiveMain.HelloWebViewClient host) {
		dialogHost = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
