package org.andengine.opengl.texture.atlas.bitmap;

/** Stand-in for AndEngine. */
public class BitmapTextureAtlas {
}
