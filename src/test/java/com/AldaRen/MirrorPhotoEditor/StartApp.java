/*
 * Starts whichever class the package manager names as this package's launcher and lets it settle.
 * It then prints what the activity built: the main scene's entity tree with each position and
 * size, the names in the drawer list, and the latest alert dialog's message if one was made. The
 * launcher must extend BaseGame for the scene cast to hold, and its drawer items must be MoreApp.
 */
package com.AldaRen.MirrorPhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import base.libs.andengine.BaseGame;

import com.bazooka.networklibs.core.model.MoreApp;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the launcher activity and prints the screen: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.AldaRen.MirrorPhotoEditor");
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
		// Forty rounds of a 50 ms real sleep plus 100 ms of looper time give network replies time
		// to arrive and be handled.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		}
		print(((BaseGame) activity).mainScene, "");
		ListView drawer = activity.findViewById(R.id.list_slider_menu);
		for (int i = 0; i < drawer.getCount(); i++)
			System.out.println("drawer: " + ((MoreApp) drawer.getItemAtPosition(i)).getName());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null)
			System.out.println("dialog: " + shadowOf(dialog).getMessage());
	}

	/**
	 * Depth first, one line per entity, such as "Sprite 315.0,511.0 765.0x183.0", with two more
	 * spaces of indent per level.
	 */
	static void print(Entity entity, String indent) {
		System.out.println(indent + entity.getClass().getSimpleName() + " " + entity.getX() + "," + entity.getY() + " " + entity.getWidth() + "x" + entity.getHeight());
		for (int i = 0; i < entity.getChildCount(); i++)
			print(entity.getChildByIndex(i), indent + "  ");
	}
}
