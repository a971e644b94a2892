// Stand-in for the SVGA player's SVGAImageView (com.opensource.svgaplayer): an ImageView that draws no animation;
// startAnimation "plays" and, unless loops is 0 (forever), posts onFinished to its callback on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    public enum FillMode { Backward, Forward, Clear }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::onEnd;
    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating = false;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem, dynamicItem));
    }

    /** Plays the drawable set before: nothing is drawn; a finite loop count ends after the entity's length. */
    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) return;
        SVGADrawable drawable = (SVGADrawable) d;
        drawable.setCleared(false);
        main.removeCallbacks(finish);
        animating = true;
        if (loops > 0) {
            SVGAVideoEntity item = drawable.getVideoItem();
            long once = item.getFPS() > 0 ? item.getFrames() * 1000L / item.getFPS() : 0;
            main.postDelayed(finish, once * loops);
        }
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        main.removeCallbacks(finish);
        animating = false;
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) {
            ((SVGADrawable) d).stop();
            ((SVGADrawable) d).setCleared(clear);
        }
    }

    /** Stops the animation and drops the drawable, as the library's clear() does. */
    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    /**
     * Only Clear changes anything here; in the library Backward also returns to the first frame,
     * which nothing draws here.
     */
    private void onEnd() {
        animating = false;
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable && fillMode == FillMode.Clear) ((SVGADrawable) d).setCleared(true);
        if (callback != null) callback.onFinished();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
