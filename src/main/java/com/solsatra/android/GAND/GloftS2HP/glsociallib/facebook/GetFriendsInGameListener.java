/*
 * Handles the reply to a friends-in-game Graph request. A reply that parses as a JSON object and
 * has no "error" key is passed to native code unchanged as loaded data. An error key, text that
 * does not parse, and each failure callback are all logged and reported to native code as the same
 * generic failure.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetFriendsInGameListener implements RequestListener
{

	GetFriendsInGameListener()
	{
	}

	@Override
	public final void onIOException()
	{
		Log.w("FacebookAndroidGLSocialLib", "IOException in GetFriendsInGame");
		// Every failure path ends in the same native call, so native code cannot tell the causes
		// apart; only the log line differs.
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onFacebookError(FacebookError error)
	{
		Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("FacebookError in GetFriendsInGame:")).append(error.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onSuccess(String response)
	{
		Log.i("FacebookAndroidGLSocialLib", (new StringBuilder("Received Response = ")).append(response).toString());
		try
		{
			// The reply must parse as a top-level JSON object; any other text lands
			// in the JSONException handler below.
			JSONObject json = new JSONObject(new JSONTokener(response));
			// Only the presence of the key is checked: a reply such as {"data":[]} is forwarded,
			// while {"error":{...}} takes the failure branch. The original string is passed on,
			// not the parsed object.
			if(	!json.has("error"))
				FacebookAndroidGLSocialLib.nativeOnFBDataLoad(response);
			else
			{
				Log.w("FacebookAndroidGLSocialLib", (new StringBuilder("Error in GetFriendsInGame Request: ")).append(json.getString("error")).toString());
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
