// Stand-in for the ad service's SDK (Google Mobile Ads): only what this library calls.
package com.google.android.gms.ads;

/** Callbacks of an ad; each does nothing until overridden. */
public abstract class AdListener {
	
	public void onAdLoaded() {
	}
	
	public void onAdFailedToLoad(int errorCode) {
	}
	
	public void onAdClosed() {
	}
}
