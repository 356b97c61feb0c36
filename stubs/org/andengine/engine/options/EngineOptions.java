package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine: no option changes anything here. */
public class EngineOptions {
	/**
	 * Serves all three getters; its setters store nothing, unlike AndEngine's separate option
	 * objects.
	 */
	private final Options mOptions = new Options();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}

	public Options getAudioOptions() {
		return mOptions;
	}

	public Options getTouchOptions() {
		return mOptions;
	}

	public Options getRenderOptions() {
		return mOptions;
	}

	public static class Options {
		public void setNeedsSound(boolean pNeeds) {
		}

		public void setNeedsMusic(boolean pNeeds) {
		}

		public void setNeedsMultiTouch(boolean pNeeds) {
		}

		public void setDithering(boolean pDithering) {
		}

		public void setMultiSampling(boolean pMultiSampling) {
		}
	}
}
