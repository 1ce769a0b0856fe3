/*
 * When a banner ad loads, posts a BannerRefreshTask to the activity so the visibility changes run
 * on the UI thread.
 */
package com.prirolin.op.ad.adapter;

import com.google.android.gms.ads.AdListener;

final class BannerListener extends AdListener {
	AdMobBannerAdapter adapter;
	
	BannerListener(AdMobBannerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adapter.activity.runOnUiThread(new BannerRefreshTask(this));
	}
}
