// Stand-in for the ad service's SDK (Google Mobile Ads): only what this library calls. A load
// completes on the main thread with no network; show uses the ad up and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdUnitId(String unitId) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void loadAd(AdRequest request) {
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	/**
	 * Closes at once, unlike the real full-screen ad.
	 */
	public void show() {
		if (!loaded)
			return;
		loaded = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdClosed();
			}
		});
	}
}
