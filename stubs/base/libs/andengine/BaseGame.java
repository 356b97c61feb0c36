package base.libs.andengine;

import java.io.IOException;
import java.util.ArrayList;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

/** Stand-in for the maker's AndEngine activity: the scene is made when the render view is attached. */
public abstract class BaseGame extends FragmentActivity implements IRendererListener {
	public Engine mEngine;
	public RenderSurfaceView mRenderSurfaceView;
	public Camera mCamera;
	public HUD mHud;
	public EngineOptions mEngineOptions;
	public Scene mainScene;
	public boolean isMultiTouch;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	public abstract EngineOptions onCreateEngineOptions();

	protected void onSetContentView() {
	}

	protected void onCreateResources() {
	}

	protected Scene onCreateScene() {
		mainScene = new Scene();
		return mainScene;
	}

	@Override
	public void onSurfaceCreated() {
		onCreateResources();
		mEngine.setScene(onCreateScene());
	}

	public void setMultiTouch(boolean pMultiTouch) {
		isMultiTouch = pMultiTouch;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return new VertexBufferObjectManager();
	}

	protected ITextureRegion loadTextureRegion(String pFolder, String pName, final int pWidth, final int pHeight,
			ArrayList<BitmapTextureAtlas> pList) {
		try {
			getAssets().open(pFolder + pName).close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		pList.add(new BitmapTextureAtlas());
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return pWidth;
			}

			@Override
			public float getHeight() {
				return pHeight;
			}
		};
	}
}
