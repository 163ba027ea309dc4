/*
 * Dispatches clicks on the in-app billing screens by view id and drives InAppBillingActivity.
 * Validating buttons read the form into billingForm, check it with the activity's validator, then
 * either move to a state or show errors. Terms, back and forgot-password buttons switch layouts or
 * defer to handleBackButton. Exit buttons report a result Bundle to the game by reflection and
 * then go to STATE_EXIT.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.R;

final class ButtonClickListener implements View.OnClickListener 
{
	private InAppBillingActivity activity;

	ButtonClickListener(InAppBillingActivity activity)
	{
		this.activity = activity; 
	}
	public final void onClick(View v)
	{
		int buttonId;
		// The view is first cast to Button. If that cast fails, for example on an ImageButton, the
		// catch casts to ImageButton instead. getId is a View method, so both paths give the same
		// id.
		try{
			buttonId = ((Button)v).getId();
		}
		catch (Exception e1) {
			buttonId = ((ImageButton)v).getId();
		}
		switch(buttonId)
		{
		case R.id.bt_ly_cc_transaction_failed_yes:
			// Yes on the failed-transaction screen goes back to whatever state the activity holds
			// in retryState.
			activity.goToState(activity.retryState);
			break;
		case R.id.bt_ly_cc_transaction_failed_no:
			activity.goToState(InAppBillingActivity.STATE_EXIT);
			// No enters the exit state and also posts an ErrorDialogTask to the game's UI thread;
			// that dialog's cancel reports through BillingCancelListener.
			Game.getActivityContext().runOnUiThread(new ErrorDialogTask(this));
			break;
		case R.id.bt_ly_login_buy_now:
			activity.readForm(activity.billingForm);
			// Errors are reset before validating so only this attempt's failures are shown.
			// Because && stops at the first failure, a bad email means the password is never
			// validated.
			activity.resetErrors();
			if (activity.validator.validateEmail() && activity.validator.validatePassword()) {
				activity.goToState(InAppBillingActivity.STATE_LOGIN_PAY);
			} 
			else 
			{								
				activity.showErrors();
			}
			break;
		case R.id.bt_ly_login_wrong_email_password_buy_now:
			activity.readForm(activity.billingForm);
			activity.resetErrors();
			if (activity.validator.validateEmail() && activity.validator.validatePassword()) {
				// Same checks as the first login button, but success leads to
				// STATE_LOGIN_AGAIN_PAY instead of STATE_LOGIN_PAY.
				activity.goToState(InAppBillingActivity.STATE_LOGIN_AGAIN_PAY);
			} 
			else 
			{								
				activity.showErrors();
			}
			break;
		case R.id.bt_ly_create_new_account_buy_now:
		case R.id.bt_ly_create_new_account_wrong_data_buy_now:		
			activity.readForm(activity.billingForm);
			activity.resetErrors();
			if (activity.validator.validateNewAccount()) {
				activity.goToState(InAppBillingActivity.STATE_CREATE_ACCOUNT_PAY);
			} 
			else 
			{								
				activity.showErrors();
			}
			break;
		case R.id.bt_ly_credit_card_expired_buy_now:	
			activity.readForm(activity.billingForm);
			activity.resetErrors();
			// With an account, a valid email and card lead to STATE_UPDATE_CARD_PAY. Without one,
			// the whole new-account form is validated and success leads to
			// STATE_CREATE_ACCOUNT_PAY.
			if (activity.hasAccount) 
			{
				if (activity.validator.validateEmail() && activity.validator.validateCard()) 
				{
					activity.goToState(InAppBillingActivity.STATE_UPDATE_CARD_PAY);
				} 
				else 
				{								
					activity.showErrors();
				}
			 } 
			else 
			{
				if(activity.validator.validateNewAccount())
				{
					activity.goToState(InAppBillingActivity.STATE_CREATE_ACCOUNT_PAY);
				}
				else
				{
					activity.showErrors();
				}
			}
			break;
		case R.id.bt_ly_create_new_account_login:
		case R.id.bt_ly_create_new_account_email_exists_login:
			activity.readForm(activity.billingForm);
			// Nothing is validated here; the form is read only so what was typed is stored in
			// billingForm before the login state.
			activity.goToState(InAppBillingActivity.STATE_LOGIN);
			break;
		case R.id.bt_ly_login_forgot_password:
		case R.id.bt_ly_login_wrong_email_password_forgot_password:
			activity.readForm(activity.billingForm);
			activity.showLayout(R.layout.iab_layout_forgot_password);
			break;
		case R.id.bt_ly_forgot_password_ok:
			activity.readForm(activity.billingForm);
			// Only a valid email shows the progress bar and hides the four buttons, which then
			// take no taps while STATE_REMIND_PASSWORD runs. An invalid email leaves the screen as
			// it is, since neither resetErrors nor showErrors is called.
			if (activity.validator.validateEmail()) {
				activity.setProgressVisibility(R.id.ProgressBarFP, View.VISIBLE);
				activity.setViewVisibility(R.id.bt_ly_forgot_password_ok, View.INVISIBLE);
				activity.setViewVisibility(R.id.bt_ly_forgot_password_back, View.INVISIBLE);
				activity.setViewVisibility(R.id.bt_ly_forgot_password_tcs, View.INVISIBLE);
				activity.setViewVisibility(R.id.bt_ly_forgot_password_exit, View.INVISIBLE);
				activity.goToState(InAppBillingActivity.STATE_REMIND_PASSWORD);
			}
			break;
		case R.id.bt_ly_create_new_account_tcs:
		case R.id.bt_ly_create_new_account_wrong_data_tcs:
		case R.id.bt_ly_credit_card_expired_tcs:
		case R.id.bt_ly_forgot_password_tcs:
		case R.id.bt_ly_login_tcs:
		case R.id.bt_ly_login_wrong_email_password_tcs:
			activity.showLayout(R.layout.iab_layout_tcs);
			break;
		case R.id.bt_ly_login_back:
		case R.id.bt_ly_forgot_password_back:
		case R.id.bt_ly_credit_card_expired_back:
		case R.id.bt_ly_create_new_account_email_exists_back:
		case R.id.bt_ly_login_wrong_email_password_back:
			// handleBackButton receives the clicked id, so all five back buttons share one
			// handler.
			activity.handleBackButton(buttonId);
			break;
		case R.id.bt_ly_create_new_account_email_exists_create_account:
			activity.goToState(InAppBillingActivity.STATE_NEW_ACCOUNT);
			break;
		case R.id.bt_ly_tcs_back:
			// Returns to the layout held in previousLayout.
			activity.showLayout(activity.previousLayout);
			break;
		case R.id.bt_ly_create_new_account_exit:
		case R.id.bt_ly_credit_card_expired_exit:
		case R.id.bt_ly_forgot_password_exit:
		case R.id.bt_ly_login_exit:
		case R.id.bt_ly_tcs_exit:
		case R.id.bt_ly_create_new_account_wrong_data_exit:
		case R.id.bt_ly_login_wrong_email_password_exit:
		case R.id.bt_ly_create_new_account_email_exists_exit:
		case R.id.bt_ly_wap_billing_exit:
			// Same Bundle as in BillingCancelListener, except the item id is read from
			// InAppBilling.itemId instead of GLOFTHelper.GetItemId(). Null sources still give null
			// arrays.
			Bundle bundle = new Bundle();

			bundle.putInt(InAppBilling.getString(0, 33), 2);
			bundle.putByteArray(InAppBilling.getString(0, 37), InAppBilling.itemId != null ? InAppBilling.itemId.getBytes() : null);
			bundle.putByteArray(InAppBilling.getString(0, 38), InAppBilling.itemId != null ? InAppBilling.itemId.getBytes() : null);			
			bundle.putByteArray(InAppBilling.getString(0, 41), InAppBilling.responseInfo != null ? InAppBilling.responseInfo.getBytes() : null);
			bundle.putByteArray(InAppBilling.getString(0, 39), InAppBilling.responseData != null ? InAppBilling.responseData.getBytes() : null);
			bundle.putInt(InAppBilling.getString(0, 35), 1);
			bundle.putInt(InAppBilling.getString(0, 34), 1);

			// Reports the result to the game through reflection.
			try 
			{
				Class.forName(InAppBilling.getString(5, 57)).getMethod(InAppBilling.getString(0, 64), Bundle.class).invoke(null, bundle);
			} 
			catch(Exception ex)
			{

			}

			// Moves to the exit state whether or not the report reached the game.
			activity.goToState(InAppBillingActivity.STATE_EXIT);
			break;
		}
   }
}
