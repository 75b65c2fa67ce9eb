package com.sponsorpay.sdk.android.publisher;

/**
 * Stand-in for the SponsorPay SDK's response, which is not to be had here; it holds what went
 * wrong with a request, or nulls.
 */
public abstract class AbstractResponse {
	private final String errorType, errorCode, errorMessage;

	protected AbstractResponse(String errorType, String errorCode, String errorMessage) {
		this.errorType = errorType;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getErrorType() {
		return errorType;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
