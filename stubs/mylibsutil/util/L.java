package mylibsutil.util;

import android.util.Log;

/** Replaces the maker's utility library. */
public class L {
	public static void e(String pTag, String pMessage) {
		Log.e(pTag, pMessage);
	}
}
