/*
 * Wraps three AdMob ads: a banner pinned to the screen bottom, a medium rectangle and an
 * interstitial. All three share one AdMobListener, whose onAdClosed reloads the interstitial. Each
 * ad is built and starts loading only when UMengUtil holds its unit ID; the rectangle reads
 * sAdmobBannerUnitID, the same field as the banner. load and show act on the interstitial only and
 * follow AdProvider's inverted result, where true means nothing was created. showInterstitial
 * clears OpMain.sCancelInterstitial and hands the showing to an InterstitialShowTask on the UI
 * thread.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prirolin.op.OpMain;
import com.prirolin.op.ad.AdProvider;
import com.prirolin.op.util.UMengUtil;

/**
 * AdMob 横幅、矩形及插屏广告的适配器
 * <p>
 * Adapter for a banner, a medium rectangle and an interstitial, all driven by the ad unit IDs in
 * UMengUtil. A null ID skips creating that ad.
 */
public class AdMobAdapter implements AdProvider {
	
	private final static String TAG = AdMobAdapter.class.getSimpleName();
	
	private static boolean DEBUG = true;
	
	/** Banner */
	private AdView bannerView = null;
	private RelativeLayout.LayoutParams bannerLayoutParams;
	
	private AdView mediumBannerView = null;
	/** 插屏广告 **/
	InterstitialAd interstitialAd = null;
	
	/** 广告请求 */
	private AdRequest bannerRequest;
	private AdRequest mediumBannerRequest;
	/**
	 * Public so that AdMobListener and InterstitialShowTask can reload the interstitial with this
	 * same request.
	 */
	public AdRequest interstitialRequest;
	
	private AdListener listener;
	
	private Activity activity;
	
	/**
	 * The requests, listener and activity must be set before the create calls, because each create
	 * method passes them to the new ad and loads at once. After the three creates, a showBanner
	 * value of true acts only while UMengUtil.sIsAdmobBannerShow is false. In that case it creates
	 * the banner if none exists, or else makes the existing one visible.
	 */
	public AdMobAdapter(Activity activity, boolean showBanner) {
		bannerRequest = new AdRequest.Builder().build();
		mediumBannerRequest = new AdRequest.Builder().build();
		interstitialRequest = new AdRequest.Builder().build();
		listener = new AdMobListener(this);
		this.activity = activity;
		createBanner();
		createInterstitial();
		createMediumBanner(activity);
		if (showBanner && !UMengUtil.sIsAdmobBannerShow) {
			if (bannerView == null) {
				createBanner();
			} else if (bannerView.getVisibility() != android.view.View.VISIBLE) {
				bannerView.setVisibility(android.view.View.VISIBLE);
			}
		}
	}
	
	/**
	 * The rectangle only starts loading here and is not added to any layout. Another view has to
	 * host it before it can be seen.
	 */
	private void createMediumBanner(Activity activity) {
		/** 新建Admob矩形广告 **/
		if (UMengUtil.sAdmobBannerUnitID != null) {
			mediumBannerView = new AdView(activity);
			mediumBannerView.setAdSize(AdSize.MEDIUM_RECTANGLE); // 广告大小
			mediumBannerView.setAdUnitId(UMengUtil.sAdmobBannerUnitID); // 广告ID
			mediumBannerView.setAdListener(listener); // 监听事件
			mediumBannerView.loadAd(mediumBannerRequest);
		}
	}
	
	private void initAds() {
		createBanner();
		createInterstitial();
		createMediumBanner(activity);
	}
	
	/**
	 * The banner is wrapped in a full-screen RelativeLayout that addContentView lays over the
	 * activity's content, and each call adds another such layer. Without stored bannerLayoutParams
	 * it sits bottom-center. Any exception thrown by loadAd is caught and dropped, so the banner
	 * stays attached even when its first request fails.
	 */
	private void createBanner() {
		/** 新建Admob广告 **/
		if (UMengUtil.sAdmobBannerUnitID != null) {
			bannerView = new AdView(activity);
			bannerView.setAdUnitId(UMengUtil.sAdmobBannerUnitID);
			bannerView.setAdSize(AdSize.BANNER);
			RelativeLayout adLayout = new RelativeLayout(
					activity);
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
			try {
				bannerView.loadAd(bannerRequest);
			} catch (Exception e) {
			}
		}
	}
	
	private void createInterstitial() {
		/** 新建Admob广告 **/
		if (UMengUtil.sAdmobInterstialUnitID != null) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(UMengUtil.sAdmobInterstialUnitID);
			interstitialAd.setAdListener(listener);
			interstitialAd.loadAd(interstitialRequest);
		}
	}
	
	private void hideBanner() {
		if (UMengUtil.sIsAdmobBannerShow && bannerView != null) {
			if (android.view.View.GONE != bannerView.getVisibility())
				bannerView.setVisibility(android.view.View.GONE);
		}
	}
	
	private void onDestroy() {
		if (null != bannerView) {
			bannerView.destroy();
		}
	}
	
	private void setBannerPos(int verb, int subv) {
		bannerLayoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		bannerLayoutParams.addRule(verb);
		bannerLayoutParams.addRule(subv);
		bannerView.setLayoutParams(bannerLayoutParams);
	}
	
	private void showBanner() {
		if (!UMengUtil.sIsAdmobBannerShow) {
			if (bannerView == null) {
				createBanner();
			} else if (bannerView.getVisibility() != android.view.View.VISIBLE) {
				bannerView.setVisibility(android.view.View.VISIBLE);
			}
		}
	}
	
	/**
	 * Returns false if the interstitial was never created because no unit ID was set.
	 */
	public boolean isReady() {
		// True only once the SDK reports a fully loaded interstitial, not merely a requested one.
		return interstitialAd != null && interstitialAd.isLoaded();
	}
	
	/**
	 * This constructor leaves every field null, so load and show on such an instance return true
	 * and isReady false.
	 */
	public AdMobAdapter() {
	}
	
	/**
	 * False means a load was requested, not that it succeeded. Each call sends another request for
	 * the same interstitial.
	 */
	@Override
	public final boolean load() {
		if (interstitialAd == null)
			return true;
		interstitialAd.loadAd(interstitialRequest);
		return false;
	}
	
	/**
	 * Returns false once show has been called, whether or not an ad had loaded. Use isReady first
	 * to know if anything will appear.
	 */
	@Override
	public final boolean show() {
		if (interstitialAd == null)
			return true;
		interstitialAd.show();
		return false;
	}
	
	/**
	 * Tries to create the interstitial first when it is missing, which still leaves it null if
	 * there is no unit ID. The cancel flag is cleared before posting, so a cancel set after this
	 * call but before the task runs still stops the display.
	 */
	public void showInterstitial() {
		if (interstitialAd == null) {
			createInterstitial();
		}
		if (interstitialAd != null) {
			OpMain.sCancelInterstitial = false;
			activity.runOnUiThread(new InterstitialShowTask(this));
		}
	}
}
