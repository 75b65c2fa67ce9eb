package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's ad, which is not to be had here.
 */
public interface Ad {
	void setAdListener(AdListener listener);

	void loadAd(AdRequest request);
}
