/*
 * Decodes the image at the static uriData, which the caller must set before starting this
 * activity, and shows it in a single ImageView that fills the content view.
 */
package com.AldaRen.MirrorPhotoEditor.ui.activity;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import mylibsutil.util.L;

/** Shows the photo picked or taken. */
public class MainActivity extends Activity {

	public static Uri uriData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView photo = new ImageView(this);
		// An IOException is only logged. setContentView still runs and shows an empty view.
		try (InputStream in = getContentResolver().openInputStream(uriData)) {
			photo.setImageBitmap(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			L.e("MainActivity", e.getMessage());
		}
		setContentView(photo);
	}
}
