/*
 * Lists the files in the photo folder and decodes each into its own ImageView. The views are
 * stacked in a vertical LinearLayout inside a ScrollView, so the photos scroll as one column in
 * listing order.
 */
package com.AldaRen.MirrorPhotoEditor.ui.activity;

import java.io.File;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.AldaRen.MirrorPhotoEditor.AppConst;

/** Shows the saved photos. */
public class PhotoGalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout photos = new LinearLayout(this);
		photos.setOrientation(LinearLayout.VERTICAL);
		for (File file : new File(AppConst.PATH_FILE_SAVE_PHOTO).listFiles()) {
			ImageView photo = new ImageView(this);
			// Lets each view take its bitmap's aspect ratio.
			photo.setAdjustViewBounds(true);
			// A file that is not an image decodes to null and leaves that view empty.
			photo.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			photos.addView(photo);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(photos);
		setContentView(scroll);
	}
}
