/*
 * Holds one AdMob interstitial behind the AdProvider interface. The constructor calls reset, which
 * creates the ad when a unit ID exists. It starts loading only when
 * UMengUtil.getPopupValue("admob") is above zero. After each close, InterstitialListener reloads
 * the ad with the public request field so the next one is ready.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.prirolin.op.ad.AdProvider;
import com.prirolin.op.util.UMengUtil;

public final class AdMobInterstitialAdapter implements AdProvider {
	private final static String TAG = AdMobInterstitialAdapter.class
			.getSimpleName();
	
	InterstitialAd interstitialAd = null;
	/**
	 * Public so InterstitialListener can reuse it when reloading after a close.
	 */
	public AdRequest request = new AdRequest.Builder().build();
	/**
	 * Field initializers run before the constructor body, so the listener already exists when
	 * reset calls createInterstitial.
	 */
	private AdListener listener = new InterstitialListener(this);
	private RelativeLayout.LayoutParams bannerLayoutParams;

	private Activity activity;
	
	public AdMobInterstitialAdapter(Activity activity) {
		this.activity = activity;
		reset();
	}
	
	/**
	 * Only builds the ad and attaches the listener. Loading is left to reset or load.
	 */
	private void createInterstitial() {
		/** 新建Admob广告 **/
		if (UMengUtil.sAdmobInterstialUnitID != null) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(UMengUtil.sAdmobInterstialUnitID);
			interstitialAd.setAdListener(listener);
		}
	}
	
	public final boolean load() {
		if (interstitialAd == null)
			return true;
		interstitialAd.loadAd(request);
		return false;
	}
	
	public final boolean show() {
		if (interstitialAd == null)
			return true;
		interstitialAd.show();
		return false;
	}
	
	public final boolean isReady() {
		return interstitialAd != null && interstitialAd.isLoaded();
	}
	
	/**
	 * Acts only while no interstitial exists. For example, if getPopupValue("admob") returns 0,
	 * the ad is created but not loaded. Later reset calls then skip it, so load must be called to
	 * fetch one.
	 */
	public final void reset() {
		if (interstitialAd == null) {
			createInterstitial();
			if (interstitialAd != null && UMengUtil.getPopupValue("admob") > 0) {
				load();
			}
		}
	}
	
}
