/*
 * Holds the string fields of one purchase as a mutable bean: pricing, ids, signature, receipt,
 * result code and message, token, session and extra. Every field starts as an empty string, so
 * until a setter runs each getter returns "" and never null. The setters store whatever they are
 * given, null included, with no checks. toString prints only some of the fields, on one line.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

final class PurchaseInfo {
	
    /**
     * Because of the empty-string defaults, callers can call equals on a getter's result without a
     * null check, unless a setter has stored null.
     */
    private String type = "";
	
    private String price = "";
	
    private String currency = "";
	
    private String tnc = "";
	
    private String url = "";
	
    private String uid = "";
	
    private String money = "";
	
    private String merchantId = "";
	
    private String aid = "";
	
    private String pid = "";
	
    private String orderId = "";
	
    private String signature = "";
	
    private String receipt = "";
    
    private String resultCode = "";
    
    private String resultMessage = "";
    
    private String token = "";
    
    private String sessionId = "";
    
    private String extra = "";

    /**
     * All fields keep their empty-string defaults.
     */
    public PurchaseInfo() {}
    
    /**
	 * Returns the receipt.
	 * @return the receipt
	 */
	private String getReceipt() {
		return receipt;
	}

	public final String getType() {
		return type;
	}

	public final void setType(String type) {
		this.type = type;
	}

	public final String getResultCode() {
		return resultCode;
	}

	public final void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public final String getResultMessage() {
		return resultMessage;
	}

	public final void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final String getPrice() {
		return price;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final String getCurrency() {
		return currency;
	}

	public final void setCurrency(String currency) {
		this.currency = currency;
	}

	public final String getTnc() {
		return tnc;
	}

	public final void setTnc(String tnc) {
		this.tnc = tnc;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUid() {
		return uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public final String getMoney() {
		return money;
	}

	public final void setMoney(String money) {
		this.money = money;
	}

	public final String getMerchantId() {
		return merchantId;
	}

	public final void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public final String getAid() {
		return aid;
	}

	public final void setAid(String aid) {
		this.aid = aid;
	}

	public final String getPid() {
		return pid;
	}

	public final void setPid(String pid) {
		this.pid = pid;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public final String getSignature() {
		return signature;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * The receipt has a public setter but only a private getter, so code outside the class can set
	 * it but cannot read it back.
	 */
	public final void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	/**
	 * Returns a String representation of this object.
	 * @return a String representation of this object
	 */
	public final String toString() {
		// Fields are appended in order, each value in single quotes followed by a space.
		StringBuffer sb = new StringBuffer();
		// Merchant id, order id, signature, receipt, result code and message, token, session id
		// and extra do not appear. For example, a new object starts with Type: '' Price: ''.
		sb.append("Type: " + "'").append(type).append("' ");
		sb.append("Price: " + "'").append(price).append("' ");
		sb.append("Currency: " + "'").append(currency).append("' ");
		sb.append("TNC: " + "'").append(tnc).append("' ");
		sb.append("UID: " + "'").append(uid).append("' ");
		sb.append("Money: " + "'").append(money).append("' ");
		sb.append("AID: " + "'").append(aid).append("' ");
		sb.append("PID: " + "'").append(pid).append("' ");
		// The output ends with the url value followed by a newline.
		sb.append("URL: " + "'").append(url).append("\n");
		
		return sb.toString();
	}
}
