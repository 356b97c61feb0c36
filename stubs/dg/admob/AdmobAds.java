package dg.admob;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the maker's AdMob library: it logs what it would show. */
public class AdmobAds {
	public static int countAds;

	public static void iniInterstitialAd(Activity pActivity, String pId) {
		Log.i("AdmobAds", "interstitial " + pId);
	}

	public static void iniAdView300x250(Activity pActivity, String pId) {
		Log.i("AdmobAds", "banner " + pId);
	}

	public static void showInterstitialAd() {
		Log.i("AdmobAds", "show interstitial");
	}
}
