package com.prirolin.op;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.prirolin.op.util.UMengUtil;

/**
 * The library's main object, created by the host app with its activity.
 */
public class OpMain {
	
	/** Set by the host to cancel an interstitial show that is still pending */
	public static boolean sCancelInterstitial = false;
	
	/** True when the host app is driven from native code */
	public static boolean jniCall = false;
	
	private Activity activity;
	
	public OpMain(Activity activity) {
		// Kept for the life of this object; showMoreApps starts its activity from it, so a plain
		// context will not do.
		this.activity = activity;
	}
	
	/**
	 * Opens the publisher's more-apps address. Does nothing when none is set.
	 */
	public void showMoreApps() {
		if (UMengUtil.sMoreAppsUrl != null) {
			// Uri.parse accepts any text; if no installed app handles the address, startActivity
			// throws ActivityNotFoundException.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(UMengUtil.sMoreAppsUrl)));
		}
	}
}
