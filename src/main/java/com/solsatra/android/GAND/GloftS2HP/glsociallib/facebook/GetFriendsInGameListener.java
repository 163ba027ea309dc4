package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Passes the friends-in-game reply to native code. Success goes to nativeOnFBDataLoad. Every
 * transport, API or parsing failure goes to nativeOnFBFailWithError.
 */
final class GetFriendsInGameListener implements RequestListener
{

	GetFriendsInGameListener()
	{
	}

	@Override
	public final void onIOException()
	{
		Log.w("FacebookAndroidGLSocialLib", "IOException in GetFriendsInGame");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onFacebookError(FacebookError facebookerror)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("FacebookError in GetFriendsInGame:")).append(facebookerror.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onSuccess(String s)
	{
		Log.i("FacebookAndroidGLSocialLib", (new StringBuilder("Received Response = ")).append(s).toString());
		try
		{
			// The reply must parse as a top-level JSON object; any other text lands
			// in the JSONException handler below.
			JSONObject jsonobject = new JSONObject(new JSONTokener(s));
			// A body with an "error" key is an API failure even though the HTTP call returned.
			// Native code gets only the fail signal, not the body.
			if(	!jsonobject.has("error"))
				FacebookAndroidGLSocialLib.nativeOnFBDataLoad(s);
			else
			{
				Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error in GetFriendsInGame Request: ")).append(jsonobject.getString("error")).toString());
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
		Log.w("FacebookAndroidGLSocialLib", "FileNotFoundException in GetFriendsInGame");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onMalformedUrl()
	{
		Log.w("FacebookAndroidGLSocialLib", "MalformedURLException in GetFriendsInGame");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}
}
