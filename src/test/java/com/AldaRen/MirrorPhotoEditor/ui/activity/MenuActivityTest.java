/*
 * Robolectric tests that drive MenuActivity while a MockWebServer answers its more-apps requests.
 * The helpers launch the activity, queue a JSON reply, run the main looper, send touches to the
 * render view and read back which activity or link was started. Within a test, later launches
 * share state through the MORE_APP preference and the static MainActivity.uriData, so the order of
 * steps matters. Server replies need real time to arrive, which is why await sleeps between looper
 * runs.
 */
package com.AldaRen.MirrorPhotoEditor.ui.activity;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.ImageView;

import com.AldaRen.MirrorPhotoEditor.AppConst;
import com.AldaRen.MirrorPhotoEditor.R;
import com.AldaRen.MirrorPhotoEditor.ui.activity.MenuActivity.BackStack;
import com.AldaRen.MirrorPhotoEditor.ui.fragment.MenuFragment;

import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mylibsutil.util.*;
import okhttp3.mockwebserver.*;

import org.andengine.entity.sprite.Sprite;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * The qualifiers set a 360x640 dp xxhdpi screen, three pixels per dp, so 1080x1920 pixels, the
 * size drawerOpen draws into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MenuActivityTest {
	/**
	 * Single quotes keep the literal readable, and launchWith turns them into double quotes. The
	 * first entry has an empty urlTarget, the second has a URL but no name, and the third holds
	 * only this app's own package name.
	 */
	static final String APPS = "[{'name':'Frames','packageName':'com.example.frames','urlTarget':''},"
			+ "{'packageName':'com.example.swap','urlTarget':'https://example.com/swap'},{'packageName':'com.AldaRen.MirrorPhotoEditor'}]";
	/**
	 * JUnit makes a new test instance per test, so each test gets a new server. Queued replies are
	 * served in the order they were enqueued.
	 */
	final MockWebServer server = new MockWebServer();

	@Before
	public void serve() {
		// The URL must be in place before any launch makes its request.
		System.setProperty("moreapp.url", server.url("/").toString());
	}

	@After
	public void stop() throws Exception {
		server.shutdown();
	}

	/**
	 * Runs the main looper's tasks that fall due within the given millis of simulated time.
	 * idle(0) runs only those already due.
	 */
	static void idle(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Polls up to 250 times with 20 ms real sleeps, about 5 seconds, running due looper tasks each
	 * turn so a reply posted back gets handled. The final assert fails the test on timeout.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle(0);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Launches MenuActivity and drops the permission request it starts. */
	static MenuActivity launch() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		shadowOf(activity).getNextStartedActivity();
		return activity;
	}

	/**
	 * Queues one reply holding APPS and the given appInfo under data. appInfo goes in raw, so both
	 * "null" and an object literal work. It then waits until the drawer has an adapter, the sign
	 * that the reply was handled.
	 */
	MenuActivity launchWith(String appInfo) throws Exception {
		server.enqueue(new MockResponse().setBody(("{'data':{'listMoreApp':" + APPS + ",'appInfo':" + appInfo + "}}").replace('\'', '"')));
		MenuActivity activity = launch();
		await(() -> activity.mDrawerList.getAdapter() != null);
		return activity;
	}

	static void touch(MenuActivity activity, int action, float x, float y) {
		// The arguments are downTime, eventTime, action, x, y and metaState, with both times zero.
		// idle(0) then runs anything the touch posted.
		activity.mRenderSurfaceView.dispatchTouchEvent(obtain(0, 0, action, x, y, 0));
		idle(0);
	}

	static void tap(MenuActivity activity, Sprite button) {
		// Down and up land half the sprite's width and height past its x and y. That point is
		// inside, so BaseSpriteMenu counts it as a click.
		float x = button.getX() + button.getWidth() / 2, y = button.getY() + button.getHeight() / 2;
		touch(activity, ACTION_DOWN, x, y);
		touch(activity, ACTION_UP, x, y);
	}

	/** Frames are not drawn here: drawing the window between idle steps lets the drawer's slide finish. */
	static boolean drawerOpen(MenuActivity activity) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
		// Sixty rounds of 16 ms give close to a second of looper time for the slide.
		for (int i = 0; i < 60; i++) {
			activity.getWindow().getDecorView().draw(canvas);
			idle(16);
		}
		return activity.mDrawerLayout.isDrawerOpen(Gravity.START);
	}

	static String opened(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Consumes the next started intent, so repeated calls see successive launches. It gives
		// the data URI when there is one, such as a market or web link, else the target class
		// name, or null if nothing was started.
		return intent == null ? null : intent.getData() != null ? intent.getData().toString() : intent.getComponent().getClassName();
	}

	static Uri photo(File file) throws Exception {
		// Writes a 4x4 PNG, making the folders first, so MainActivity and PhotoGalleryActivity
		// decode a real bitmap.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	@Test
	public void launchShowsMenuFragmentAndOverlayFor3Seconds() {
		MenuActivity activity = Robolectric.setupActivity(MenuActivity.class);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof MenuFragment);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Three is the count AppUtils.requestAllPermission asks for.
		assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
		// AppUtils.sendTracker logs its hit under the tag Tracker.
		assertFalse(ShadowLog.getLogsForTag("Tracker").isEmpty());
		// The loading overlay must still show at 2900 ms and be detached from its parent by 3000
		// ms.
		idle(2900);
		assertTrue(activity.mLoadingAds.isShown());
		idle(100);
		assertNull(activity.mLoadingAds.getParent());
	}

	@Test
	public void sceneIsLaidOutFromThe720PixelDesignAndTapsReachTheirButtonsAlone() {
		MenuActivity activity = launch();
		assertEquals(972, activity.btn_iconadd_SP.getX(), 0.01);
		assertEquals(72, activity.btn_iconadd_SP.getWidth(), 0.01);
		Sprite[] buttons = { activity.btn_gallery_SP, activity.btn_camera_SP, activity.btn_mymirror_SP, activity.btn_getmoreapp_SP };
		for (int i = 0; i < 4; i++) {
			assertEquals(315, buttons[i].getX(), 0.01);
			assertEquals(765, buttons[i].getWidth(), 0.01);
			assertEquals(183, buttons[i].getHeight(), 0.01);
			// The first button's top is at 511, and each following one sits 183 plus an 18.3 gap
			// lower, giving 712.3, 913.6 and 1114.9.
			assertEquals(i == 0 ? 511 : buttons[i - 1].getY() + 183 + 18.3, buttons[i].getY(), 0.01);
		}
		// Idles past the three seconds of the loading overlay before any touch.
		idle(3000);
		Sprite gallery = buttons[0];
		// A tap near the bottom-left corner, left of x 315 where the menu buttons start and of the
		// add icon at 972, must start nothing.
		touch(activity, ACTION_DOWN, 10, 1900);
		touch(activity, ACTION_UP, 10, 1900);
		// Pressing inside the gallery button and releasing 9 pixels left of it must not click,
		// since BaseSpriteMenu clicks only on a release inside.
		touch(activity, ACTION_DOWN, gallery.getX() + 9, gallery.getY() + 9);
		touch(activity, ACTION_MOVE, gallery.getX() - 9, gallery.getY() + 9);
		touch(activity, ACTION_UP, gallery.getX() - 9, gallery.getY() + 9);
		assertNull(opened(activity));
		tap(activity, gallery);
		// Request code 1 is also the code pickedOrTakenPhotoOpensMainActivity feeds back as a
		// gallery result.
		assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		tap(activity, activity.btn_iconadd_SP);
		tap(activity, activity.btn_getmoreapp_SP);
		// The add icon and get-more-apps each open the same market search, one intent per tap.
		for (int i = 0; i < 2; i++)
			assertEquals("market://search?q=pub:Sample+Apps+Studio", opened(activity));
		tap(activity, activity.btn_mymirror_SP);
		assertTrue(activity.isClickButton);
		tap(activity, activity.btnMenu_SP);
		// The same menu button opens the drawer and then closes it.
		assertTrue(drawerOpen(activity));
		tap(activity, activity.btnMenu_SP);
		assertFalse(drawerOpen(activity));
	}

	@Test
	public void backClosesTheDrawerThenAsksBeforeExit() {
		MenuActivity activity = launch();
		activity.mDrawerLayout.openDrawer(Gravity.START);
		assertTrue(drawerOpen(activity));
		// With the drawer open, the first back only closes it.
		activity.onBackPressed();
		assertFalse(drawerOpen(activity));
		// BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1, so this runs twice. Back then No leaves
		// the activity running, and back then Yes finishes it.
		for (int which = AlertDialog.BUTTON_NEGATIVE; which <= AlertDialog.BUTTON_POSITIVE; which++) {
			assertFalse(activity.isFinishing());
			activity.onBackPressed();
			idle(0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
			idle(0);
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fragmentCalls() {
		MenuActivity activity = launch();
		Fragment first = new Fragment(), root = new Fragment();
		activity.addFragment(R.id.frame_container, first, BackStack.ADD_TO_BACK_STACK);
		activity.addFragment(R.id.frame_container, new MenuFragment(), BackStack.ADD_TO_BACK_STACK);
		idle(0);
		// first has MenuFragment added after it, yet after popFragment it must stay added and be
		// found by the tag "Fragment".
		activity.popFragment(first);
		assertTrue(first.isAdded());
		assertSame(first, activity.getFragment("Fragment"));
		activity.removeFragment(first);
		DialogFragment dialog = new DialogFragment();
		activity.showDialog(dialog);
		activity.addFragmentToRootContent(root, BackStack.NONE);
		// removeFragment, showDialog and addFragmentToRootContent are checked only after idle(0),
		// once their transactions have run.
		idle(0);
		assertFalse(first.isAdded());
		assertTrue(dialog.getDialog().isShowing());
		// addFragmentToRootContent puts root in android.R.id.content, the window's content view,
		// not in frame_container.
		assertSame(root, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
	}

	@Test
	public void fetchedAppsFillTheDrawerOpenTheirPagesAndAreCached() throws Exception {
		MenuActivity activity = launchWith("null");
		// APPS has three entries and two rows are expected. Rows 0 and 1 open the first two
		// entries, so the entry naming this app's own package is the one left out.
		assertEquals(2, activity.mDrawerList.getCount());
		// An empty urlTarget opens the market details page for the entry's package, while a set
		// one opens that URL.
		activity.mDrawerList.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.example.frames", opened(activity));
		activity.mDrawerList.performItemClick(null, 1, 1);
		assertEquals("https://example.com/swap", opened(activity));
		assertTrue(SharePrefUtils.getString("MORE_APP", "").contains("com.example.swap"));
		// A second launch shows two rows again while the server has still seen one request, so the
		// list came from the MORE_APP cache.
		assertEquals(2, launch().mDrawerList.getCount());
		assertEquals(1, server.getRequestCount());
	}

	@Test
	public void failedFetchLeavesDrawerEmptyLogsAndCachesNothing() throws Exception {
		server.enqueue(new MockResponse().setResponseCode(500));
		MenuActivity activity = launch();
		// The 500 is logged once in AppUtils.printLogServerError's format, and nothing reaches the
		// drawer or the cache.
		await(() -> ShadowLog.getLogsForTag("MenuActivity").size() == 1);
		assertEquals("server error: HTTP 500", ShadowLog.getLogsForTag("MenuActivity").get(0).msg);
		assertNull(activity.mDrawerList.getAdapter());
		assertEquals("", SharePrefUtils.getString("MORE_APP", ""));
		server.shutdown();
		launch(); // no reload turn, but the cache is empty: it fetches, and fails to connect
		await(() -> ShadowLog.getLogsForTag("MenuActivity").size() == 2);
	}

	@Test
	public void newerVersionOffersTheUpdate() throws Exception {
		// versionCode 1 brings no dialog. This reply is also cached, hence the MORE_APP reset in
		// the loop so that each launch fetches again.
		launchWith("{'versionCode':1}");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Each case gives forceUpdate, urlSwitch and the link the update button should open. With
		// "YES", the empty urlSwitch leads to the app's own market page.
		String[][] cases = { { "no", "https://example.com/new", "https://example.com/new" },
				{ "YES", "", "market://details?id=com.AldaRen.MirrorPhotoEditor" } };
		for (String[] c : cases) {
			SharePrefUtils.putString("MORE_APP", "");
			MenuActivity activity = launchWith("{'versionCode':2,'forceUpdate':'" + c[0] + "','urlSwitch':'" + c[1] + "'}");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Cancelable only for "no", as with AppUtils.showUpdateDialog versus the
			// non-cancelable showForceUpdateDialog.
			assertEquals(c[0].equals("no"), shadowOf(dialog).isCancelable());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle(0);
			assertEquals(c[2], opened(activity));
		}
	}

	@Test
	public void pickedOrTakenPhotoOpensMainActivity() throws Exception {
		MenuActivity activity = launch();
		Intent result = new Intent().setData(photo(new File(activity.getCacheDir(), "p.png")));
		// A cancelled result and the unknown request code 2 must start nothing.
		activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
		activity.onActivityResult(2, Activity.RESULT_OK, result);
		assertNull(opened(activity));
		tap(activity, activity.btn_camera_SP);
		Intent[] results = { null, result }; // the camera returns no data
		// Code 0 is the camera, whose photo URI is read from the EXTRA_OUTPUT it was started with.
		// Code 1 is the gallery, whose URI is the result's data.
		Uri[] photos = { shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), result.getData() };
		for (int requestCode = 0; requestCode < 2; requestCode++) {
			activity.onActivityResult(requestCode, Activity.RESULT_OK, results[requestCode]);
			assertEquals(MainActivity.class.getName(), opened(activity));
			// Each result must store its URI in the static MainActivity.uriData, which
			// MainActivity reads when it is created.
			assertEquals(photos[requestCode], MainActivity.uriData);
		}
		// MainActivity then decodes the last URI, the 4x4 PNG, into its only ImageView.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertNotNull(((ImageView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
	}

	@Test
	public void myMirrorOpensSavedPhotosOrToastsNoPhoto() throws Exception {
		MenuActivity activity = launch();
		idle(3000);
		File folder = new File(AppConst.PATH_FILE_SAVE_PHOTO);
		// Both taps must toast NO PHOTO: the first before the folder is made, the second with it
		// present but empty.
		for (int i = 1; i <= 2; i++) {
			tap(activity, activity.btn_mymirror_SP);
			assertTrue(ShadowToast.shownToastCount() == i && ShadowToast.showedToast("NO PHOTO"));
			folder.mkdirs();
		}
		photo(new File(folder, "1.png"));
		photo(new File(folder, "2.png"));
		// With two PNGs in the folder, the tap opens PhotoGalleryActivity.
		tap(activity, activity.btn_mymirror_SP);
		assertEquals(PhotoGalleryActivity.class.getName(), opened(activity));
		ViewGroup scroll = (ViewGroup) Robolectric.setupActivity(PhotoGalleryActivity.class).findViewById(android.R.id.content);
		// content holds the ScrollView, whose only child is the LinearLayout with one ImageView
		// per file.
		ViewGroup photos = (ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0);
		assertEquals(2, photos.getChildCount());
		assertNotNull(((ImageView) photos.getChildAt(1)).getDrawable());
	}

	@Test
	public void destroyReleasesTheViews() {
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		// The overlay is kept in a local so it can be checked after destroy, when it must have
		// lost both its click listener and its background.
		ViewGroup overlay = controller.get().mLoadingAds;
		assertTrue(overlay.hasOnClickListeners());
		controller.destroy();
		assertFalse(overlay.hasOnClickListeners());
		assertNull(overlay.getBackground());
	}
}
