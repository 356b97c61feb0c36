package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine: hands a touch to the touch area under it; the last registered is in front. */
public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private Sprite mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
	}

	/** With binding on, the area that took ACTION_DOWN gets the moves and the next other event. */
	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		Sprite bound = mBoundTouchArea;
		if (pEvent.getAction() != TouchEvent.ACTION_MOVE)
			mBoundTouchArea = null;
		if (bound != null && pEvent.getAction() != TouchEvent.ACTION_DOWN)
			return bound.onAreaTouched(pEvent, pEvent.getX() - bound.getSceneX(), pEvent.getY() - bound.getSceneY());
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Sprite area = mTouchAreas.get(i);
			float x = pEvent.getX() - area.getSceneX();
			float y = pEvent.getY() - area.getSceneY();
			if (x >= 0 && y >= 0 && x < area.getWidth() && y < area.getHeight() && area.onAreaTouched(pEvent, x, y)) {
				if (mTouchAreaBindingOnActionDownEnabled && pEvent.getAction() == TouchEvent.ACTION_DOWN)
					mBoundTouchArea = area;
				return true;
			}
		}
		return false;
	}
}
