package org.andengine.opengl.vbo;

/** Stand-in for AndEngine. */
public class VertexBufferObjectManager {
}
