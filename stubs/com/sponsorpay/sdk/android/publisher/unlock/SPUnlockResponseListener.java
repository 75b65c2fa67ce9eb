package com.sponsorpay.sdk.android.publisher.unlock;

import com.sponsorpay.sdk.android.publisher.AbstractResponse;

/**
 * Stand-in for the SponsorPay SDK's unlock status listener, which is not to be had here.
 */
public interface SPUnlockResponseListener {
	void onSPUnlockRequestError(AbstractResponse response);

	void onSPUnlockItemsStatusResponseReceived(UnlockedItemsResponse response);
}
