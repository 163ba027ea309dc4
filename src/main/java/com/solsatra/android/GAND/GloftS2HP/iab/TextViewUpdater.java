/*
 * Captures a view id, text and color when built, and applies them to that TextView in
 * InAppBillingActivity when run.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.widget.TextView;

final class TextViewUpdater implements Runnable
{
	private InAppBillingActivity activity;

	private int viewId;
	
	private int textColor;
	
	private String text;

	TextViewUpdater(InAppBillingActivity activity, int iViewId, String iText, int iTextColor)
	{
		this.activity = activity;
		this.viewId = iViewId;
		this.text = iText;
		this.textColor = iTextColor;
	}
	
	@Override
	public final void run() 
	{
		TextView textView = activity.findViewById(viewId);
		// If the current layout has no view with viewId, findViewById returns null and run does
		// nothing.
		if(textView != null)
		{
			textView.setText(text);
		}
		// -1 keeps the current text color
		if(textView != null && textColor != -1)
		{
			textView.setTextColor(textColor);
		}
	}
}
