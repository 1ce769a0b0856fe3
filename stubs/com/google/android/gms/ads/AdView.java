// Stand-in for the ad service's SDK (Google Mobile Ads): only what this library calls. A load
// completes on the main thread with no network; a loaded ad shows as one plain colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdSize size = AdSize.BANNER;
	private AdListener listener;
	private boolean destroyed;
	
	public AdView(Context context) {
		super(context);
	}
	
	public void setAdSize(AdSize size) {
		this.size = size;
		requestLayout();
	}
	
	/**
	 * Ignores the unit ID, which the real view sends with each request.
	 */
	public void setAdUnitId(String unitId) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (destroyed)
					return;
				setBackgroundColor(Color.rgb(255, 193, 7));
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}
	
	public void destroy() {
		destroyed = true;
		setBackground(null);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
	}
}
