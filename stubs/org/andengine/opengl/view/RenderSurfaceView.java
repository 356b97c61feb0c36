package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine: draws nothing; attached, its surface counts as created. */
public class RenderSurfaceView extends View {
	private Engine mEngine;
	private IRendererListener mRendererListener;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		mEngine = pEngine;
		mRendererListener = pRendererListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mRendererListener.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		// View pixels go straight in as scene coordinates; AndEngine maps them through the camera
		// first.
		Scene scene = mEngine.getScene();
		return scene != null && scene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
	}
}
