/*
 * Plays video through StandardGSYVideoPlayer and adds its own cover image, loading spinner, error
 * panel and start button, kept in step with the base player's state callbacks. The changeUiTo,
 * hideAllWidget and startAfterPrepared overrides mostly call the base version and then toggle
 * these extra views. When fullCoverMode is set they leave those views alone and at most hide the
 * bottom progress bar. loadCover sets the cover, and startWindowFullscreen copies it to the
 * full-screen instance. The thumbnail layout can only be shown through setViewShowState and is
 * hidden directly once a surface exists.
 */
package com.dradabex.moment_lib.widget;

import app.callbacks.MultiActionClickListener3;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dradabex.moment_lib.R;

import app.dialog.DialogClickListener;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public ImageView thumbImage;
    public int coverResId = 0;
    public String coverUrl;
    public int coverId;
    public ProgressBar loadingBar;
    public ImageView startButton;
    public LinearLayout errorLayout;
    public TextView reloadText;
    /**
     * Absolute finger travel in pixels since the last ACTION_DOWN on the surface; onTouch uses it
     * to decide whether a touch was a swipe.
     */
    public float touchDeltaX;
    public float touchDeltaY;

    public static final int DEFAULT_COVER_STATE = 0;


    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The full-screen copy: startWindowFullscreen makes it through this constructor. */
    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** The cover's own start button (btn_start): the same as the player's start icon. */
    public void onCoverClick() {
        clickStartIcon();
    }

    /**
     * When true, the UI callbacks that check it leave the cover's extra views as they are and at
     * most keep the bottom progress bar hidden.
     */
    public boolean fullCoverMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        loadingBar = findViewById(R.id.video_loading);
        startButton = findViewById(R.id.btn_start);
        errorLayout = findViewById(R.id.ll_error);
        reloadText = findViewById(R.id.tv_reload);

        mCache = true;
        // The thumbnail layout is shown here only while mCurrentState is -1, 0 or 7; in other
        // states its visibility stays as the base init left it.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }

        // Both click handlers are listener objects built with this player and an action code (1
        // and 4); what each one does is decided in those classes.
        startButton.setOnClickListener(new DialogClickListener(this, 1));

        reloadText.setOnClickListener(new MultiActionClickListener3(this, 4));
    }

    public final void loadCover(int coverId, String url) {
        // The URL and id are kept so that startWindowFullscreen can load the same cover into the
        // full-screen copy.
        this.coverUrl = url;
        this.coverId = coverId;
        // Glide is bound to the application context, so the request isn't tied to the activity's
        // lifecycle; the placeholder shows until the image arrives.
        Glide.with(getContext()
                .getApplicationContext())
                .load(url)
                .placeholder(R.drawable.icon_default_img)
                .into(thumbImage);
    }

    public void setCoverScaleType(ImageView.ScaleType scaleType) {
        thumbImage.setScaleType(scaleType);
    }

    /**
     * Back from full screen: the small player hides its back button again, as the screens set it up
     * (full screen shows it).
     */
    public void resetAfterFullscreen() {
        if (getBackButton() != null) {
            getBackButton().setVisibility(GONE);
        }
    }


    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (i == R.id.thumb) {
            // A tap on the thumbnail does nothing without a URL and starts playback only when
            // mCurrentState is 0 or 6; taps on any other view go to the base handler.
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            if (mCurrentState == 0 || mCurrentState == 6) {
                startPlayLogic();
            }
        } else {
            super.onClick(v);
        }

    }

    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With any render type other than TEXTURE, the thumbnail is hidden once the surface
        // exists; setVisibility is called directly because setViewShowState would not hide it.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be SampleCoverVideo or the casts throw ClassCastException; the
        // full-animation flag is the only thing copied beyond what the base cloneParams copies.
        GSYBaseVideoPlayer sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        st.mShowFullAnimation = sf.isShowFullAnimation();
    }

    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer baseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (baseVideoPlayer != null) {
            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) baseVideoPlayer;
            // A URL cover wins over a resource cover; with neither set, the full-screen copy keeps
            // its default thumbnail.
            if (coverUrl != null) {
                sampleCoverVideo.loadCover(coverId, coverUrl);
            } else if (coverResId != 0) {
                sampleCoverVideo.coverResId = coverResId;
                sampleCoverVideo.coverId = coverId;
                sampleCoverVideo.thumbImage.setImageResource(coverResId);
            }
        }
        return baseVideoPlayer;
    }

    @Override
    public final void changeUiToClear() {
        super.changeUiToClear();
        // In cover mode only the bottom progress bar is hidden; otherwise the cover's start button
        // is hidden along with the base widgets.
        if (fullCoverMode) {
            setViewShowState(mBottomProgressBar, GONE);
        } else {
            setViewShowState(startButton, INVISIBLE);
        }

    }

    @Override
    public final void startAfterPrepared() {
        super.startAfterPrepared();
        if (fullCoverMode) {
            setViewShowState(mBottomProgressBar, GONE);
        } else {
            setViewShowState(loadingBar, INVISIBLE);
            setViewShowState(errorLayout, INVISIBLE);
            setViewShowState(mBottomProgressBar, VISIBLE);
        }

    }

    /**
     * These empty overrides replace the base behaviour with nothing, so the control toggle, the
     * network-state unregistering and the double-tap action don't run.
     */
    @Override
    public final void onClickUiToggle(MotionEvent e) {
    }

    @Override
    public final void unListenerNetWorkState() {
    }

    @Override
    public final void touchDoubleUp(MotionEvent event) {
    }

    @Override
    public final void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        if (fullCoverMode) {
            return;
        }
        setViewShowState(startButton, VISIBLE);
        setViewShowState(loadingBar, INVISIBLE);
        setViewShowState(errorLayout, INVISIBLE);
        // mStartButton is the base player's button; it is hidden so that only the cover's
        // startButton shows on completion.
        setViewShowState(mStartButton, INVISIBLE);
        updateStartImage();
    }

    @Override
    public final void updateStartImage() {
        // The replay icon appears only when mCurrentState is 6 in full screen; every other case,
        // including state 6 in the small player, sets the play icon.
        if (mCurrentState == 6 && mIfCurrentIsFullscreen) {
            startButton.setImageResource(R.mipmap.icon_video_replay);
        } else {
            startButton.setImageResource(R.mipmap.icon_video_play);
        }
    }

    @Override
    public final void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (fullCoverMode) {
            return;
        }
        setViewShowState(errorLayout, INVISIBLE);
        setViewShowState(loadingBar, VISIBLE);
        setViewShowState(startButton, INVISIBLE);
    }

    @Override
    public final void changeUiToError() {
        super.changeUiToError();
        if (fullCoverMode) {
            return;
        }
        setViewShowState(errorLayout, VISIBLE);
        setViewShowState(startButton, INVISIBLE);
        setViewShowState(loadingBar, INVISIBLE);
    }

    @Override
    public final void changeUiToPlayingShow() {
        // The base version is not called here or in changeUiToNormal, so these two decide the
        // layout alone; the INVISIBLE request for mThumbImageViewLayout has no effect because
        // setViewShowState drops it.
        if (fullCoverMode) {
            setViewShowState(mBottomProgressBar, GONE);
            return;
        } else {
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(startButton, INVISIBLE);
            setViewShowState(loadingBar, INVISIBLE);
            setViewShowState(errorLayout, INVISIBLE);
            setViewShowState(mThumbImageViewLayout, INVISIBLE);
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
        if (!isCurrentMediaListener()) {
            updateStartImage();
        }
    }

    @Override
    public final void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (fullCoverMode) {
            return;
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(startButton, VISIBLE);
        updateStartImage();
    }

    @Override
    public final void changeUiToNormal() {
        if (fullCoverMode) {
            return;
        }

        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(startButton, isCurrentMediaListener() ? INVISIBLE : VISIBLE);
        setViewShowState(loadingBar, INVISIBLE);
        setViewShowState(errorLayout, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        if (!isCurrentMediaListener()) {
            updateStartImage();
        }
    }

    @Override
    public final void hideAllWidget() {
        super.hideAllWidget();

        if (fullCoverMode) {
            setViewShowState(mBottomProgressBar, GONE);
            return;
        }
        setViewShowState(startButton, INVISIBLE);
        setViewShowState(errorLayout, INVISIBLE);
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
        // Once the surface updates, the pause cover is released and the thumbnail is hidden
        // directly, whatever the render type.
        releasePauseCover();
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setViewShowState(View viewToChange, int viewVisibility) {
        // Because of this filter, the thumbnail layout is hidden in this class only by direct
        // setVisibility calls, as in onSurfaceAvailable and onSurfaceUpdated.
        if (viewToChange == mThumbImageViewLayout) {
            // U0 may only be shown through here, never hidden
            if (viewVisibility == View.VISIBLE) {
                super.setViewShowState(viewToChange, viewVisibility);
            }
        } else {
            super.setViewShowState(viewToChange, viewVisibility);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int x = v.getId();
        float rawY = event.getX();
        float rawX = event.getY();
        // A locked full-screen player consumes every touch and only restarts the dismiss timer.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            startDismissControlViewTimer();
            return true;
        }
        // Touches on the fullscreen button are not consumed, so they get normal handling.
        if (x == R.id.fullscreen) {
            return false;
        }
        if (x == R.id.surface_container) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Each press resets the gesture flags and the stored deltas, so a new touch
                    // starts with no gesture chosen.
                    mTouchingProgressBar = true;
                    mDownX = rawY;
                    mDownY = rawX;
                    mChangeVolume = false;
                    mChangePosition = false;
                    mShowVKey = false;
                    mBrightness = false;
                    mFirstTouch = true;
                    touchDeltaX = 0;
                    touchDeltaY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Deltas are measured from the press point: pressing at x=100 and moving to
                    // x=125 gives a touchDeltaX of 25.
                    float deltaX = rawY - mDownX;
                    float deltaY = rawX - mDownY;
                    touchDeltaX = Math.abs(deltaX);
                    touchDeltaY = Math.abs(deltaY);
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull) || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {

                        // touchSurfaceMoveFullLogic is fed only until a gesture (position, volume
                        // or brightness) has been picked.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(touchDeltaX, touchDeltaY);
                        }
                    }
                    touchSurfaceMove(deltaX, deltaY, rawX);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    // With mHideKey and mShowVKey both set, the release is consumed before the
                    // swipe check.
                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
            }
            // a swipe past the threshold is not passed on to X0
            if (touchDeltaX > 20 || touchDeltaY > 20) {
                // The deltas persist after ACTION_UP until the next press, so the release that
                // ends a 25-pixel drag is also consumed; movement of 20 pixels or less on both
                // axes reaches the gesture detector.
                return true;
            }
            gestureDetector.onTouchEvent(event);
        } else if (x == R.id.progress) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // A press on the progress bar stops the controls from auto-hiding; both the
                    // press and any move then fall through to cancel the progress timer and stop
                    // all ancestors from intercepting, so the drag stays with the bar.
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    startProgressTimer();
                    // On release every ancestor may intercept again, and mBrightnessData is reset
                    // to -1.
                    ViewParent vpup = getParent();
                    while (vpup != null) {
                        vpup.requestDisallowInterceptTouchEvent(false);
                        vpup = vpup.getParent();
                    }
                    mBrightnessData = -1.0F;
                    return false;
                default:
                    // Other actions, such as ACTION_CANCEL, return without touching the timers or
                    // the ancestors.
                    return false;
            }
            cancelProgressTimer();
            ViewParent vpdown = getParent();
            while (vpdown != null) {
                vpdown.requestDisallowInterceptTouchEvent(true);
                vpdown = vpdown.getParent();
            }
        }
        return false;
    }
}
