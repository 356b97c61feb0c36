package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/** Stand-in for AndEngine; nothing is drawn. */
public class Rectangle extends Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Ignores the color, which AndEngine stores on the shape.
	 */
	public void setColor(Color pColor) {
	}
}
