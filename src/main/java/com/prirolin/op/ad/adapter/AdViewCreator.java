/*
 * Builds full-screen exit screens around an AdMobMRectAdapter's adView, in a vertical and a
 * horizontal arrangement, and returns the root without attaching it. Every image is looked up by
 * resource name in the app's own package. When getIdentifier returns 0, a built-in android.R
 * drawable or a translucent black background is used instead. Cancel hides the returned root, more
 * calls main.showMoreApps, and quit finishes the activity. In the horizontal layout, quit also
 * ends the process unless OpMain.jniCall is set.
 */
package com.prirolin.op.ad.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.prirolin.op.OpMain;

public abstract class AdViewCreator {
	private final static String TAG = AdViewCreator.class.getSimpleName();
	
	private Activity activity;
	
	/**
	 * Stacks a title, the ad and a button row, each with height 0 and weights 1, 5 and 2. On an
	 * 800-pixel-tall screen the total weight is 8, so they get 100, 500 and 200 pixels.
	 */
	public static View createVerticalExitView(
			final OpMain main, final AdMobMRectAdapter adapter,
			final Activity activity) {
		// If createAdView still leaves adView null, the ad area is added but stays empty.
		if (adapter.adView == null) {
			adapter.createAdView();
		}
		final LinearLayout lly_exit = new LinearLayout(activity);
		lly_exit.setOrientation(LinearLayout.VERTICAL);
		lly_exit.setGravity(Gravity.CENTER);
		LayoutParams lpRootParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lpRootParams.gravity = Gravity.CENTER;
		lly_exit.setLayoutParams(lpRootParams);
		
		// 背景
		int bgId = activity.getResources().getIdentifier(
				"quit_background", "drawable", activity.getPackageName());
		// Without a quit_background drawable, the root is black at alpha 200 out of 255, so the
		// screen behind shows through dimly.
		if (bgId == 0) {
			lly_exit.setBackgroundColor(Color.BLACK);
			lly_exit.getBackground().setAlpha(200);
		} else {
			lly_exit.setBackgroundResource(bgId);
		}
		// An empty click handler makes the root clickable, so taps on the overlay are consumed and
		// do not reach the views underneath.
		lly_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		
		LayoutParams lpTitleParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		
		// One params object is shared by the title and all three buttons, so changing it changes
		// every one of them.
		LayoutParams lpWrapParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		{
			LinearLayout lly_title = new LinearLayout(activity);
			lpTitleParams.weight = 1;
			lly_title.setGravity(Gravity.CENTER);
			lly_exit.addView(lly_title, lpTitleParams);
			TextView tv_title = new TextView(activity);
			int titleId = activity.getResources().getIdentifier(
					"op_exit_title", "drawable",
					activity.getPackageName());
			if (titleId == 0) {
				tv_title.setBackgroundResource(android.R.drawable.sym_action_chat);
			} else {
				tv_title.setBackgroundResource(titleId);
			}
			lly_title.addView(tv_title, lpWrapParams);
		}
		
		{
			LinearLayout lly_ad = new LinearLayout(activity);
			LayoutParams lpAdParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, 0);
			lpAdParams.weight = 5;
			lly_ad.setGravity(Gravity.CENTER);
			// adView is added directly, so it must not already have a parent; Android's addView
			// rejects a child that has one. Reusing the same adapter for a second exit view
			// requires detaching adView first.
			lly_exit.addView(lly_ad, lpAdParams);
			
			// 广告单元
			if (adapter.adView != null)
				lly_ad.addView(adapter.adView);
		}
		
		{
			LayoutParams lpButtonsParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, 0);
			lpButtonsParams.weight = 2;
			LinearLayout lly_buttons = new LinearLayout(activity);
			lly_buttons.setOrientation(LinearLayout.HORIZONTAL);
			lly_buttons.setGravity(Gravity.CENTER);
			lly_exit.addView(lly_buttons, lpButtonsParams);
			
			// Shared by all three button cells. Each has weight 1, so on a 720-pixel-wide row each
			// cell gets 240 pixels.
			LayoutParams lpParams = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			lpParams.gravity = Gravity.CENTER;
			lpParams.weight = 1;
			
			// 取消按钮
			{
				LinearLayout lly_bt_cancel = new LinearLayout(activity);
				lly_bt_cancel.setGravity(Gravity.CENTER);
				lly_buttons.addView(lly_bt_cancel, lpParams);
				
				Button bt_cancel = new Button(activity);
				int cancelId = activity.getResources().getIdentifier(
						"op_exit_cancel", "drawable",
						activity.getPackageName());
				if (cancelId == 0) {
					bt_cancel.setBackgroundResource(android.R.drawable.ic_menu_call);
				} else {
					bt_cancel.setBackgroundResource(cancelId);
				}
				lly_bt_cancel.addView(bt_cancel, lpWrapParams);
				
				bt_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only hides the overlay. It stays in the view tree with the ad still
						// attached and can be made visible again.
						lly_exit.setVisibility(View.GONE);
					}
				});
			}
			
			// 更多按钮
			{
				LinearLayout lly_bt_more = new LinearLayout(activity);
				lly_bt_more.setGravity(Gravity.CENTER);
				lly_buttons.addView(lly_bt_more, lpParams);
				
				Button bt_more = new Button(activity);
				int moreId = activity.getResources().getIdentifier(
						"op_exit_more", "drawable",
						activity.getPackageName());
				if (moreId == 0) {
					bt_more.setBackgroundResource(android.R.drawable.ic_menu_compass);
				} else {
					bt_more.setBackgroundResource(moreId);
				}
				lly_bt_more.addView(bt_more, lpWrapParams);
				
				bt_more.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						main.showMoreApps();
					}
				});
			}
			
			// 退出按钮
			{
				LinearLayout lly_bt_quit = new LinearLayout(activity);
				lly_bt_quit.setGravity(Gravity.CENTER);
				lly_buttons.addView(lly_bt_quit, lpParams);
				
				Button bt_quit = new Button(activity);
				int quitId = activity.getResources().getIdentifier(
						"op_exit_quit", "drawable",
						activity.getPackageName());
				if (quitId == 0) {
					bt_quit.setBackgroundResource(android.R.drawable.ic_menu_compass);
				} else {
					bt_quit.setBackgroundResource(quitId);
				}
				lly_bt_quit.addView(bt_quit, lpWrapParams);
				
				bt_quit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// In this layout quit only finishes the activity; the horizontal layout
						// may also end the process.
						activity.finish();
					}
				});
			}
		}
		
		
		return lly_exit;
	}
	
	/**
	 * Puts a column holding the title and buttons at weight 2 beside the ad at weight 3, each with
	 * width 0. On a 1000-pixel-wide screen that gives 400 and 600 pixels. Within the column, the
	 * title takes weight 1 and the button group weight 4 of its height.
	 */
	public static View createHorizontalExitView(
			final OpMain main, final AdMobMRectAdapter adapter,
			final Activity activity) {
		if (adapter.adView == null) {
			adapter.createAdView();
		}
		final LinearLayout lly_exit = new LinearLayout(activity);
		lly_exit.setOrientation(LinearLayout.HORIZONTAL);
		lly_exit.setGravity(Gravity.CENTER);
		LayoutParams lpRootParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lpRootParams.gravity = Gravity.CENTER;
		lly_exit.setLayoutParams(lpRootParams);
		
		// 背景
		int bgId = activity.getResources().getIdentifier(
				"quit_background", "drawable", activity.getPackageName());
		if (bgId == 0) {
			lly_exit.setBackgroundColor(Color.BLACK);
			lly_exit.getBackground().setAlpha(200);
		} else {
			lly_exit.setBackgroundResource(bgId);
		}
		lly_exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		final LayoutParams lpButtonsParams = new LayoutParams(0,
				LayoutParams.MATCH_PARENT);
		
		{
			lpButtonsParams.weight = 2;
			LinearLayout lly_buttons = new LinearLayout(activity);
			lly_buttons.setOrientation(LinearLayout.VERTICAL);
			lly_buttons.setGravity(Gravity.CENTER);
			lly_exit.addView(lly_buttons, lpButtonsParams);
			
			LayoutParams lpTitleParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, 0);
			{
				lpTitleParams.weight = 1;
				LinearLayout lly_title = new LinearLayout(activity);
				lly_title.setGravity(Gravity.CENTER);
				// Keeps the title from taking clicks, so taps on it fall through to the overlay's
				// click handler.
				lly_title.setClickable(false);
				lly_buttons.addView(lly_title, lpTitleParams);
				LayoutParams lpParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				TextView tv_title = new TextView(activity);
				int titleId = activity.getResources().getIdentifier(
						"op_exit_title", "drawable",
						activity.getPackageName());
				if (titleId == 0) {
					tv_title.setBackgroundResource(android.R.drawable.sym_action_chat);
				} else {
					tv_title.setBackgroundResource(titleId);
				}
				lly_title.addView(tv_title, lpParams);
			}
			
			LayoutParams lpParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			{
				LayoutParams lpGroupParams = new LayoutParams(
						LayoutParams.MATCH_PARENT, 0);
				lpGroupParams.weight = 4;
				lly_buttons.setGravity(Gravity.CENTER);
				
				LinearLayout lly_group = new LinearLayout(activity);
				lly_group.setOrientation(LinearLayout.VERTICAL);
				lly_group.setGravity(Gravity.CENTER);
				lly_buttons.addView(lly_group, lpGroupParams);
				
				// 取消按钮
				Button bt_cancel = new Button(activity);
				int cancelId = activity.getResources().getIdentifier(
						"op_exit_cancel", "drawable",
						activity.getPackageName());
				if (cancelId == 0) {
					bt_cancel.setBackgroundResource(android.R.drawable.ic_menu_call);
				} else {
					bt_cancel.setBackgroundResource(cancelId);
				}
				// The three buttons stack vertically and share one wrap_content params object.
				lly_group.addView(bt_cancel, lpParams);
				bt_cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						lly_exit.setVisibility(View.GONE);
					}
				});
				
				// 更多按钮
				Button bt_more = new Button(activity);
				int moreId = activity.getResources().getIdentifier(
						"op_exit_more", "drawable",
						activity.getPackageName());
				if (moreId == 0) {
					bt_more.setBackgroundResource(android.R.drawable.ic_menu_compass);
				} else {
					bt_more.setBackgroundResource(moreId);
				}
				lly_group.addView(bt_more, lpParams);
				bt_more.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						main.showMoreApps();
					}
				});
				// 退出按钮
				Button bt_quit = new Button(activity);
				int quitId = activity.getResources().getIdentifier(
						"op_exit_quit", "drawable",
						activity.getPackageName());
				if (quitId == 0) {
					bt_quit.setBackgroundResource(android.R.drawable.ic_menu_compass);
				} else {
					bt_quit.setBackgroundResource(quitId);
				}
				lly_group.addView(bt_quit, lpParams);
				bt_quit.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// finish runs first. When OpMain.jniCall is false, System.exit(0) then
						// ends the whole process; when it is true, only the activity closes.
						activity.finish();
						if (!OpMain.jniCall) {
							System.exit(0);
						}
					}
				});
			}
		}
		
		{
			LayoutParams lpAdParams = new LayoutParams(0,
					LayoutParams.MATCH_PARENT);
			lpAdParams.weight = 3;
			// 广告单元
			LinearLayout lly_ad = new LinearLayout(activity);
			lly_ad.setGravity(Gravity.CENTER);
			lly_exit.addView(lly_ad, lpAdParams);
			
			// Added after the button column, so the ad appears on the right side of the screen.
			if (adapter.adView != null)
				lly_ad.addView(adapter.adView);
		}
		
		return lly_exit;
	}
	
}
