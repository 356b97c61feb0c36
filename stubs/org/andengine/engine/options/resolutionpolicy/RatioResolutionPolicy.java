package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine. */
public class RatioResolutionPolicy {
	/**
	 * Ignores the ratio, which AndEngine uses to size the view.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
