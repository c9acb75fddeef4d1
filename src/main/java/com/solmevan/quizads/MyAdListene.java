/*
 * Ad listener subclass that keeps the given context and overrides the ad event callbacks, none of
 * which takes any action.
 */
package com.solmevan.quizads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class MyAdListene extends AdListener {
	private Context mContext;
	public MyAdListene(Context context) {
		this.mContext = context;		
	}
	@Override
	public void onAdLoaded() {
		
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Every error code reaches the default case, so a failed load simply returns.
		switch (errorCode) {
		default:
			return;
		}
	}

	@Override
	public void onAdOpened() {

	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdLeftApplication() {

	}
}
