package com.AldaRen.MirrorPhotoEditor;

import android.app.Application;

import mylibsutil.util.UtilLib;

/** Hands the app's context to the utility library. */
public class MirrorApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		UtilLib.init(this);
	}
}
