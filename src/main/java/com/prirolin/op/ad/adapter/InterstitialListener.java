/*
 * Requests a new interstitial with the adapter's shared request after each close. Load successes
 * and failures are ignored.
 */
package com.prirolin.op.ad.adapter;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
	
	private AdMobInterstitialAdapter adapter;
	
	InterstitialListener(AdMobInterstitialAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdClosed() {
		// interstitialAd is non-null here because this listener is attached only inside
		// createInterstitial, right after that ad is assigned.
		adapter.interstitialAd.loadAd(adapter.request);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}
	
	@Override
	public void onAdLoaded() {
	}
}
