/*
 * Hides the banner and then calls showBanner, so after a load it stays visible only while enabled
 * and UMengUtil.sIsAdmobBannerShow still hold. If no banner exists, hiding does nothing and
 * showBanner may create one.
 */
package com.prirolin.op.ad.adapter;

final class BannerRefreshTask implements Runnable {
	private BannerListener listener;
	
	BannerRefreshTask(BannerListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		listener.adapter.hideBanner();
		listener.adapter.showBanner();
	}
}
