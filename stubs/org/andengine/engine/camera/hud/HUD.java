package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine. */
public class HUD extends Scene {
}
