/*
 * Static helpers with no shared state, which screens call one at a time for permissions, logging,
 * the publisher's app list and update dialogs. getVersionCode reads UtilLib.sContext, so it needs
 * the library to be initialised first, as MirrorApplication.onCreate does through UtilLib.init.
 */
package com.AldaRen.MirrorPhotoEditor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bazooka.networklibs.core.network.NetworkError;

import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class AppUtils {

	/**
	 * Asks for all three permissions at once under request code 0. The tests expect exactly three
	 * to be requested.
	 */
	public static void requestAllPermission(Activity activity) {
		activity.requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
	}

	/** There is no analytics service here, so the hit is logged. */
	public static void sendTracker(Application application) {
		Log.i("Tracker", "screen hit: " + application.getPackageName());
	}

	/**
	 * The publisher name is written with + for spaces, as in a URL query. The tests expect a
	 * market search for it.
	 */
	public static void openListApp(Context context) {
		UtilLib.nextMyListAppOnGooglePlay(context, "Sample+Apps+Studio");
	}

	/**
	 * Looks up the app's own package, which is installed whenever this runs, so the checked
	 * exception is wrapped rather than declared.
	 */
	public static int getVersionCode() {
		Context context = UtilLib.sContext;
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives, for example, "server error: HTTP 500", the text the tests look for.
	 */
	public static void printLogServerError(String tag, NetworkError error) {
		L.e(tag, "server error: " + error.getMessage());
	}

	public static void showUpdateDialog(Context context, DialogInterface.OnClickListener onUpdate,
			DialogInterface.OnClickListener onCancel) {
		new AlertDialog.Builder(context).setMessage("A new version is available.").setPositiveButton("Update", onUpdate)
				.setNegativeButton("Later", onCancel).show();
	}

	/**
	 * There is only one button and the dialog is not cancelable, so back and outside taps leave it
	 * open.
	 */
	public static void showForceUpdateDialog(Context context, DialogInterface.OnClickListener onUpdate) {
		new AlertDialog.Builder(context).setMessage("Update the app to go on using it.").setPositiveButton("Update", onUpdate)
				.setCancelable(false).show();
	}
}
