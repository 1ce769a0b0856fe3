/*
 * Runs on the UI thread after AdMobAdapter.showInterstitial. When not cancelled, it shows a loaded
 * ad, or otherwise only starts a load. In that case a later showInterstitial call is needed to
 * display it.
 */
package com.prirolin.op.ad.adapter;

import com.prirolin.op.OpMain;

/**
 * 插屏广告展示任务
 * 
 */
final class InterstitialShowTask implements Runnable {
	
	private AdMobAdapter adapter;
	
	InterstitialShowTask(AdMobAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		if (!OpMain.sCancelInterstitial) { // 策略:取消就不再尝试显示。
			// interstitialAd is non-null here, since showInterstitial posts this task only after
			// checking it and the shown code never sets it back to null.
			if (adapter.interstitialAd.isLoaded()) {
				adapter.interstitialAd.show();
			} else {
				adapter.interstitialAd.loadAd(adapter.interstitialRequest);
			}
		}
	}
	
}
