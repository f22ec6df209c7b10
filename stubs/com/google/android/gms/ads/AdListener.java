// A plain stand-in for Google Mobile Ads, which no registry here serves; not the real SDK.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
	/**
	 * The real AdListener also has failure and close callbacks.
	 */
	public void onAdLoaded() {
	}
}
