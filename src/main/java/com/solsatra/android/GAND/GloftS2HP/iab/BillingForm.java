package com.solsatra.android.GAND.GloftS2HP.iab;

import java.util.ArrayList;

/**
 * Holds what the billing screens collect: account, card, address and phone details, plus
 * transaction state. Every member except the constructor is private, so only this class reads or
 * changes these fields.
 */
public final class BillingForm 
{
	private int status;
	
	private PaymentState paymentState;

	private String transactionId;

	private String currency;

	private String price;

	private ArrayList items;

	private ArrayList options;

	private int retryCount;

	private int errorCode;

	private String phoneNumber;

	private String email;

	private String phonePrefix;

	private String password;

	private int expiryYear;

	private int expiryMonth;

	private String cardNumber;

	private String cvv;

	private String cardType;

	private String cardHolder;

	private String address;

	private String city;

	private String postalCode;

	private boolean termsAccepted;

	private boolean saveCard;

	private boolean rememberMe;

	private boolean newAccount;

	private boolean verified;
	
	/**
	 * Strings start null and numbers and flags start at zero or false. Items, options and
	 * paymentState start as new objects, so they are non-null until a setter replaces them.
	 */
	public BillingForm() 
	{
		status = 0;
		transactionId = null;
		currency = null;
		price = null;
		items = new ArrayList();
		options = new ArrayList();
		retryCount = 0;
		paymentState = new PaymentState(); 
		errorCode = 0;
		phoneNumber = null;
		email = null;
		phonePrefix = null;
		password = null;
		expiryYear = 0;
		expiryMonth = 0;
		cardNumber = null;
		cvv = null;
		cardType = null;
		cardHolder = null;
		address = null;
		city = null;
		postalCode = null;
		termsAccepted = false;
		saveCard = false;
		rememberMe = false;
		newAccount = false;
		verified = false;
	}
	
	/**
	 * Returns a flag signalling if this is a new account or not.
	 * @return true if this is a new account, false otherwise
	 */
	private boolean isNewAccount() {
		return newAccount;
	}

	/**
	 * Returns a flag signalling if this is a verified account or not.
	 * @return true if this is a verified account, false otherwise
	 */
	private boolean isVerified() {
		return verified;
	}
	
	/**
	 * Returns the status.
	 * @return the status
	 */
	private int getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 * @param status the status
	 */
	private void setStatus(int status) {
		this.status = status;
	}

 	/**
	 * Sets the payment state.
	 * @param paymentState the payment state.
	 */
	private void setPaymentState(PaymentState paymentState) {
		// Stores the reference as given; null is accepted and later getPaymentState calls will
		// return it.
		this.paymentState = paymentState;
	}
	
	/**
	 * Sets the transaction id.
	 * @param currentTransactionId the current transaction id
	 */
	private void setTransactionId(String currentTransactionId) {
		this.transactionId = currentTransactionId;
	}

	/**
	 * Sets the items.
	 * @param iItems the items
	 */
	private void setItems(ArrayList iItems) {
		// Keeps the caller's list itself rather than a copy, so later changes to that list show
		// through this form.
		this.items = iItems;
	}
	
	/**
	 * Sets the terms accepted flag.
	 * @param iTermsAccepted the terms accepted flag
	 */
	private void setTermsAccepted(boolean iTermsAccepted) {
		this.termsAccepted = iTermsAccepted;
	}
	
	/**
	 * Returns the transaction id.
	 * @return the transaction id
	 */
	private String getTransactionId() {
		return transactionId;
	}

	/**
	 * Sets the retry count.
	 * @param retryCount the retry count
	 */
	private void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}
	
	/**
	 * Sets the currency.
	 * @param currency the currency
	 */
	private void setCurrency(String currency) {
		this.currency = currency;
	}
	
	/**
	 * Sets the options.
	 * @param options the options
	 */
	private void setOptions(ArrayList options) {
		// Keeps the caller's list itself, as setItems does; passing null replaces the empty list
		// built by the constructor.
		this.options = options;
	}

	/**
	 * Sets the save card flag.
	 * @param iSaveCard the save card flag
	 */
	private void setSaveCard(boolean iSaveCard) {
		this.saveCard = iSaveCard;
	}
	
	/**
	 * Returns the currency.
	 * @return the currency
	 */
	private String getCurrency() {
		return currency;
	}
	
	/**
	 * Sets the error code.
	 * @param errorCode the error code
	 */
	private void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	
	/**
	 * Sets the price.
	 * @param price the price
	 */
	private void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Sets the remember me flag.
	 * @param iRememberMe the remember me flag
	 */
	private void setRememberMe(boolean iRememberMe) {
		this.rememberMe = iRememberMe;
	}

	/**
	 * Returns the price.
	 * @return the price
	 */
	private String getPrice() {
		return price;
	}

	/**
	 * Sets the expiration year.
	 * @param expirationYear the expiration year
	 */
	private void setExpiryYear(int expirationYear) {
		// No range check is made; the year stays 0 until this is called.
		this.expiryYear = expirationYear;
	}
	
	/**
	 * Sets the phone number.
	 * @param phoneNumber the phone number
	 */
	private void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Sets the new account flag.
	 * @param iNewAccount
	 */
	private void setNewAccount(boolean iNewAccount) {
		this.newAccount = iNewAccount;
	}

	/**
	 * Returns the items.
	 * @return the list of items
	 */
	private ArrayList getItems() {
		// Returns the stored list itself, so callers that modify it change this form's items.
		return items;
	}

	/**
	 * Sets the expiration month.
	 * @param expirationMonth the expiration month
	 */
	private void setExpiryMonth(int expirationMonth) {
		// Stored as given with no 1 to 12 check; ExpiryMonthWatcher limits the input field, not
		// this value.
		this.expiryMonth = expirationMonth;
	}
	
	/**
	 * Sets the email.
	 * @param email the email
	 */
	private void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Sets the verified account flag.
	 * @param iVerified
	 */
	private void setVerified(boolean iVerified) {
		this.verified = iVerified;
	}
	
	/**
	 * Returns the options.
	 * @return the options
	 */
	private ArrayList getOptions() {
		// Returns the stored list itself, not a copy.
		return options;
	}

	/**
	 * Sets the phone prefix.
	 * @param phonePrefix the phone prefix
	 */
	private void setPhonePrefix(String phonePrefix) {
		this.phonePrefix = phonePrefix;
	}
	
	/**
	 * Returns the retry count.
	 * @return the retry count
	 */
	private int getRetryCount() {
		return retryCount;
	}

	/**
	 * Sets the password.
	 * @param password the password
	 */
	private void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Returns the payment state.
	 * @return payment state
	 */
	private PaymentState getPaymentState() {
		return paymentState;
	}

	/**
	 * Sets the card type.
	 * @param cardType the card type
	 */
	private void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Returns the error code.
	 * @return the error code
	 */
	private int getErrorCode() {
		return errorCode;
	}

	/**
	 * Sets the card holder name.
	 * @param cardHolder the card holder name
	 */
	private void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	/**
	 * Returns the phone number.
	 * @return the phone number
	 */
	private String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * Sets the city.
	 * @param city the city
	 */
	private void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the email.
	 * @return email
	 */
	private String getEmail() {
		return email;
	}

	/**
	 * Sets the postal code.
	 * @param postalCode the postal code
	 */
	private void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/**
	 * Returns the phone prefix.
	 * @return the phone prefix
	 */
	private String getPhonePrefix() {
		return phonePrefix;
	}

	/**
	 * Sets the address.
	 * @param address the address
	 */
	private void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns the full phone number (prefix + phone number).
	 * @return the full phone number
	 */
	private String getFullPhoneNumber() {
		// Both parts are required; if either is null the result is null, never a partial number.
		if (phonePrefix != null && phoneNumber != null) {
			// concat adds no separator: prefix "+44" and number "7000" give "+447000".
			return phonePrefix.concat(phoneNumber);
		}
		
		return null;
	}

	/**
	 * Sets the card number.
	 * @param cardNumber the card number
	 */
	private void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * Returns the password.
	 * @return the password
	 */
	private String getPassword() {
		return password;
	}

	/**
	 * Sets the cvv.
	 * @param iCvv the cvv
	 */
	private void setCvv(String iCvv) {
		this.cvv = iCvv;
	}
	
	/**
	 * Returns the expiration year.
	 * @return the expiration year
	 */
	private int getExpiryYear() {
		return expiryYear;
	}
	
	/**
	 * Returns the expiration month.
	 * @return the expiration month
	 */
	private int getExpiryMonth() {
		return expiryMonth;
	}
	
	/**
	 * Returns the card type.
	 * @return the card type
	 */
	private String getCardType() {
		return cardType;
	}

	/**
	 * Returns the card holder name.
	 * @return the card holder name
	 */
	private String getCardHolder() {
		return cardHolder;
	}

	/**
	 * Returns the city.
	 * @return the city
	 */
	private String getCity() {
		return city;
	}

	/**
	 * Returns the postal code.
	 * @return the postal code
	 */
	private String getPostalCode() {
		return postalCode;
	}

	/**
	 * Returns the address.
	 * @return the address
	 */
	private String getAddress() {
		return address;
	}

	/**
	 * Returns the card number.
	 * @return the card number
	 */
	private String getCardNumber() {
		return cardNumber;
	}

	/**
	 * Returns the cvv.
	 * @return the cvv
	 */
	private String getCvv() {
		return cvv;
	}

	/**
	 * Returns the terms accepted flag.
	 * @return the terms accepted flag
	 */
	private boolean isTermsAccepted() {
		return termsAccepted;
	}

	/**
	 * Returns the save card flag.
	 * @return true if the card should be saved, false otherwise
	 */
	private boolean isSaveCard() {
		return saveCard;
	}

	/**
	 * Returns the remember me flag.
	 * @return true if the user should be remembered, false otherwise
	 */
	private boolean isRememberMe() {
		return rememberMe;
	}

}
