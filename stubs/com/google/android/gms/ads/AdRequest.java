// A plain stand-in for Google Mobile Ads, which no registry here serves; not the real SDK.
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		/**
		 * Carries nothing, unlike the real builder's keywords and extras.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
