package org.andengine.entity;

import java.util.ArrayList;

/** Stand-in for AndEngine: a node of the scene graph, placed in its parent. */
public class Entity {
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private Entity mParent;
	private final float mX, mY;
	private float mWidth, mHeight;

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	/**
	 * No check for an existing parent, unlike AndEngine, which throws IllegalStateException when
	 * the child already has one.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}
}
