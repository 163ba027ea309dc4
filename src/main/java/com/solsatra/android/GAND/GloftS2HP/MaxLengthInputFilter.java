package com.solsatra.android.GAND.GloftS2HP;

import android.text.InputFilter;
import android.text.Spanned;

final class MaxLengthInputFilter implements InputFilter{
	private String allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ";
	private int maxLength;

	public MaxLengthInputFilter(int maxlength) {
		this.maxLength = maxlength;
	}

    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) 
    {
        // With max 10, inserting 2 characters at position 8 gives 2+8 = 10 and passes. At
        // position 9 it gives 11 and is dropped. Once dest is full, every insertion is dropped.
        if ((dest.length() < this.maxLength) && (((end - start) + dstart) <= this.maxLength))
        {
            // null keeps the input as typed, while the "" below drops the whole insertion.
            return null;
        }
        return "";
    }
}
