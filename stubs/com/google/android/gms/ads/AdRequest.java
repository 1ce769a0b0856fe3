// Stand-in for the ad service's SDK (Google Mobile Ads): only what this library calls.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing here. */
public final class AdRequest {
	
	private AdRequest() {
	}
	
	public static final class Builder {
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
