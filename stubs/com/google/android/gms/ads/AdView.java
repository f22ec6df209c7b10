// A plain stand-in for Google Mobile Ads, which no registry here serves; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner's place on the screen; the stand-in loads and shows nothing. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Does nothing here; the real AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
