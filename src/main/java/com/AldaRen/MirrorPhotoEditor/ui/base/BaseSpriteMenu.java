/*
 * Forwards each touch on the sprite to the IButtonSprite given to setmIButtonSprite. Inside or
 * outside is judged from the local touch point against the sprite's own width and height. The
 * listener must be set before the first touch, since down, move and up all call it.
 */
package com.AldaRen.MirrorPhotoEditor.ui.base;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.AldaRen.MirrorPhotoEditor.ui.interfaces.IButtonSprite;

/** A sprite button: a release inside it is a click. */
public class BaseSpriteMenu extends Sprite {

	private IButtonSprite mIButtonSprite;

	public BaseSpriteMenu(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// For example, on a 100x50 sprite the point 99,49 is inside, while 100,0 and -1,0 are not.
		boolean inside = pTouchAreaLocalX >= 0 && pTouchAreaLocalY >= 0 && pTouchAreaLocalX < getWidth()
				&& pTouchAreaLocalY < getHeight();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mIButtonSprite.onDown(this);
			break;
		case TouchEvent.ACTION_MOVE:
			if (inside)
				mIButtonSprite.onMove(this);
			else
				mIButtonSprite.onMoveOut(this);
			break;
		// onUp fires on every release but onClick only on one inside, so sliding off the button
		// before lifting drops the click.
		case TouchEvent.ACTION_UP:
			mIButtonSprite.onUp(this);
			if (inside)
				mIButtonSprite.onClick(this);
			break;
		}
		// Every action counts as handled, ACTION_CANCEL included, though only down, move and up
		// reach the listener.
		return true;
	}
}
