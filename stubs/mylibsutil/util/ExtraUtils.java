package mylibsutil.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Replaces the maker's utility library. */
public class ExtraUtils {
	public static void openMarket(Context pContext, String pPackageName) {
		openBrowser(pContext, "market://details?id=" + pPackageName);
	}

	public static void openBrowser(Context pContext, String pUrl) {
		pContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)));
	}

	public static boolean isBlank(String pText) {
		return pText == null || pText.trim().isEmpty();
	}
}
