package com.prirolin.op.ad.adapter;

import com.google.android.gms.ads.AdListener;

/**
 * 广告监听器
 */
final class AdMobListener extends AdListener {
	
	private static final String TAG = "adListener";
	
	private AdMobAdapter adapter;
	
	AdMobListener(AdMobAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdClosed() {
		// Starts preloading the next interstitial as soon as one is closed, so another is ready
		// next time. Banners share this listener: a loaded interstitial, or none, is left alone.
		if (adapter.interstitialAd != null && !adapter.interstitialAd.isLoaded())
			adapter.interstitialAd.loadAd(adapter.interstitialRequest);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
	}
	
	@Override
	public void onAdLoaded() {
	}
	
}
