// A plain stand-in for Google Mobile Ads, which no registry here serves; not the real SDK.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Holds no size here; the real BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
