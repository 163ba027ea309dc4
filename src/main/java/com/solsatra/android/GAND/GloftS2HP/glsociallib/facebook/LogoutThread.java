/*
 * Performs a logout through the requester's facebook client on its own thread and reports the
 * result to the listener.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

final class LogoutThread extends Thread
{
	private Context context;
	private RequestListener listener;
	private FacebookRequester requester;
	private Object state;

	LogoutThread(FacebookRequester requester, Context context, RequestListener listener, Object state)
	{
		this.requester = requester;
		this.context = context;
		this.listener = listener;
		this.state = state;
	}

	public final void run()
	{
		try
		{
			String response = requester.facebook.logout(context);
			// An empty reply or the literal text "false" counts as a failed session expiry and is
			// reported as a FacebookError rather than success; any other text, such as "true",
			// goes to onSuccess.
			if(response.length() == 0 || response.equals("false"))
			{
				listener.onFacebookError(new FacebookError("auth.expireSession failed"));
				return;
			}
			listener.onSuccess(response);
			return;
		}
		catch(FileNotFoundException e)
		{
			listener.onFileNotFound();
			return;
		}
		catch(MalformedURLException e)
		{
			listener.onMalformedUrl();
			return;
		}
		catch(IOException e)
		{
			listener.onIOException();
		}
	}
}
