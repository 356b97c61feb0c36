package org.andengine.engine.options;

/** Stand-in for AndEngine. */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
