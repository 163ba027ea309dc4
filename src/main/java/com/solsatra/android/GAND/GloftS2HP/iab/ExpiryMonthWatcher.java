/*
 * TextWatcher for the expiry-month field that rewrites the Editable in afterTextChanged; the other
 * two callbacks do nothing.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.text.Editable;
import android.text.TextWatcher;

final class ExpiryMonthWatcher implements TextWatcher
{
	private InAppBillingActivity activity;

	ExpiryMonthWatcher(InAppBillingActivity activity)
	{
		this.activity = activity;
	}
	public final void afterTextChanged(Editable s)
	{
		if (s.length() > 0) 
		{
			// parseInt throws on non-digit text, so the field must accept digits only.
			int month = Integer.parseInt(s.toString());
			// Single digits above 1 get a leading zero; values outside 1-12 are cleared
			if (month > 1 && s.length() == 1) 
			{
				// Example: typing 5 becomes 05. The replace fires afterTextChanged again, where 05
				// parses to 5 with length 2 and is kept.
				s.replace(0, 1, "0" + s);
			}
			// A lone 0 is kept so 01 to 09 can be typed; 00 and 13 are cleared.
			if (!((month > 0 && month <= 12) || (month == 0 && s.length() == 1))) 
			{
				s.clear();
			}
		}
	}
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
