/*
 * Tracks ad page loads for an AdServer. A load error is flagged, and while the source is the
 * loading marker a finished page sets adLoaded and interrupts bannerThread. Every link the page
 * follows is sent to an ACTION_VIEW intent instead of the WebView.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdWebViewClient extends WebViewClient 
{
	/**
	 * Set by onReceivedError and cleared at the end of every onPageFinished, so it only covers
	 * errors since the last finished page.
	 */
	private boolean hasError = false;
	private AdServer server;

        AdWebViewClient(AdServer server)
        {
        	super();
        	this.server = server;
        }

	public final void onPageFinished(WebView view, String url) 
	{
		// Only this branch writes adLoaded. If bannerThread is blocked in sleep or wait,
		// interrupting it makes it throw InterruptedException there.
		if (this.server.currentAdSource == "SOLSATRA_LOADING") 
		{
			if (this.hasError)
			{
                this.server.adLoaded = false;
			} 
			else 
			{
				this.server.adLoaded = true;
			}
			try 
			{
                this.server.bannerThread.interrupt();
			} 
			catch (Exception e) 
			{
			}
		}
		this.hasError = false;
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
	{
		this.hasError = true;
		if (this.server.currentAdSource == "SOLSATRA") 
		{
			view.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returning true keeps the WebView from loading the url itself; if startActivity fails, the
	 * trace is printed and true is still returned.
	 */
	public final boolean shouldOverrideUrlLoading(WebView view, String url) 
	{
		try 
		{
			this.server.activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return true;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) 
	{
	}
}
