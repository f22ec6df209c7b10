/*
 * Shows the details of one installed app picked on another screen, and offers buttons to share its
 * APK file, share a store link to it, open it or uninstall it. onCreate copies the app's data from
 * DataManager's static fields, loads a banner and an interstitial ad, shows the fields in a
 * bundled font and wires each button to one of the public action methods. The back key, the home
 * icon and the uninstall result each finish this activity and start MainActivity; the detail menu
 * item starts AppInfo instead. Most of these paths build and load a fresh interstitial. Only the
 * uninstall result adds a listener that shows it once it has loaded.
 */
package com.seldarex.apksender;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SelectedAPKDetail extends Activity  {
	Typeface tf;
	ListView lv;
	String appname, apppackage, publicSourceDir;
	int appversion;
	Drawable appicon;
	String[] permission;
	ImageView imgicon;
	Button btndetail;

	Button btnshareapk;
	Button btnshareapp;
	Button btnuninstall;
	Button btnopen;

	TextView txtappname, txtpackagename, txtversion;
	private AdView adView;
	/**
	 * Both ad unit ids are read from DataManager when this class is initialized, not on each
	 * onCreate.
	 */
	private static final String AD_UNIT_ID = DataManager.admobid;
	
	private InterstitialAd interstitial;
	private static final String AD_inter_ID = DataManager.ad_inter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_apkdetail);
		// Every interstitial in this class is set up the same way: a new instance, the unit id, an
		// empty request, then loadAd.
		interstitial = new InterstitialAd(SelectedAPKDetail.this);

		interstitial.setAdUnitId(AD_inter_ID);

		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

		// Home-as-up makes the icon deliver android.R.id.home to onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		
		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);

		// Add the AdView to the view hierarchy.
		LinearLayout ll = (LinearLayout) findViewById(R.id.ad);
		// R.id.ad must be a LinearLayout in activity_selected_apkdetail, or the cast above throws.
		ll.addView(adView);
		// createFromAsset throws if fonts.ttf is not in the assets. The same Typeface is reused by
		// the permission list adapter below.
		tf=Typeface.createFromAsset(getAssets(), "fonts.ttf");
		
		// DataManager must be filled before this activity starts. The click listeners read these
		// copied fields, not DataManager.
		appname = DataManager.appname;
		apppackage = DataManager.apppackage;
		publicSourceDir = DataManager.publicSourceDir;
		appversion = DataManager.appversion;
		appicon = DataManager.appicon;
		permission = DataManager.permission;

		

		txtappname = (TextView) findViewById(R.id.txtappname);
		imgicon = (ImageView) findViewById(R.id.imgicon);
		txtpackagename = (TextView) findViewById(R.id.txtpackagename);
		txtversion = (TextView) findViewById(R.id.txtversion);
		lv = (ListView) findViewById(R.id.lv);

		btnshareapk = (Button) findViewById(R.id.btnshareapk);
		btnshareapp = (Button) findViewById(R.id.btnshareapp);
		btnuninstall = (Button) findViewById(R.id.btnuninstall);
		btnopen = (Button) findViewById(R.id.btnOpen);
		txtappname.setTypeface(tf);
		txtpackagename.setTypeface(tf);
		
		btnopen.setTypeface(tf);
		btnuninstall.setTypeface(tf);
		btnshareapp.setTypeface(tf);
		btnshareapk.setTypeface(tf);
		txtversion.setTypeface(tf);

		txtappname.setText(appname);
		txtpackagename.setText(apppackage);
		// For example, an appversion of 12 shows "Version : 12".
		txtversion.setText("Version : " + appversion);
		imgicon.setImageDrawable(appicon);

		// Each row uses permission_layout, and the permission string is put into its R.id.mytext
		// view.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				R.layout.permission_layout, R.id.mytext, permission){
			  @Override
		        public View getView(int position, View convertView, ViewGroup parent) {
		          // super reuses convertView when it can. The font is set on every call so that
		          // each row, reused or new, gets it.
		          View view = super.getView(position, convertView, parent);
		          TextView text=(TextView)view.findViewById(R.id.mytext);
		          text.setTypeface(tf);

		          return view;
		        }
		};
		lv.setAdapter(arrayAdapter);
		

		btnshareapk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareAPK(publicSourceDir);
			}
		});
		btnopen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openApp(apppackage);
			}
		});
		btnuninstall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				uninstallPackage(apppackage);
			}
		});
		btnshareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareapp(apppackage, appname);
			}
		});

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);

		return true;

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result;

		switch (item.getItemId()) {

		case android.R.id.home:

			Intent i = new Intent(this, MainActivity.class);
			// finish() keeps this screen off the back stack, so going back from MainActivity does
			// not return here.
			finish();
			startActivity(i);
			interstitial = new InterstitialAd(SelectedAPKDetail.this);

			interstitial.setAdUnitId(AD_inter_ID);

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			result = true;

			break;

		case R.id.action_detail: {
			
				Intent in = new Intent(this, AppInfo.class);
				finish();
				startActivity(in);
				interstitial = new InterstitialAd(SelectedAPKDetail.this);

				interstitial.setAdUnitId(AD_inter_ID);

				AdRequest interstitialRequest = new AdRequest.Builder().build();
				interstitial.loadAd(interstitialRequest);

			}
			result = true;

			break;

		default:

			// Other items, such as entries from R.menu.main other than action_detail, go to the
			// default handling.
			result = super.onOptionsItemSelected(item);

			break;

		}

		return result;
	}
	@Override
	public void onBackPressed() {

		Intent i = new Intent(this, MainActivity.class);
		finish();
		startActivity(i);
		// The 0, 0 turns off the switch animation, but only on the back-key path.
		overridePendingTransition(0, 0);
		interstitial = new InterstitialAd(SelectedAPKDetail.this);

		interstitial.setAdUnitId(AD_inter_ID);

		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

	}
	public void shareAPK(String path) {
		try {
			ArrayList<Uri> uris = new ArrayList<Uri>();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("application/zip");
			uris.add(Uri.parse("file://" + path));
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
			startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
			ArrayList<Uri> uris = new ArrayList<Uri>();
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("application/vnd.android.package-archive");
			uris.add(Uri.parse("file://" + path));
			intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
			startActivity(Intent.createChooser(intent, null));
		}
		interstitial = new InterstitialAd(SelectedAPKDetail.this);

		interstitial.setAdUnitId(AD_inter_ID);

		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

	}

	public void openApp(String packagename) {
		Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(
				packagename);
		// Packages without a launcher activity have no launch intent
		if (LaunchIntent == null) {
			return;
		}
		startActivity(LaunchIntent);

	}

	/**
	 * This request code links startActivityForResult in uninstallPackage to the check in
	 * onActivityResult.
	 */
	int REQUEST_UNINSTALL = 1;


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode is not checked, so a cancelled uninstall also returns to MainActivity.
		if (requestCode == REQUEST_UNINSTALL) {

			Intent in = new Intent(SelectedAPKDetail.this, MainActivity.class);
			finish();
			startActivity(in);
			interstitial = new InterstitialAd(SelectedAPKDetail.this);

			interstitial.setAdUnitId(AD_inter_ID);

			AdRequest interstitialRequest = new AdRequest.Builder().build();
			interstitial.loadAd(interstitialRequest);
			// The listener is added after loadAd and calls show once loading completes.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial.show();
				}
			});
		}
	}
	public void uninstallPackage(String packagename) {

		// For example, packagename "com.example.notes" gives "package:com.example.notes", which
		// tells the system which app to remove.
		Uri packageURI = Uri.parse("package:" + packagename);
		Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE,
				packageURI);

		startActivityForResult(uninstallIntent, REQUEST_UNINSTALL);

	}

	public void shareapp(String packagename, String appname) {
		// The message is "Download ", then appname, then " Application from here---:", then the
		// store details link with packagename as its id parameter.
		String share = "Download "
				+ appname
				+ " Application from here---:https://play.google.com/store/apps/details?id="
				+ packagename;
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, share);
		sendIntent.setType("text/plain");
		// This plain-text share starts without Intent.createChooser, unlike shareAPK.
		startActivity(sendIntent);

		interstitial = new InterstitialAd(SelectedAPKDetail.this);

		interstitial.setAdUnitId(AD_inter_ID);

		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitial.loadAd(interstitialRequest);

	}



}
