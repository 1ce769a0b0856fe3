/*
 * Tests the banner, interstitial, combined and medium rectangle adapters. AdView and
 * InterstitialAd post load completions and closes to the main looper, so those only take effect
 * when idle() runs. Many steps check state before and after idle() to separate what a call does at
 * once from what its posted callback does. setUp clears every UMengUtil setting, so each test
 * turns on only what it needs.
 */
package com.prirolin.op.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.prirolin.op.util.UMengUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private Activity activity;
	
	@Before
	public void setUp() {
		UMengUtil.sAdmobBannerUnitID = null;
		UMengUtil.sAdmobInterstialUnitID = null;
		UMengUtil.sIsAdmobBannerShow = false;
		UMengUtil.sPopupValues.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}
	
	/**
	 * Runs the tasks already posted to the main looper, such as ad loads finishing and
	 * interstitials closing.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** The banner is the only view of the last overlay added over the content. */
	private AdView banner() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// This is the content's last child, so call it after the adapter is created and before any
		// other view is added.
		ViewGroup overlay = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		return (AdView) overlay.getChildAt(0);
	}
	
	private static int rule(View view, int verb) {
		// Gives RelativeLayout.TRUE (-1) for a rule that is set and 0 for one that is not, as the
		// check after setBannerPos relies on.
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
	}
	
	@Test
	public void bannerLoadsBottomCentreAndRefreshes() {
		UMengUtil.sAdmobBannerUnitID = "banner";
		UMengUtil.sIsAdmobBannerShow = true;
		AdMobBannerAdapter adapter = new AdMobBannerAdapter(activity, true, false);
		AdView banner = banner();
		// The position rules are already in place right after construction, before any load has
		// completed.
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.CENTER_HORIZONTAL));
		adapter.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		// So a hide made before the first load finishes is undone once that load completes.
		idle(); // the load completes and the refresh shows it
		assertEquals(View.VISIBLE, banner.getVisibility());
		
		// Moving to the top also clears the old bottom rule, which is checked next.
		adapter.setBannerPos(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT);
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		
		// AdView.destroy marks the view destroyed, so the load posted next returns early, never
		// calls the listener, and the banner stays hidden.
		adapter.onDestroy();
		adapter.hideBanner();
		adapter.load();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}
	
	@Test
	public void disabledBannerIsNotLoadedUntilEnabled() {
		UMengUtil.sAdmobBannerUnitID = "banner";
		UMengUtil.sIsAdmobBannerShow = true;
		AdMobBannerAdapter adapter = new AdMobBannerAdapter(activity, false, false);
		idle();
		// AdView only sets a background when a load completes, so null means no load ran.
		assertNull(banner().getBackground()); // not loaded
		adapter.setEnabled(true);
		adapter.hideBanner();
		// The test expects load to return false while a unit ID is set and to return true (below)
		// when the unit ID is null.
		assertFalse(adapter.load());
		idle();
		assertEquals(View.VISIBLE, banner().getVisibility());
		
		UMengUtil.sAdmobBannerUnitID = null;
		assertTrue(new AdMobBannerAdapter(activity, true, false).load());
	}
	
	@Test
	public void interstitialPreloadsShowsAndReloadsAfterClose() {
		UMengUtil.sAdmobInterstialUnitID = "interstitial";
		// A popup value of 1 makes the adapter start a load on construction; the next test leaves
		// it at 0, and then nothing loads until load is called.
		UMengUtil.sPopupValues.put("admob", 1);
		AdMobInterstitialAdapter adapter = new AdMobInterstitialAdapter(activity);
		assertFalse(adapter.isReady());
		idle();
		assertTrue(adapter.isReady());
		// InterstitialAd.show clears its loaded flag at once and posts the close to the listener.
		assertFalse(adapter.show());
		assertFalse(adapter.isReady());
		idle(); // closed: the listener loads the next one
		assertTrue(adapter.isReady());
	}
	
	@Test
	public void interstitialAtPopupZeroOrWithoutUnitId() {
		UMengUtil.sAdmobInterstialUnitID = "interstitial";
		AdMobInterstitialAdapter adapter = new AdMobInterstitialAdapter(activity);
		idle();
		assertFalse(adapter.isReady());
		assertFalse(adapter.load());
		idle();
		assertTrue(adapter.isReady());
		
		UMengUtil.sAdmobInterstialUnitID = null;
		adapter = new AdMobInterstitialAdapter(activity);
		// Without a unit ID, load and show both return true and nothing ever becomes ready.
		assertTrue(adapter.load());
		assertTrue(adapter.show());
		assertFalse(adapter.isReady());
	}
	
	@Test
	public void combinedAdapterBuildsAllAndShowsInterstitial() {
		UMengUtil.sAdmobBannerUnitID = "banner";
		UMengUtil.sAdmobInterstialUnitID = "interstitial";
		AdMobAdapter adapter = new AdMobAdapter(activity, true);
		assertNotNull(banner());
		// Because no interstitial is loaded yet, this call only starts a load.
		adapter.showInterstitial(); // none loaded yet: starts a load instead
		assertFalse(adapter.isReady());
		idle();
		assertTrue(adapter.isReady());
		adapter.showInterstitial();
		assertFalse(adapter.isReady());
		idle(); // closed: AdMobListener loads the next one
		assertTrue(adapter.isReady());
		// After the reload, show returns false and uses the interstitial up.
		assertFalse(adapter.show());
		assertFalse(adapter.isReady());
	}
	
	@Test
	public void combinedAdapterWithoutInterstitialAndBannerClose() {
		UMengUtil.sAdmobBannerUnitID = "banner";
		AdMobAdapter adapter = new AdMobAdapter(activity, true);
		// The close callback is called directly, and with no interstitial unit ID it starts
		// nothing.
		new AdMobListener(adapter).onAdClosed(); // a banner closes
		assertFalse(adapter.isReady());
		assertTrue(adapter.load());
		assertTrue(adapter.show());
		
		UMengUtil.sAdmobInterstialUnitID = "interstitial";
		adapter = new AdMobAdapter(activity, true);
		idle();
		// With an interstitial loaded, a close leaves it ready rather than replacing it.
		new AdMobListener(adapter).onAdClosed(); // a banner closes: the loaded interstitial stays
		assertTrue(adapter.isReady());
	}
	
	@Test
	public void mediumRectangleNeedsBannerUnitId() {
		AdMobMRectAdapter adapter = new AdMobMRectAdapter(activity);
		adapter.createAdView();
		// With no banner unit ID, createAdView creates nothing.
		assertNull(adapter.adView);
		UMengUtil.sAdmobBannerUnitID = "banner";
		adapter.createAdView();
		idle();
		// A background shows that the load posted by createAdView completed.
		assertNotNull(adapter.adView.getBackground());
	}
}
