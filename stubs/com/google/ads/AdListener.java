package com.google.ads;

import com.google.ads.AdRequest.ErrorCode;

/**
 * Stand-in for the legacy AdMob SDK's listener, which is not to be had here.
 */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
