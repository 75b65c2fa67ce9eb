package com.jalvitra.andWD;

/**
 * Constants used by the offer wall calls in main; interface fields are implicitly public static
 * final.
 */
public interface Advertisement_info {
	// App id at the offer wall service
	String adnAppId = "YOUR_APP_ID";

	// Advertising to Banish Screen Id
	String UnLockItemId = "WOODENDOL_ITEM01";

	// Security Token
	String SecurityToken = "YOUR_SECURITY_TOKEN";
	
	// Offer Wall Keep
	boolean offerWellKeep = false;
}
