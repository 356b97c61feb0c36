/*
 * Runs the app's start menu: an AndEngine scene of sprite buttons drawn on a render surface inside
 * a drawer layout, with a slide-out list of other apps. On creation it counts the app open, then
 * loads the more-apps payload either from the server or from the JSON cached in shared
 * preferences. That payload fills the drawer list, may raise an update dialog, and supplies the
 * ads info passed to the exit dialog. Sprite taps arrive through the IButtonSprite callbacks and
 * lead to the gallery picker, the camera, the saved-photo gallery, the drawer or store pages. A
 * picked or captured image is handed to MainActivity through its static uriData before that
 * activity starts, and fragment changes go through operatorTransaction, which tags each fragment
 * by its class simple name.
 */
package com.AldaRen.MirrorPhotoEditor.ui.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import base.libs.andengine.BaseGame;
import base.libs.andengine.ConfigScreen;

import com.AldaRen.MirrorPhotoEditor.AppConst;
import com.AldaRen.MirrorPhotoEditor.AppUtils;
import com.AldaRen.MirrorPhotoEditor.R;
import com.AldaRen.MirrorPhotoEditor.ui.adapter.ListAppMenuAdapter;
import com.AldaRen.MirrorPhotoEditor.ui.base.BaseSpriteMenu;
import com.AldaRen.MirrorPhotoEditor.ui.fragment.MenuFragment;
import com.AldaRen.MirrorPhotoEditor.ui.interfaces.IButtonSprite;
import com.bazooka.networklibs.core.ApiService;
import com.bazooka.networklibs.core.model.AdsInfo;
import com.bazooka.networklibs.core.model.AppInfo;
import com.bazooka.networklibs.core.model.ListMoreApp;
import com.bazooka.networklibs.core.model.MoreApp;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.bazooka.networklibs.core.network.RestClient;
import com.google.gson.Gson;
import com.libmoreutil.fragment.ExitDialogFragment;

import dg.admob.AdmobAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.CacheCounter;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;
import mylibsutil.util.ViewUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.util.color.Color;

public class MenuActivity extends BaseGame implements IButtonSprite {

	private static final String TAG = "MenuActivity";

	/**
	 * Kind of change operatorTransaction makes; NONE adds nothing to a transaction, so it only
	 * makes sense together with a back-stack pop.
	 */
	public enum Transaction {
		NONE, ADD, REPLACE, REMOVE
	}

	/**
	 * How operatorTransaction treats the back stack: POP_BACK_STACK pops to the fragment's tag
	 * instead of building a transaction, and ADD_TO_BACK_STACK records the transaction under that
	 * tag.
	 */
	public enum BackStack {
		NONE, ADD_TO_BACK_STACK, POP_BACK_STACK
	}

	/**
	 * Ads info from the latest more-apps payload, cached or fetched; it stays null until a payload
	 * has arrived and is handed as is to the exit dialog.
	 */
	private AdsInfo mAdsInfo;

	private ListAppMenuAdapter mMenuAdapter;
	/**
	 * Looked up in onSetContentView; showAds and setMenuListMoreApp use these views, so they must
	 * be set before either runs.
	 */
	DrawerLayout mDrawerLayout;
	ListView mDrawerList;
	

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// Android requires window features to be requested before content is set, and content is
		// set from onSetContentView during the super call, so these two lines must come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(pSavedInstanceState);

		AppUtils.requestAllPermission(this);

		CacheCounter.getInstance().countOpenApp();

		// A refresh is only tried when IsReload says so and a network is available; otherwise the
		// cache is used, and loadDataFromCache itself goes to the network when nothing is cached.
		if (CacheCounter.getInstance().IsReload()) {
			if (UtilLib.haveNetworkConnection(this))
				getMenuListApp();
			else
				loadDataFromCache();
		} else {
			loadDataFromCache();
		}

		// Replaces whatever is in frame_container with a MenuFragment tagged "MenuFragment",
		// without a back-stack entry.
		addFragment(R.id.frame_container, new MenuFragment(), BackStack.NONE);
		showAds();
		demShowAdsAlbum = 1;
	}

	LinearLayout mLoadingAds;
	/**
	 * Initialises the interstitial and the 300x250 banner, keeps the loading overlay on screen for
	 * 3000 ms, then hides it, takes it out of the drawer layout and shows the interstitial.
	 */
	private void showAds() {
		AdmobAds.iniInterstitialAd(this, "YOUR_ADMOB_INTERSTITIAL_ID");
		AdmobAds.iniAdView300x250(this, "YOUR_ADMOB_BANNER_ID");
		// swallow touches while the loading overlay is shown
		mLoadingAds.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});		
		UtilLib.handlerDelay(new IHandler() {
			@Override
			public void doWork() {
				mLoadingAds.setVisibility(View.GONE);
				mDrawerLayout.removeView(mLoadingAds);
				AdmobAds.showInterstitialAd();
			}
		}, 3000);
		
	}

	/**
	 * Reads the JSON that cacheData stored under "MORE_APP"; an empty string means nothing was
	 * cached yet, so the server is asked instead. A cached payload goes through the same steps as
	 * a fresh one, except that it is not written back.
	 */
	private void loadDataFromCache() {
		String jsonMoreApp = SharePrefUtils.getString("MORE_APP", "");
		if (TextUtils.isEmpty(jsonMoreApp)) {
			getMenuListApp();
		} else {
			ListMoreApp moreApp = new Gson().fromJson(jsonMoreApp, ListMoreApp.class);
			mAdsInfo = moreApp.getAdsInfo();
			updateApp(moreApp.getAppInfo());
			setMenuListMoreApp(moreApp.getListMoreApp());
		}
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// DrawerLayout treats its first child as the main content, so the render surface is
		// inserted at index 0, ahead of the overlay and the drawer list from the layout.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		View v = View.inflate(this, R.layout.activity_menu, null);

		mDrawerLayout = v.findViewById(R.id.drawer_layout);
		mDrawerLayout.addView(mRenderSurfaceView, 0);
		mLoadingAds = v.findViewById(R.id.loading_ads);
		mDrawerList = v.findViewById(R.id.list_slider_menu);

		setContentView(v);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		setMultiTouch(true);

		mHud = new HUD();

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();

		ConfigScreen.SCREENHEIGHT = display.getHeight();
		ConfigScreen.SCREENWIDTH = display.getWidth();

		L.e("", "ConfigScreen.SCREENWIDTH = " + ConfigScreen.SCREENWIDTH + " ConfigScreen.SCREENHEIGHT = "
				+ ConfigScreen.SCREENHEIGHT);

		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT);

		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;

		mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation, ConfigScreen.mRatioResolutionPolicy,
				mCamera);

		mEngineOptions.getAudioOptions().setNeedsSound(true);
		mEngineOptions.getAudioOptions().setNeedsMusic(true);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(this.isMultiTouch);

		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);

		L.e("", "onCreateEngineOptions");
		return mEngineOptions;
	}

	
	/**
	 * Texture regions filled in onCreateResources; attach reads their sizes, so resources must be
	 * loaded before the scene is built.
	 */
	ITextureRegion bg;
	ITextureRegion title_camera, title;
	Rectangle mRectangle;
	@Override
	protected Scene onCreateScene() {
		super.onCreateScene();
		attach();
		return mainScene;
	}
	
	BaseSpriteMenu btnMenu_SP;
	ITextureRegion btn_iconadd;
	ITextureRegion btn_menu;
	/**
	 * 50 dp converted to pixels; at a density of 2.0 this gives 100.
	 */
	float PH_ADMOB = 0;
	/**
	 * Every sprite width is the texture width times SCREENWIDTH/720, and its height keeps the
	 * texture's aspect ratio; for example, on a 1080-pixel-wide screen a 510x122 button becomes
	 * 765 wide and 765*122/510 = 183 high.
	 */
	void attach(){
		
		PH_ADMOB = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
		
		isClickButton = false;
		
		// Binding on action down keeps a pressed button receiving the rest of that gesture, and
		// front-to-back traversal lets the topmost touch area get the event first.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();
		
		// Every sprite is attached under this transparent full-screen rectangle rather than
		// directly to the scene.
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);
		
		Sprite bg_SP = new Sprite(0, 0, bg, getVertexBufferObjectManager());
		bg_SP.setWidth(ConfigScreen.SCREENWIDTH);
		bg_SP.setHeight(ConfigScreen.SCREENHEIGHT);
		mRectangle.attachChild(bg_SP);
		
		float pWidth, pHeight, pX, pY;
		// The bar texture is 720 wide, so it spans the full screen width; at 1080 it is 1080 wide
		// and 1080*69/720 = 103.5 high, and pX works out to 0.
		pWidth = ConfigScreen.SCREENWIDTH * rectangle_transparent.getWidth() / 720;
		pHeight = pWidth * rectangle_transparent.getHeight() / rectangle_transparent.getWidth();
		pX = ConfigScreen.SCREENWIDTH / 2 - pWidth / 2;
		pY = 0;
		Sprite bar_SP = new Sprite(pX, pY, pWidth, pHeight, rectangle_transparent, getVertexBufferObjectManager());
		mRectangle.attachChild(bar_SP);
		
		
		pWidth = ConfigScreen.SCREENWIDTH * btn_iconadd.getWidth() / 720;
		pHeight = pWidth * btn_iconadd.getHeight() / btn_iconadd.getWidth();
		// The add icon sits half its own width in from the bar's right edge, centred vertically;
		// at 1080 it is 72 wide, so pX = 1080-72-36 = 972 and pY = 51.75-36 = 15.75.
		pX = bar_SP.getWidth() - pWidth - pWidth / 2;
		pY = bar_SP.getHeight() / 2 - pHeight / 2;
		btn_iconadd_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_iconadd, getVertexBufferObjectManager());
		btn_iconadd_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btn_iconadd_SP);
		mRectangle.attachChild(btn_iconadd_SP);
		
		
		
		pWidth = ConfigScreen.SCREENWIDTH * btn_menu.getWidth() / 720;
		pHeight = pWidth * btn_menu.getHeight() / btn_menu.getWidth();
		// The menu button goes left of the add icon with the same half-width gap, e.g. 972-72-36 =
		// 864.
		pX = btn_iconadd_SP.getX() - pWidth - pWidth / 2;
		pY = bar_SP.getHeight() / 2 - pHeight / 2;
		btnMenu_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_menu, getVertexBufferObjectManager());
		btnMenu_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btnMenu_SP);
		mRectangle.attachChild(btnMenu_SP);
		
		
		// The camera title is pinned at the top-left corner and overlaps the bar; at 1080 it is
		// 400.5 wide and 720 high.
		pWidth = ConfigScreen.SCREENWIDTH * title_camera.getWidth() / 720;
		pHeight = pWidth * title_camera.getHeight() / title_camera.getWidth();
		pY = 0 ;
		pX = 0;
		Sprite photo_SP = new Sprite(pX, pY, pWidth, pHeight, title_camera, getVertexBufferObjectManager());
		mRectangle.attachChild(photo_SP);

		pWidth = ConfigScreen.SCREENWIDTH * title.getWidth() / 720;
		pHeight = pWidth * title.getHeight() / title.getWidth();
		pY = bar_SP.getHeight() + pHeight / 3;
		// The title is centred in the space to the right of the camera title and placed a third of
		// its own height below the bar; at 1080, 400.5 + 339.75 - 291.75 = 448.5.
		pX = photo_SP.getWidth() + (ConfigScreen.SCREENWIDTH - photo_SP.getWidth()) / 2 - pWidth / 2;
		Sprite title_SP = new Sprite(pX, pY, pWidth, pHeight, title, getVertexBufferObjectManager());
		mRectangle.attachChild(title_SP);
		
		pWidth = ConfigScreen.SCREENWIDTH * btn_gallery.getWidth() / 720;
		pHeight = pWidth * btn_gallery.getHeight() / btn_gallery.getWidth();
		// All four large buttons take btn_gallery's size, and every one of their textures is
		// loaded at 510x122; they are right-aligned and stacked with a gap of a tenth of their
		// height, starting half a height below the title.
		float DISTANCE_W = pHeight/10;
		float pY_Start = title_SP.getY() + title_SP.getHeight() + pHeight / 2;
		pX = ConfigScreen.SCREENWIDTH - pWidth;
		pY = pY_Start;
		btn_gallery_SP = new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_gallery, getVertexBufferObjectManager());
		btn_gallery_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btn_gallery_SP);
		mRectangle.attachChild(btn_gallery_SP);
				
		// Each following button starts one gap below the bottom of the one above it.
		pY = btn_gallery_SP.getY() + btn_gallery_SP.getHeight() + DISTANCE_W;
		btn_camera_SP= new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_camera, getVertexBufferObjectManager());
		btn_camera_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btn_camera_SP);
		mRectangle.attachChild(btn_camera_SP);
				
		pY = btn_camera_SP.getY() + btn_camera_SP.getHeight() + DISTANCE_W;
		btn_mymirror_SP= new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_mymirror, getVertexBufferObjectManager());
		btn_mymirror_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btn_mymirror_SP);
		mRectangle.attachChild(btn_mymirror_SP);
		
		pY = btn_mymirror_SP.getY() + btn_mymirror_SP.getHeight() + DISTANCE_W;
		btn_getmoreapp_SP= new BaseSpriteMenu(pX, pY, pWidth, pHeight, btn_getmoreapp, getVertexBufferObjectManager());
		btn_getmoreapp_SP.setmIButtonSprite(this);
		mainScene.registerTouchArea(btn_getmoreapp_SP);
		mRectangle.attachChild(btn_getmoreapp_SP);

		
		
	}
	
	BaseSpriteMenu btn_iconadd_SP, btn_gallery_SP, btn_camera_SP, btn_mymirror_SP, btn_getmoreapp_SP;
	ITextureRegion btn_camera, btn_gallery, btn_getmoreapp, btn_mymirror, rectangle_transparent;
	
	@Override
	public void onResume() {
		super.onResume();
		// Cleared on every return to this screen; a tap on the My Mirror button sets it.
		isClickButton = false;
		AppUtils.sendTracker(this.getApplication());
	}
	
	@Override
	protected void onCreateResources() {
		super.onCreateResources();
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		bg = loadTextureRegion("menu/", "bg.png", 720, 1280, mListBitmapTextureAtlas);
		btn_camera = loadTextureRegion("menu/", "btn_camera.png", 510, 122, mListBitmapTextureAtlas);
		btn_gallery = loadTextureRegion("menu/", "btn_gallery.png", 510, 122, mListBitmapTextureAtlas);
		btn_getmoreapp = loadTextureRegion("menu/", "btn_getmoreapp.png", 510, 122, mListBitmapTextureAtlas);
		btn_mymirror = loadTextureRegion("menu/", "btn_mymirror.png", 510, 122, mListBitmapTextureAtlas);
		btn_iconadd = loadTextureRegion("menu/", "icon_add.png", 48, 48, mListBitmapTextureAtlas);
		btn_menu = loadTextureRegion("menu/", "btnMenu.png", 48, 48, mListBitmapTextureAtlas);
		rectangle_transparent = loadTextureRegion("menu/", "rectangle_transperent.png", 720, 69, mListBitmapTextureAtlas);
		title = loadTextureRegion("menu/", "title.png", 389, 158, mListBitmapTextureAtlas);
		title_camera = loadTextureRegion("menu/", "title_camera.png", 267, 480, mListBitmapTextureAtlas);

	}

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	
	@Override
	public void onBackPressed() {
		// Back first closes an open drawer; only with the drawer closed does it show the exit
		// dialog, which gets mAdsInfo even while that is still null.
		if (mDrawerLayout.isDrawerOpen(Gravity.START))
			toggleSlideMenu();
		else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("ADS_INFO", mAdsInfo);
			bundle.putSerializable("ADMOB_BANNER", "YOUR_ADMOB_BANNER_ID");
			showDialog(ExitDialogFragment.newInstance(bundle));
		}
	}

	private void toggleSlideMenu() {
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		} else {
			mDrawerLayout.openDrawer(Gravity.START);
		}
	}

	/**
	 * Press, release, move and move-out callbacks do nothing here; only onClick acts.
	 */
	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(final Sprite mSprite) {
		if (mSprite == btnMenu_SP) {
			UtilLib.handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					toggleSlideMenu();
				}
			});
		}
		else if(mSprite == btn_iconadd_SP){
			UtilLib.nextMyListAppOnGooglePlay(this, "Sample+Apps+Studio");
		}
		else if(mSprite == btn_gallery_SP){
			pickFile(1);
		}
		else if(mSprite == btn_camera_SP){
			pickCamera(0);
		}
		else if(mSprite == btn_mymirror_SP){
			isClickButton = true;
			openMyPhoto();			
		}
		else if(mSprite == btn_getmoreapp_SP){
			AppUtils.openListApp(this);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
	
	private void openDownloadApp(String appPackage) {
		ExtraUtils.openMarket(this, appPackage);
	}

	/**
	 * Asks the server for the more-apps payload, keyed by this package name and the device
	 * language. On success it stores the ads info, caches the JSON, then runs the update check and
	 * refills the drawer. On failure it only logs the error, so any data already loaded from the
	 * cache stays in place.
	 */
	private void getMenuListApp() {
		getWebService().getListMoreApp(this.getPackageName(), getLocale()).enqueue(
				new NetworkCallback<NetResponse<ListMoreApp>>() {
					@Override
					public void onSuccess(NetResponse<ListMoreApp> response) {
						ListMoreApp moreApp = response.getData();
						mAdsInfo = moreApp.getAdsInfo();
						cacheData(new Gson().toJson(moreApp));
						updateApp(moreApp.getAppInfo());
						setMenuListMoreApp(moreApp.getListMoreApp());
					}

					@Override
					public void onFailed(NetworkError error) {
						AppUtils.printLogServerError(TAG, error);
					}
				});
	}

	private void cacheData(String json) {
		SharePrefUtils.putString("MORE_APP", json);
	}

	/**
	 * Shows a dialog only when the server's version code is greater than the installed one; for
	 * example, server 12 against installed 10 with "YES" gives a forced dialog, while an equal or
	 * lower code shows nothing.
	 */
	private void updateApp(AppInfo appInfo) {
		if (appInfo != null) {
			int newVersionCode = appInfo.getVersionCode();
			if (newVersionCode > AppUtils.getVersionCode()) {
				boolean isForce = appInfo.getForceUpdate().equalsIgnoreCase("yes");
				showUpdateDialog(appInfo.getUrlSwitch(), isForce);
			}
		}
	}

	/**
	 * The update button opens the store page for this package when urlSwitch is blank, and
	 * otherwise opens urlSwitch in the browser.
	 */
	private void showUpdateDialog(final String urlSwitch, boolean isForceUpdate) {
		DialogInterface.OnClickListener onUpdate = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (ExtraUtils.isBlank(urlSwitch))
					ExtraUtils.openMarket(MenuActivity.this, getPackageName());
				else
					ExtraUtils.openBrowser(MenuActivity.this, urlSwitch);
			}
		};
		if (isForceUpdate)
			AppUtils.showForceUpdateDialog(this, onUpdate);
		else
			AppUtils.showUpdateDialog(this, onUpdate, null);
	}

	/**
	 * A null list leaves the drawer as it was; otherwise the adapter is rebuilt from the apps that
	 * are not yet installed.
	 */
	private void setMenuListMoreApp(List<MoreApp> data) {
		if (data != null) {
			mMenuAdapter = new ListAppMenuAdapter(this, getAppNotInstalled(data));
			mDrawerList.setOnItemClickListener(new SlideClickListener());
			mDrawerList.setAdapter(mMenuAdapter);
		}
	}

	/**
	 * Keeps the server's order; for example, three apps of which one is installed yield a list of
	 * two.
	 */
	private List<MoreApp> getAppNotInstalled(List<MoreApp> inData) {
		List<MoreApp> newData = new ArrayList<MoreApp>();
		for (int i = 0; i < inData.size(); i++) {
			MoreApp item = inData.get(i);
			if (UtilLib.appInstalledOrNot(item.getPackageName(), this) == false)
				newData.add(item);
		}
		return newData;
	}

	/**
	 * Only the language code is sent, such as "en", without the country.
	 */
	public String getLocale() {
		return Locale.getDefault().getLanguage();
	}

	public ApiService getWebService() {
		return RestClient.getInstance().getService();
	}

	/**
	 * Pops the back stack down to the entry named after the fragment's class; flag 0 keeps that
	 * entry on top, and executePendingTransactions makes the pop happen at once.
	 */
	public void popFragment(Fragment fragment) {
		operatorTransaction(0, fragment, Transaction.NONE, BackStack.POP_BACK_STACK);
	}

	public void removeFragment(Fragment fragment) {
		operatorTransaction(0, fragment, Transaction.REMOVE, BackStack.NONE);
	}

	/**
	 * android.R.id.content is the activity's root content view, so the fragment covers the whole
	 * screen.
	 */
	public void addFragmentToRootContent(Fragment fragment, BackStack backStack) {
		addFragment(android.R.id.content, fragment, backStack);
	}

	/**
	 * Despite the name, this replaces whatever the container holds.
	 */
	public void addFragment(int containerId, Fragment fragment, BackStack backStack) {
		operatorTransaction(containerId, fragment, Transaction.REPLACE, backStack);
	}

	public void showDialog(DialogFragment dialogFragment) {
		dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getCanonicalName());
	}

	public Fragment getFragment(String tagName) {
		FragmentManager fm = getSupportFragmentManager();
		return fm.findFragmentByTag(tagName);
	}

	/**
	 * Tags are class simple names, so getFragment(generateTag(cls)) finds a fragment of that class
	 * added through operatorTransaction.
	 */
	public String generateTag(Class<? extends Fragment> cls) {
		return cls.getSimpleName();
	}

	public void operatorTransaction(int containerId, Fragment fragment, Transaction transaction, BackStack backStack) {
		FragmentManager fm = getSupportFragmentManager();
		String tagName = generateTag(fragment.getClass());
		if (backStack == BackStack.POP_BACK_STACK) {
			fm.popBackStack(tagName, 0);
			fm.executePendingTransactions();
		} else {
			FragmentTransaction ft = fm.beginTransaction();
			// NONE matches no case and leaves the transaction empty.
			switch (transaction) {
			case ADD:
				ft.add(containerId, fragment, tagName);
				break;
			case REPLACE:
				ft.replace(containerId, fragment, tagName);
				break;
			case REMOVE:
				ft.remove(fragment);
				break;
			}
			if (backStack == BackStack.ADD_TO_BACK_STACK)
				ft.addToBackStack(tagName);
			// commitAllowingStateLoss also commits after the state has been saved, at the cost
			// that the change can be lost if the activity is later restored.
			ft.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onDestroy() {
		ViewUtils.clearActivity(this);
		super.onDestroy();
	}

	/**
	 * Opens the selected app of the slide menu in the browser or the market.
	 */
	private class SlideClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			MoreApp item = (MoreApp) parent.getAdapter().getItem(position);
			if (item != null) {
				String targetUrl = item.getUrlTarget();
				if (ExtraUtils.isBlank(targetUrl))
					openDownloadApp(item.getPackageName());
				else
					ExtraUtils.openBrowser(MenuActivity.this, targetUrl);
			}
		}
	}
	
	boolean isClickButton = false;
	/**
	 * MediaStore entry created in pickCamera; the camera writes its picture there, and
	 * onActivityResult reads it back from this field.
	 */
	Uri cameraUri;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and other request codes are ignored. Code 0 is the camera, whose
		// output went to cameraUri given as EXTRA_OUTPUT; code 1 is the picker, whose result
		// intent carries the chosen URI.
		if (resultCode == Activity.RESULT_OK && (requestCode == 0 || requestCode == 1)) {
			MainActivity.uriData = requestCode == 0 ? cameraUri : data.getData();
			nextMainActivity();
		}
	}
	
	

	public void pickFile(int requestCode) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select Photo"), requestCode);
	}
	
	public void pickCamera(int requestCode) {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Inserting empty ContentValues creates a new image row in external storage and returns
		// its URI.
		cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(cameraIntent, requestCode);
	}
	
	void nextMainActivity(){
	    Intent mIntent = new Intent(this, MainActivity.class);
		startActivity(mIntent);
	}
	
	/**
	 * Set to 1 in onCreate and raised by openFrame.
	 */
	int demShowAdsAlbum;

	private void openFrame() {
		demShowAdsAlbum++;
	}
	
	/**
	 * Opens PhotoGalleryActivity only if the save folder exists and lists at least one entry;
	 * listFiles returns null when the path is not a readable directory. When AdmobAds.countAds is
	 * above 1 an interstitial is shown first and the count reset, so a count of 2 shows an ad and
	 * becomes 0.
	 */
	private void openMyPhoto() {

		UtilLib.handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
			String path = AppConst.PATH_FILE_SAVE_PHOTO;
			File f = new File(path);
			if (f.exists()) {
				File[] array = f.listFiles();
				if (array != null && array.length != 0) {
					if (AdmobAds.countAds > 1) {
						AdmobAds.showInterstitialAd();
						AdmobAds.countAds = 0;
					}
					Intent intent = new Intent(MenuActivity.this, PhotoGalleryActivity.class);
					startActivity(intent);
				} else {
					T.show("NO PHOTO");
				}
			} else {
				T.show("NO PHOTO");
			}
			}
		});
	}

}
