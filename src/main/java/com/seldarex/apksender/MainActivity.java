/*
 * Lists every installed package by its label. On a tap, it copies that package's name, path,
 * version, icon and requested permissions into DataManager's static fields, then starts
 * SelectedAPKDetail. The list rows and the packages field share one order, so a tap position
 * indexes both.
 */
package com.seldarex.apksender;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** The launcher: the installed apps by name; a tap fills DataManager and opens the details. */
public class MainActivity extends ListActivity {
	List<PackageInfo> packages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PackageManager pm = getPackageManager();
		// GET_PERMISSIONS is what fills requestedPermissions, which the tap copies.
		packages = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		ArrayList<String> names = new ArrayList<String>();
		for (PackageInfo p : packages) {
			names.add(p.applicationInfo.loadLabel(pm).toString());
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		PackageManager pm = getPackageManager();
		PackageInfo p = packages.get(position);
		// The row item is the label string built in onCreate.
		DataManager.appname = (String) l.getItemAtPosition(position);
		DataManager.apppackage = p.packageName;
		DataManager.publicSourceDir = p.applicationInfo.publicSourceDir;
		DataManager.appversion = p.versionCode;
		DataManager.appicon = p.applicationInfo.loadIcon(pm);
		// ArrayAdapter takes no null, so an app that requests no permission gets an empty list.
		DataManager.permission = p.requestedPermissions == null ? new String[0]
				: p.requestedPermissions;
		// Every field is set before the start, so nothing from an earlier tap is left.
		startActivity(new Intent(this, SelectedAPKDetail.class));
	}
}
