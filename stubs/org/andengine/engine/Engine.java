package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine; renders nothing. */
public class Engine {
	private Scene mScene;

	/**
	 * Ignores the options; AndEngine's Engine keeps and applies them.
	 */
	public Engine(EngineOptions pEngineOptions) {
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}
}
