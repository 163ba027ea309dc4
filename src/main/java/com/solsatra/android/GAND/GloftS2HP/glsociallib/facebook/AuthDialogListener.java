/*
 * Callback contract for an authorization dialog: one success callback that receives a Bundle and
 * three callbacks for the different ways it can fail.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.os.Bundle;

public interface AuthDialogListener
{

	public abstract void onCancel();

	public abstract void onComplete(Bundle bundle);

	public abstract void onDialogError(DialogError error);

	public abstract void onFacebookError(FacebookError error);
}
