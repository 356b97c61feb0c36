package base.libs.andengine;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for the maker's AndEngine settings. */
public class ConfigScreen {
	public static int SCREENWIDTH, SCREENHEIGHT;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;
}
