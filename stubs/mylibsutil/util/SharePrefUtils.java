package mylibsutil.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Replaces the maker's utility library. */
public class SharePrefUtils {
	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(UtilLib.sContext);
	}

	public static String getString(String pKey, String pDefault) {
		return prefs().getString(pKey, pDefault);
	}

	public static void putString(String pKey, String pValue) {
		prefs().edit().putString(pKey, pValue).apply();
	}
}
