/*
 * Robolectric tests that drive the app from the launcher list. The @Before step installs two fake
 * packages into the shadow package manager. pick opens MainActivity, taps a row by its label and
 * builds the SelectedAPKDetail from the intent that tap fired. Each test then clicks a control and
 * checks the next started intent or the screen's fields. Notes has two permissions and Plain has
 * none, so both branches of the permission copy are covered.
 */
package com.seldarex.apksender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

/** Each job of shared/jobs.md, from the launcher MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String NOTES = "org.example.notes";
	ShadowPackageManager pm;

	@Before
	public void installApps() {
		pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		install(NOTES, "Notes", "android.permission.INTERNET", "android.permission.CAMERA");
		// The cast passes a null array rather than a one-element array holding null, matching an
		// app that requests no permission.
		install("org.example.plain", "Plain", (String[]) null);
	}

	/**
	 * Every fake app gets versionCode 7 and a source path built from its label, so Notes lives at
	 * /data/app/Notes.apk.
	 */
	void install(String packageName, String label, String... permissions) {
		PackageInfo p = new PackageInfo();
		p.packageName = packageName;
		p.versionCode = 7;
		p.requestedPermissions = permissions;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.nonLocalizedLabel = label;
		p.applicationInfo.publicSourceDir = "/data/app/" + label + ".apk";
		pm.installPackage(p);
	}

	/** Starts the launcher, taps the row labelled so and returns the detail screen it opens. */
	static SelectedAPKDetail pick(String label) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Every row whose label matches is tapped; if none matches, no intent is started and
			// the getComponent call below throws.
			if (label.equals(list.getItemAtPosition(i))) {
				shadowOf(list).performItemClick(i);
			}
		}
		Intent next = next(main);
		assertEquals(SelectedAPKDetail.class.getName(), next.getComponent().getClassName());
		// A fresh detail activity is built from the fired intent, since Robolectric records
		// started intents without launching them.
		return Robolectric.buildActivity(SelectedAPKDetail.class, next).setup().get();
	}

	static Intent next(Activity activity) {
		// Pops the oldest intent this activity started, or null when it started none.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void finishedToList(Activity activity) {
		assertTrue(activity.isFinishing());
		assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
	}

	@Test
	public void launcherListsAppsByNameAndTapFillsDataManager() {
		// At least two, because installed packages other than the two fakes may also be listed.
		assertTrue(Robolectric.setupActivity(MainActivity.class).getListView().getCount() >= 2);
		pick("Notes");
		assertEquals("Notes", DataManager.appname);
		assertEquals(NOTES, DataManager.apppackage);
		assertEquals("/data/app/Notes.apk", DataManager.publicSourceDir);
		assertEquals(7, DataManager.appversion);
		// Index 1 is CAMERA because the permissions keep the order given to install.
		assertEquals("android.permission.CAMERA", DataManager.permission[1]);
		assertTrue(DataManager.appicon != null);
	}

	@Test
	public void detailShowsTheAppItsPermissionsInTheFontAndABanner() {
		SelectedAPKDetail detail = pick("Notes");
		assertEquals("Notes", detail.txtappname.getText().toString());
		assertEquals(NOTES, detail.txtpackagename.getText().toString());
		assertEquals("Version : 7", detail.txtversion.getText().toString());
		// Builds row 1 through the adapter to check its text and that it uses the screen's font.
		TextView row = (TextView) detail.lv.getAdapter().getView(1, null, detail.lv);
		assertEquals("android.permission.CAMERA", row.getText().toString());
		assertEquals(detail.tf, row.getTypeface());
		assertTrue(((ViewGroup) detail.findViewById(R.id.ad)).getChildAt(0) instanceof AdView);

		// Plain's null permission array becomes an empty list instead of a crash.
		assertEquals(0, pick("Plain").lv.getAdapter().getCount());
	}

	@Test
	public void shareApkOpensAChooserForTheZipFile() {
		SelectedAPKDetail detail = pick("Notes");
		detail.btnshareapk.performClick();
		Intent chooser = next(detail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("application/zip", send.getType());
		// The stream is a file Uri built from publicSourceDir.
		assertEquals(Uri.parse("file:///data/app/Notes.apk"), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void shareAppSendsTheStoreLink() {
		SelectedAPKDetail detail = pick("Notes");
		detail.btnshareapp.performClick();
		Intent send = next(detail);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Download Notes Application from here---:https://play.google.com/store/apps/details?id="
				+ NOTES, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void openStartsTheLaunchIntentOrNothingWithoutOne() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = NOTES;
		info.activityInfo.name = "Main";
		// Only Notes gets a launcher activity, so Plain has no launch intent to start.
		pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NOTES), info);

		SelectedAPKDetail detail = pick("Notes");
		detail.btnopen.performClick();
		assertEquals("Main", next(detail).getComponent().getClassName());

		SelectedAPKDetail plain = pick("Plain");
		plain.btnopen.performClick();
		assertNull(next(plain));
		assertFalse(plain.isFinishing());
	}

	@Test
	public void uninstallReturnsToTheListAndShowsTheInterstitialOnceLoaded() {
		SelectedAPKDetail detail = pick("Notes");
		detail.btnuninstall.performClick();
		// The uninstall screen is started for a result, and that result drives the return to the
		// list.
		Intent uninstall = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
		assertEquals(Uri.parse("package:" + NOTES), uninstall.getData());

		// Cleared so that only logs from the result handling are counted.
		ShadowLog.clear();
		shadowOf(detail).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
		finishedToList(detail);
		// Nothing is shown yet, because the stub reports the load through a posted main-thread
		// task.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		// Running the queued task fires onAdLoaded, after which exactly one show is logged.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void backAndUpFinishAndReturnToTheList() {
		SelectedAPKDetail back = pick("Notes");
		back.onBackPressed();
		finishedToList(back);
		SelectedAPKDetail up = pick("Notes");
		// The Up arrow, android.R.id.home, must finish and return just as Back does.
		shadowOf(up).clickMenuItem(android.R.id.home);
		finishedToList(up);
	}

	@Test
	public void aboutOpensAppInfoWithThisAppsNameAndVersion() {
		SelectedAPKDetail detail = pick("Notes");
		shadowOf(detail).clickMenuItem(R.id.action_detail);
		assertTrue(detail.isFinishing());
		AppInfo info = Robolectric.buildActivity(AppInfo.class, next(detail)).setup().get();
		// AppInfo reads the running package, so it shows this app's label and version, not the
		// picked app's.
		assertEquals("APK Sender", ((TextView) info.findViewById(R.id.txtappname)).getText().toString());
		assertEquals("Version : 1.0", ((TextView) info.findViewById(R.id.txtversion)).getText().toString());
	}
}
