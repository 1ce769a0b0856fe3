package com.prirolin.op.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The library's ad settings. The host app sets them from its online configuration before it
 * creates the adapters.
 */
public class UMengUtil {
	
	/** Banner unit ID, reused by the medium rectangle; null: no banner */
	public static String sAdmobBannerUnitID = null;
	/** Interstitial unit ID; null: no interstitial */
	public static String sAdmobInterstialUnitID = null;
	/** Banner switch */
	public static boolean sIsAdmobBannerShow = false;
	/** Address that "more apps" opens; null: none */
	public static String sMoreAppsUrl = null;
	/** Popup (interstitial) values by network name, such as "admob" */
	public static Map<String, Integer> sPopupValues = new HashMap<String, Integer>();
	
	/**
	 * @return the popup value set for that network, 0 when none is set
	 */
	public static int getPopupValue(String network) {
		// HashMap allows a null key, so a null network reads the value stored under null.
		Integer value = sPopupValues.get(network);
		// Unboxing only after the null check keeps a missing network from throwing a
		// NullPointerException.
		return value == null ? 0 : value;
	}
}
