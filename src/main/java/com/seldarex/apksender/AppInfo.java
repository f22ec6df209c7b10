/*
 * Shows this app's own label and version name, both in the font from the asset fonts.ttf; it reads
 * the running package, not the app picked in the list.
 */
package com.seldarex.apksender;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/** Tells of this app: its name and version, read from the package manager. */
public class AppInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_info);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts.ttf");
		TextView txtappname = (TextView) findViewById(R.id.txtappname);
		TextView txtversion = (TextView) findViewById(R.id.txtversion);
		txtappname.setTypeface(tf);
		txtversion.setTypeface(tf);

		PackageManager pm = getPackageManager();
		txtappname.setText(getApplicationInfo().loadLabel(pm));
		try {
			txtversion.setText("Version : "
					+ pm.getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			// The running package is always installed, so this lookup is not expected to fail; if
			// it does, it surfaces as an unchecked error.
			throw new IllegalStateException(e);
		}
	}
}
