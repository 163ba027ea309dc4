/*
 * Runs one Graph API call off the calling thread. It passes the stored path, parameters and HTTP
 * method to the requester's facebook client. It then sends the response string, or the kind of I/O
 * failure, to the matching listener callback.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

final class GraphRequestThread extends Thread
{
	private String graphPath;
	private String httpMethod;
	private RequestListener listener;
	private Bundle parameters;
	private FacebookRequester requester;
	private Object state;

	GraphRequestThread(FacebookRequester requester, String graphPath, Bundle parameters, String httpMethod, RequestListener listener, Object state)
	{
		this.requester = requester;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.listener = listener;
		this.state = state;
	}

	public final void run()
	{
		// FileNotFoundException and MalformedURLException are subclasses of IOException, so their
		// handlers must stay before the general IOException handler; otherwise the specific
		// callbacks would never fire.
		try
		{
			System.out.println((new StringBuilder("graphPath = ")).append(graphPath).toString());
			String response = requester.facebook.request(graphPath, parameters, httpMethod);
			System.out.println((new StringBuilder("over = ")).append(graphPath).toString());
			listener.onSuccess(response);
			return;
		}
		catch(FileNotFoundException e)
		{
			System.out.println((new StringBuilder("error1 = ")).append(graphPath).toString());
			listener.onFileNotFound();
			return;
		}
		catch(MalformedURLException e)
		{
			System.out.println((new StringBuilder("error2 = ")).append(graphPath).toString());
			listener.onMalformedUrl();
			return;
		}
		catch(IOException e)
		{
			System.out.println((new StringBuilder("error3 = ")).append(graphPath).toString());
			listener.onIOException();
		}
	}
}
