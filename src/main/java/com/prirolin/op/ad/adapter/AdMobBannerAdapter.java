/*
 * Manages a single AdMob banner placed bottom-center over the activity. The constructor builds the
 * request and a BannerListener, then calls reset. reset creates the banner and loads it only when
 * both enabled and UMengUtil.sIsAdmobBannerShow are true. On each load, BannerListener posts a
 * BannerRefreshTask, which hides the banner and then calls showBanner, so it reappears only while
 * both flags still hold. show does nothing and isReady always reports true; visibility goes
 * through showBanner and hideBanner.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prirolin.op.ad.AdProvider;
import com.prirolin.op.util.UMengUtil;

public class AdMobBannerAdapter implements AdProvider {
	private final static String TAG = AdMobBannerAdapter.class.getSimpleName();
	
	private boolean enabled;
	private boolean pending;
	
	private AdView bannerView = null;
	private RelativeLayout.LayoutParams bannerLayoutParams;
	private AdRequest request;
	private AdListener listener;
	
	/**
	 * Package-private so BannerListener can post refresh work to this activity's UI thread.
	 */
	Activity activity;
	
	/**
	 * request and listener are assigned before reset, because reset's createBanner and load use
	 * them.
	 */
	public AdMobBannerAdapter(Activity activity, boolean enabled, boolean pending) {
		request = new AdRequest.Builder().build();
		listener = new BannerListener(this);
		this.activity = activity;
		this.enabled = enabled;
		reset();
	}
	
	/**
	 * Leaves every field at its default, with enabled false, so load returns true and showBanner
	 * does nothing.
	 */
	public AdMobBannerAdapter() {
		
	}
	
	/**
	 * Unlike the combined adapter, this only builds and attaches the view; loading happens in
	 * reset or load. Each call adds another full-screen overlay layer to the activity.
	 */
	private void createBanner() {
		if (UMengUtil.sAdmobBannerUnitID != null) {
			bannerView = new AdView(activity);
			bannerView.setAdSize(AdSize.BANNER);
			bannerView.setAdUnitId(UMengUtil.sAdmobBannerUnitID);
			
			RelativeLayout adLayout = new RelativeLayout(activity);
			adLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			final RelativeLayout.LayoutParams lly_adParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			lly_adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lly_adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerView.setLayoutParams(bannerLayoutParams != null ? bannerLayoutParams
					: lly_adParams);
			adLayout.addView(bannerView);
			activity.addContentView(adLayout,
					new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			bannerView.setAdListener(listener);
		}
	}
	
	/**
	 * Affects only later reset and showBanner calls; a banner already showing is not hidden.
	 */
	public final void setEnabled(boolean enable) {
		this.enabled = enable;
	}
	
	@Override
	public final boolean load() {
		if (bannerView == null)
			return true;
		// Each call sends a fresh request, and BannerListener refreshes visibility when it loads.
		bannerView.loadAd(request);
		return false;
	}
	
	@Override
	public final boolean show() {
		return false;
	}
	
	public final void hideBanner() {
		if (bannerView != null) {
			if (android.view.View.GONE != bannerView.getVisibility())
				bannerView.setVisibility(android.view.View.GONE);
		}
	}
	
	/**
	 * Reports true even before any banner ad has loaded.
	 */
	@Override
	public final boolean isReady() {
		return true;
	}
	
	/**
	 * Keeps the destroyed reference, so later reset calls see a non-null banner and do not rebuild
	 * it.
	 */
	public final void onDestroy() {
		if (null != bannerView) {
			bannerView.destroy();
		}
		
	}
	
	/**
	 * Does nothing once a banner exists. For example, if enabled is false at construction, the
	 * banner is created but not loaded. A later setEnabled(true) followed by reset still loads
	 * nothing, so load must be called directly.
	 */
	public final void reset() {
		if (bannerView == null) {
			createBanner();
			if (enabled && UMengUtil.sIsAdmobBannerShow) {
				if (bannerView != null)
					load();
			}
		}
	}
	
	/**
	 * verb and subv are RelativeLayout rule constants, for example ALIGN_PARENT_TOP and
	 * CENTER_HORIZONTAL. Calls made before a banner exists are ignored entirely.
	 */
	public final void setBannerPos(int verb, int subv) {
		if (bannerView != null) {
			bannerLayoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			bannerLayoutParams.addRule(verb);
			bannerLayoutParams.addRule(subv);
			bannerView.setLayoutParams(bannerLayoutParams);
		}
	}
	
	/**
	 * When no banner exists, this creates one but does not load it.
	 */
	public final void showBanner() {
		if (enabled && UMengUtil.sIsAdmobBannerShow) {
			if (bannerView == null) {
				createBanner();
			} else if (bannerView.getVisibility() != android.view.View.VISIBLE) {
				bannerView.setVisibility(android.view.View.VISIBLE);
			}
		}
	}
}
