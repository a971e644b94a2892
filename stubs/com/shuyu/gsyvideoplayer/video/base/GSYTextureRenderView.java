// Stand-in for GSYVideoPlayer's GSYTextureRenderView (com.shuyu.gsyvideoplayer.video.base): the FrameLayout base of
// the players; it holds the surface container and renders nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class GSYTextureRenderView extends FrameLayout {
    protected Surface mSurface;
    protected ViewGroup mTextureViewContainer;
    protected int mRotate;

    public GSYTextureRenderView(Context context) {
        super(context);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    public boolean onSurfaceDestroyed(Surface surface) {
        mSurface = null;
        return true;
    }

    /** A new frame was drawn: a pause cover laid over the surface is no longer needed. */
    public void onSurfaceUpdated(Surface surface) {
        releasePauseCover();
    }

    protected void showPauseCover() {
    }

    protected void releasePauseCover() {
    }

    public ViewGroup getRenderProxy() {
        return mTextureViewContainer;
    }
}
