package mylibsutil.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import mylibsutil.myinterface.IHandler;

/** Replaces the maker's utility library. */
public class UtilLib {
	public static Context sContext;

	public static void init(Context pContext) {
		sContext = pContext.getApplicationContext();
	}

	public static void handlerDoWork(IHandler pHandler) {
		handlerDelay(pHandler, 0);
	}

	public static void handlerDelay(final IHandler pHandler, long pDelayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				pHandler.doWork();
			}
		}, pDelayMillis);
	}

	public static boolean haveNetworkConnection(Context pContext) {
		NetworkInfo info = ((ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean appInstalledOrNot(String pPackageName, Context pContext) {
		try {
			pContext.getPackageManager().getPackageInfo(pPackageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void nextMyListAppOnGooglePlay(Context pContext, String pDeveloperName) {
		ExtraUtils.openBrowser(pContext, "market://search?q=pub:" + pDeveloperName);
	}
}
