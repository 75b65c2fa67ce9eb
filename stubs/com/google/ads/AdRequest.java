package com.google.ads;

/**
 * Stand-in for the legacy AdMob SDK's ad request, which is not to be had here.
 */
public class AdRequest {
	/**
	 * Empty here, unlike the SDK's, which names each failure.
	 */
	public enum ErrorCode {
	}
}
