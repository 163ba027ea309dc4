/*
 * Dialog that shows only a spinning ProgressBar over a dimmed background, created and shown in one
 * call through the static show overloads. Each shorter overload supplies defaults (not
 * indeterminate, not cancelable, no cancel listener) and delegates to the six-argument form. That
 * form creates the dialog, applies the title and cancel settings, adds a new ProgressBar as
 * content and shows it.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class MyProgressDialog extends Dialog {
	
	/**
	 * Static, so it holds the bar of whichever dialog was shown last.
	 */
	private static ProgressBar progressBar;

	/**
	 * Private, so dialogs come only from show; sets the window's dim amount to half and enables
	 * dim-behind, which makes that amount take effect.
	 */
	private MyProgressDialog(Context context) {
		super(context, R.style.NewDialog);
		WindowManager.LayoutParams  attributes = getWindow().getAttributes();
		attributes.dimAmount=0.5f;
		getWindow().setAttributes(attributes);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public static MyProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return MyProgressDialog.show(context, title, message, false);
	}

	public static MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate) {
		return MyProgressDialog.show(context, title, message, indeterminate, false, null);
	}

	public static MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
		return MyProgressDialog.show(context, title, message, indeterminate, cancelable, null);
	}

	public static MyProgressDialog show(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		
		progressBar = new ProgressBar(context);

		dialog.addContentView(progressBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		dialog.show();

		return dialog;
	}

}
