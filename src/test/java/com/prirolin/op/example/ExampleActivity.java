/*
 * Fills UMengUtil in onCreate before creating the adapters, because the adapters read those
 * settings when they are created. The exit dialog is built on the first Back press, in a layout
 * chosen by orientation, and is reshown on later presses. ExampleLauncher reads the
 * package-private interstitial and exitView fields.
 */
package com.prirolin.op.example;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.prirolin.op.OpMain;
import com.prirolin.op.ad.adapter.AdMobBannerAdapter;
import com.prirolin.op.ad.adapter.AdMobInterstitialAdapter;
import com.prirolin.op.ad.adapter.AdMobMRectAdapter;
import com.prirolin.op.ad.adapter.AdViewCreator;
import com.prirolin.op.util.UMengUtil;

/**
 * Example host app: sets the ad settings, creates the library's parts and shows the exit dialog
 * on Back.
 */
public class ExampleActivity extends Activity {
	AdMobBannerAdapter banner;
	AdMobInterstitialAdapter interstitial;
	View exitView;
	private AdMobMRectAdapter mrect;
	private OpMain main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The FrameLayout becomes content child 0, so the banner overlay the adapter adds next is
		// child 1, which ExampleLauncher relies on.
		setContentView(new FrameLayout(this));
		// Normally from the app's online configuration.
		UMengUtil.sAdmobBannerUnitID = "example-banner";
		UMengUtil.sAdmobInterstialUnitID = "example-interstitial";
		UMengUtil.sIsAdmobBannerShow = true;
		// A popup value of 1 makes the interstitial adapter start loading on creation.
		UMengUtil.sPopupValues.put("admob", 1);
		UMengUtil.sMoreAppsUrl = "market://search?q=pub:Example";
		banner = new AdMobBannerAdapter(this, true, false);
		interstitial = new AdMobInterstitialAdapter(this);
		mrect = new AdMobMRectAdapter(this);
		main = new OpMain(this);
	}
	
	@Override
	public void onBackPressed() {
		// The dialog is built only once; a later Back makes visible again the view that cancel set
		// to GONE.
		if (exitView != null) {
			exitView.setVisibility(View.VISIBLE);
			return;
		}
		// Orientation is read only on the first Back press, when the layout is chosen.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			exitView = AdViewCreator.createHorizontalExitView(main, mrect, this);
		} else {
			exitView = AdViewCreator.createVerticalExitView(main, mrect, this);
		}
		addContentView(exitView, exitView.getLayoutParams());
	}
}
