/*
 * Folder under external storage that the gallery screen lists; computed once, at class load.
 */
package com.AldaRen.MirrorPhotoEditor;

import android.os.Environment;

public class AppConst {
	public static final String PATH_FILE_SAVE_PHOTO = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/MirrorPhotoEditor/";
}
