package com.solmevan.quizads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Utils {

	/**
	 * Makes an interstitial with a MyAdListene and starts loading it; it can be shown once
	 * isLoaded() is true.
	 */
	public static InterstitialAd loadInterstitialAd(Context context) {
		InterstitialAd interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdListener(new MyAdListene(context));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		return interstitialAd;
	}
}
