/*
 * Checks the exit dialogs that AdViewCreator builds around the medium rectangle adapter. Each test
 * finds the ad and the three buttons by child index paths, and checkButtons taps them against one
 * activity. setUp gives the static settings in UMengUtil and OpMain known values before every
 * test, because the tests change them (one clears the more-apps address, one sets jniCall).
 */
package com.prirolin.op.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prirolin.op.OpMain;
import com.prirolin.op.util.UMengUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewCreatorTest {
	private static final String MORE_APPS = "market://search?q=pub:Example";
	
	private Activity activity;
	private AdMobMRectAdapter mrect;
	
	@Before
	public void setUp() {
		// Any non-null value will do: createAdView only creates an AdView when a banner unit ID is
		// set.
		UMengUtil.sAdmobBannerUnitID = "banner";
		UMengUtil.sMoreAppsUrl = MORE_APPS;
		OpMain.jniCall = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		mrect = new AdMobMRectAdapter(activity);
	}
	
	/**
	 * Walks down one child index per step; child(exit, 2, 1, 0) takes the third child of exit,
	 * then its second child, then that one's first child. Each step casts to ViewGroup, so a path
	 * that passes through a leaf view throws ClassCastException.
	 */
	private static View child(View parent, int... path) {
		for (int i : path)
			parent = ((ViewGroup) parent).getChildAt(i);
		return parent;
	}
	
	/** Taps cancel, more and quit, in that order, and checks what each does. */
	private void checkButtons(View exit, View cancel, View more, View quit) {
		// The view is attached the same way ExampleActivity attaches it, using the layout params
		// the builder set on it.
		activity.addContentView(exit, exit.getLayoutParams());
		cancel.performClick();
		assertEquals(View.GONE, exit.getVisibility());
		more.performClick();
		// Takes the intent that the more button started from the shadow's queue; it is null if
		// nothing was started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(MORE_APPS, intent.getDataString());
		// Quit is tapped last because it finishes the activity.
		quit.performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void verticalExitViewHasTitleAdAndButtons() {
		View exit = AdViewCreator.createVerticalExitView(new OpMain(activity), mrect, activity);
		// assertSame shows the builder places the adapter's own AdView, the first child of row 1,
		// and does not create a second one.
		assertSame(mrect.adView, child(exit, 1, 0));
		checkButtons(exit, child(exit, 2, 0, 0), child(exit, 2, 1, 0), child(exit, 2, 2, 0));
	}
	
	@Test
	public void horizontalExitViewPutsButtonsBesideAd() {
		OpMain.jniCall = true; // else quit ends the process
		View exit = AdViewCreator.createHorizontalExitView(new OpMain(activity), mrect, activity);
		assertSame(mrect.adView, child(exit, 1, 0));
		// In this layout the three buttons are the children of the second child of row 0, and the
		// ad sits in row 1.
		checkButtons(exit, child(exit, 0, 1, 0), child(exit, 0, 1, 1), child(exit, 0, 1, 2));
	}
	
	@Test
	public void moreAppsWithoutAddressStartsNothing() {
		UMengUtil.sMoreAppsUrl = null;
		new OpMain(activity).showMoreApps();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
