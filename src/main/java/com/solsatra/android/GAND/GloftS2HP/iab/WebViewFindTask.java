/*
 * Finds the billing WebView and, once its page contains wapSearchText, shows the dialog from
 * wapDialogBuilder one time.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.R;

final class WebViewFindTask implements Runnable 
{
	private InAppBillingActivity activity;

	WebViewFindTask(InAppBillingActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		activity.webView = activity.findViewById(R.id.webview);
		// findAll returns the match count; once wapDialogShown is true, later runs return early.
		if (activity.webView.findAll(activity.wapSearchText) == 0 || activity.wapDialogShown == true) 
		{
			return;
		}

		activity.pageLoading = false;
		activity.wapDialogShown = true;
		// Clearing history means back navigation cannot return to earlier pages.
		activity.webView.clearHistory();
		activity.wapDialogBuilder.create().show();
	}
}
