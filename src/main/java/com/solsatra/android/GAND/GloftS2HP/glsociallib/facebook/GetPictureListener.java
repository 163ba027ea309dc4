/*
 * Turns the outcome of a picture Graph request into one of two native callbacks. A reply that
 * parses as a JSON object and lacks an "error" key is passed as raw text to the data-load
 * callback. Network failures, Facebook errors, error replies and parse failures each log a warning
 * and trigger the failure callback.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetPictureListener implements RequestListener
{

	GetPictureListener()
	{
	}

	@Override
	public final void onIOException()
	{
		Log.w("FacebookAndroidGLSocialLib", "IOException in GetPicture");
		// Native code receives no detail about which failure occurred; only the log shows the
		// cause.
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onFacebookError(FacebookError error)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("FacebookError in GetPicture:")).append(error.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onSuccess(String response)
	{
		Log.i("FacebookAndroidGLSocialLib", (new StringBuilder("Received Response = ")).append(response).toString());
		try
		{
			// The reply must be a top-level JSON object. Any other text is caught below and
			// treated as failure.
			JSONObject json = new JSONObject(new JSONTokener(response));
			// The branch depends only on whether the key is present, so even an empty object {}
			// counts as data and is forwarded.
			if(	!json.has("error"))
				FacebookAndroidGLSocialLib.nativeOnFBDataLoad(response);
			else
			{
				Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error in GetPicture Request: ")).append(json.getString("error")).toString());
				FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
			}
			return;
		}
		catch(JSONException e)
		{
			Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error when tokenizing json response: ")).append(e.toString()).toString());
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
