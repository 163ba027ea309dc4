/*
 * Keeps page loads inside the WebView and shows a spinner ProgressDialog with the IAB_LOADING text
 * from page start to page finish. While loadingDialog is non-null a spinner is showing, so page
 * starts before a finish do not stack dialogs.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsatra.android.GAND.GloftS2HP.R;

final class LoadingWebViewClient extends WebViewClient
{	
	private ProgressDialog loadingDialog = null;
	
	private InAppBillingActivity activity;
	
	LoadingWebViewClient(InAppBillingActivity activity)
	{
		this.activity = activity;
	}
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Loading the URL in the same view and returning true stops the system from handing it to
		// another app.
		view.loadUrl(url);
		return true;
	}
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		if(loadingDialog == null)
		{
			loadingDialog = new ProgressDialog(activity);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setMessage(activity.getString(R.string.IAB_LOADING));
			try 
			{
				loadingDialog.show();
			}
			catch (Exception e) {}
		}
	}
	public final void onPageFinished(WebView view, String url) 
	{
		if(loadingDialog != null)
		{
			try
			{
				// Dismiss errors are ignored, and the field is still reset so the next page start
				// can show a new dialog.
				loadingDialog.dismiss();
			}
			catch (Exception e) 
			{
			}	
			loadingDialog = null;
		}
	}
}
