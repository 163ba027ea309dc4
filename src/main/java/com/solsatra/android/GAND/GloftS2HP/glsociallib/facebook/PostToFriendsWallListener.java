/*
 * Reports the result of a post to a friend's wall to native code. The raw reply goes to the
 * data-load callback when it parses as a JSON object without an "error" key. Any other outcome,
 * including I/O, URL and Facebook errors, goes to the failure callback after a warning is logged.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class PostToFriendsWallListener implements RequestListener{

	PostToFriendsWallListener()
	{
	}

	@Override
	public final void onIOException()
	{
		Log.w("fuck", "IOException in PostToFriendsWall");
		// Native code gets no argument that describes the cause; the warning log is the only
		// record of which failure occurred.
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onFacebookError(FacebookError error)
	{
		Log.w("fuck", (new StringBuilder("FacebookError in PostToFriendsWall:")).append(error.toString()).toString());
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onSuccess(String response)
	{
		Log.i("fuck", (new StringBuilder("Received Response = ")).append(response).toString());
		try
		{
			// The reply must parse as a JSON object. Any other text is reported the same way
			// as a network failure.
			JSONObject json = new JSONObject(new JSONTokener(response));
			// The presence of the key decides the branch; a reply such as {"id":"123_456"} is
			// forwarded unchanged as data.
			if(	!json.has("error"))
				FacebookAndroidGLSocialLib.nativeOnFBDataLoad(response);
			else
			{
				Log.w("fuck", (new StringBuilder("Error in GetPicture Request: ")).append(json.getString("error")).toString());
				FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
			}
			return;
		}
		catch(JSONException e)
		{
			Log.w("fuck", (new StringBuilder("Error when tokenizing json response: ")).append(e.toString()).toString());
			FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
		}
	}

	@Override
	public final void onFileNotFound()
	{
		Log.w("fuck", "FileNotFoundException in PostToFriendsWall");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}

	@Override
	public final void onMalformedUrl()
	{
		Log.w("fuck", "MalformedURLException in PostToFriendsWall");
		FacebookAndroidGLSocialLib.nativeOnFBFailWithError();
	}
}
