package com.prirolin.op.ad.adapter;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prirolin.op.util.UMengUtil;

/**
 * Medium rectangle ad of the exit dialog.
 */
public class AdMobMRectAdapter {
	
	/** null until created, and when no unit ID is set */
	AdView adView = null;
	/**
	 * Built once and reused for every load.
	 */
	private AdRequest request = new AdRequest.Builder().build();
	
	private Activity activity;
	
	public AdMobMRectAdapter(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * A call while the unit ID is null leaves adView as it was, so call again once the ID is set.
	 */
	public void createAdView() {
		/** 新建Admob矩形广告 **/
		if (UMengUtil.sAdmobBannerUnitID != null) {
			adView = new AdView(activity);
			// The medium rectangle reuses the banner unit ID, as in AdMobAdapter.
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			adView.setAdUnitId(UMengUtil.sAdmobBannerUnitID);
			adView.loadAd(request);
		}
	}
}
