package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Passes the picture reply to native code. The raw string goes to nativeOnFBDataLoad on success;
 * any failure goes to nativeOnFBFailWithError.
 */
final class GetPictureListener implements RequestListener
{

	GetPictureListener()
	{
	}

	@Override
	public final void onIOException()
	{
		Log.w("FacebookAndroidGLSocialLib", "IOException in GetPicture");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onFacebookError(FacebookError facebookerror)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("FacebookError in GetPicture:")).append(facebookerror.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onSuccess(String s)
	{
		Log.i("FacebookAndroidGLSocialLib", (new StringBuilder("Received Response = ")).append(s).toString());
		try
		{
			// The reply must be a top-level JSON object. Any other text is caught below and
			// treated as failure.
			JSONObject jsonobject = new JSONObject(new JSONTokener(s));
			// An "error" key marks a failed request despite a completed HTTP call, so the body is
			// logged rather than forwarded.
			if(	!jsonobject.has("error"))
				FacebookAndroidGLSocialLib.nativeOnFBDataLoad(s);
			else
			{
				Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error in GetPicture Request: ")).append(jsonobject.getString("error")).toString());
				FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
			}
			return;
		}
		catch(JSONException jsonexception)
		{
			Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error when tokenizing json response: ")).append(jsonexception.toString()).toString());
			FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
		}
	}

	@Override
	public final void onFileNotFound()
	{
		Log.w("FacebookAndroidGLSocialLib", "FileNotFoundException in GetPicture");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onMalformedUrl()
	{
		Log.w("FacebookAndroidGLSocialLib", "MalformedURLException in GetPicture");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}
}
