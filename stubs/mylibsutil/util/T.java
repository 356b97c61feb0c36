package mylibsutil.util;

import android.widget.Toast;

/** Replaces the maker's utility library. */
public class T {
	public static void show(String pText) {
		Toast.makeText(UtilLib.sContext, pText, Toast.LENGTH_SHORT).show();
	}
}
