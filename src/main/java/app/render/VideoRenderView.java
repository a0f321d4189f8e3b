/*
 * Abstraction over a view that draws video, letting callers configure GL rendering, bind it to a
 * player state, take or save snapshots, and release it when finished.
 */
package app.render;

import android.graphics.Bitmap;
import android.view.View;

import bc.b;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import java.io.File;

import wb.f_2;
import wb.g_2;

public interface VideoRenderView {

    View getRenderView();

    void release();

    void setRenderMode(int mode);

    void setGLRenderer(b renderer);

    void setGLMVPMatrix(float[] MVPMatrix);

    void setGLEffectFilter(GSYVideoGLView.c effectFilter);

    void setPlayerState(f_2 playerState, boolean needSurface);

    Bitmap getSnapshot();

    void saveSnapshot(File saveSnapFile, boolean needSound, g_2 storeSnapCB);

}
