/*
 * Throwable that carries a Facebook error message with an optional error type and numeric code;
 * the one-argument constructor leaves the type null and the code zero.
 */
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

public final class FacebookError extends Throwable
{
	private static final long serialVersionUID = 1L;
	private int errorCode;
	private String errorType;
	
	public FacebookError(String message)
	{
		super(message);
		this.errorCode = 0;
	}

	public FacebookError(String message, String errorType, int errorCode)
	{
		super(message);
		this.errorCode = 0;
		this.errorType = errorType;
		this.errorCode = errorCode;
	}

	private int getErrorCode()
	{
		return this.errorCode;
	}

	private String getErrorType()
	{
		return this.errorType;
	}
}
