package org.andengine.util.color;

/** Stand-in for AndEngine. */
public class Color {
	public static final Color TRANSPARENT = new Color();
}
