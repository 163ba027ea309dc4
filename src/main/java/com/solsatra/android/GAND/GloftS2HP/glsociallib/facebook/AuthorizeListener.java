/*
 * Reacts to the outcome of an authorization dialog by logging it and signalling native code. On
 * success it tries to persist the authorization and then reports completion. A cancel, a dialog
 * error or a Facebook error each report non-completion instead.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.os.Bundle;
import android.util.Log;

final class AuthorizeListener  implements AuthDialogListener{

	AuthorizeListener()
	{
	}

	@Override
	public final void onCancel()
	{
		Log.i("FacebookAndroidGLSocialLib", "User Canceled Authorization");
		FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete();
	}

	@Override
	public final void onComplete(Bundle bundle)
	{
		Log.i("FacebookAndroidGLSocialLib", "Authorization successful.");
		// A failed save does not change the outcome: after the warning is logged, completion is
		// still reported to native code.
		if(FacebookAndroidGLSocialLib.SaveAuth())
			Log.i("FacebookAndroidGLSocialLib", "Authorization saved.");
		else
			Log.w("FacebookAndroidGLSocialLib", "Could not save authorization.");
		FacebookAndroidGLSocialLib.nativeOnFBDialogDidComplete();
	}

	@Override
	public final void onDialogError(DialogError error)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("DialogError while authorizing:")).append(error.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete();
	}

	@Override
	public final void onFacebookError(FacebookError error)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("FacebookError while authorizing:")).append(error.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete();
	}
}
