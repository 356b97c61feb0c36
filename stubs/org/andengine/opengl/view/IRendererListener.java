package org.andengine.opengl.view;

/** Stand-in for AndEngine. */
public interface IRendererListener {
	void onSurfaceCreated();
}
