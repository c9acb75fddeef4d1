/*
 * Stand-in for Google's ads SDK, which is not served here: only the members the app calls.
 * There is no ad network, so a load reports nothing and no ad is ever shown.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
