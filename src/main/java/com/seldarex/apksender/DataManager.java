/*
 * A static holder that passes the tapped app's details from MainActivity to the detail screen,
 * plus the ad unit ids.
 */
package com.seldarex.apksender;

import android.graphics.drawable.Drawable;

/** The ad unit ids, and the app picked in MainActivity for SelectedAPKDetail. */
public class DataManager {
	// Google's published test ad unit ids.
	public static final String admobid = "ca-app-pub-3940256099942544/6300978111";
	public static final String ad_inter = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Null or zero until a list row is tapped.
	 */
	public static String appname, apppackage, publicSourceDir;
	public static int appversion;
	public static Drawable appicon;
	public static String[] permission;
}
