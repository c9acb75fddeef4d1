/*
 * Stand-in for Google's ads SDK, which is not served here: only the members the app calls.
 * There is no ad network, so a load reports nothing and no ad is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
