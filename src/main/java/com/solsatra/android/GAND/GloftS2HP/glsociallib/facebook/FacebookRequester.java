/*
 * Starts Graph API requests and logouts on background threads, and each thread uses this
 * requester's facebook client. The request overloads all funnel into requestWithMethod, filling in
 * GET as the HTTP method and, where needed, a null path, an empty Bundle or a null state. Results
 * never come back as return values; they arrive only through the supplied RequestListener, on the
 * worker thread.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.content.Context;
import android.os.Bundle;

public final class FacebookRequester
{
	/**
	 * Each worker thread reads this client when it runs, so one client is shared by every request
	 * started from this requester.
	 */
	Facebook facebook;

	public FacebookRequester(Facebook facebook)
	{
		this.facebook = facebook;
	}

	private void logout(Context context, RequestListener listener)
	{
		(new LogoutThread(this, context, listener, null)).start();
	}

	// The state is not passed on to the thread
	private void logoutWithState(Context context, RequestListener listener, Object state)
	{
		(new LogoutThread(this, context, listener, null)).start();
	}

	private void requestWithParams(Bundle bundle, RequestListener listener)
	{
		requestWithMethod(null, bundle, "GET", listener, null);
	}

	private void requestWithParamsAndState(Bundle bundle, RequestListener listener, Object state)
	{
		requestWithMethod(null, bundle, "GET", listener, state);
	}

	private void requestPath(String graphPath, Bundle bundle, RequestListener listener)
	{
		requestWithMethod(graphPath, bundle, "GET", listener, null);
	}

	private void requestPathOnly(String graphPath, RequestListener listener)
	{
		requestWithMethod(graphPath, new Bundle(), "GET", listener, null);
	}

	private void requestPathWithState(String graphPath, RequestListener listener, Object state)
	{
		requestWithMethod(graphPath, new Bundle(), "GET", listener, state);
	}

	public final void request(String graphPath, Bundle bundle, RequestListener listener, Object state)
	{
		requestWithMethod(graphPath, bundle, "GET", listener, state);
	}

	/**
	 * Returns as soon as the thread starts; the response or the kind of failure is delivered later
	 * through the listener on that thread.
	 */
	public final void requestWithMethod(String graphPath, Bundle bundle, String httpMethod, RequestListener listener, Object state)
	{
		(new GraphRequestThread(this, graphPath, bundle, httpMethod, listener, state)).start();
	}
}
