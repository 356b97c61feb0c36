package mylibsutil.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/** Replaces the maker's utility library. */
public class ViewUtils {
	public static void clearActivity(Activity pActivity) {
		clearView(pActivity.getWindow().getDecorView());
	}

	private static void clearView(View pView) {
		pView.setBackground(null);
		pView.setOnTouchListener(null);
		if (!(pView instanceof AdapterView))
			pView.setOnClickListener(null);
		if (pView instanceof ImageView)
			((ImageView) pView).setImageDrawable(null);
		if (pView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++)
				clearView(((ViewGroup) pView).getChildAt(i));
	}
}
