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

import tracking.EventTracker;

/**
 * Video player with a cover image. When fullCoverMode is true, most state callbacks keep the
 * superclass layout and only keep V0 gone.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    public ImageView thumbImage;
    public int coverResId = 0;
    public String coverUrl;
    public int coverId;
    public ProgressBar loadingBar;
    public ImageView startButton;
    public LinearLayout errorLayout;
    public TextView reloadText;
    public float touchDeltaX;
    public float touchDeltaY;

    public static final int DEFAULT_COVER_STATE = 0;


    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean fullCoverMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public final void s(Context context) {
        // The view fields below stay null until this runs, so any method using them depends on it.
        super.s(context);
        thumbImage = findViewById(R.id.thumbImage);
        loadingBar = findViewById(R.id.video_loading);
        startButton = findViewById(R.id.btn_start);
        errorLayout = findViewById(R.id.ll_error);
        reloadText = findViewById(R.id.tv_reload);

        t = true;
        if (U0 != null && (j == -1 || j == 0 || j == 7)) {
            U0.setVisibility(View.VISIBLE);
        }

        startButton.setOnClickListener(new DialogClickListener(this, 1));

        reloadText.setOnClickListener(new MultiActionClickListener3(this, 4));
    }

    /**
     * Glide given the application context ties the load to the app's lifetime rather than this
     * view's screen. Url and id are kept so s0 can load the same cover into another player.
     */
    public final void loadCover(int coverId, String url) {
        this.coverUrl = url;
        this.coverId = coverId;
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
            // Taps on the thumb do nothing while L is empty.
            if (TextUtils.isEmpty(L)) {
                return;
            }
            if (j == 0 || j == 6) {
                F();
            }
        } else {
            super.onClick(v);
        }

    }

    @Override
    public final void i(Surface surface) {
        super.i(surface);
        if (EventTracker.hideCoverFlag != 0) {
            if (U0 != null && U0.getVisibility() == View.VISIBLE) {
                U0.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public final void m0(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.m0(from, to);
        // Both players must be SampleCoverVideo, or these casts throw ClassCastException.
        GSYBaseVideoPlayer sf = (SampleCoverVideo) from;
        SampleCoverVideo st = (SampleCoverVideo) to;
        st.f1 = sf.f1;
    }

    @Override
    public final GSYBaseVideoPlayer s0(Context context, boolean fullFlag) {
        GSYBaseVideoPlayer baseVideoPlayer = super.s0(context, fullFlag);
        if (baseVideoPlayer != null) {
            SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) baseVideoPlayer;
            // A cover URL wins over a resource id. With neither set, the new player keeps its own
            // cover.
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
    public final void u0() {
        super.u0();
        if (fullCoverMode) {
            Z(GONE, V0);
        } else {
            Z(INVISIBLE, startButton);
        }

    }

    @Override
    public final void D() {
        super.D();
        if (fullCoverMode) {
            Z(GONE, V0);
        } else {
            Z(INVISIBLE, loadingBar);
            Z(INVISIBLE, errorLayout);
            Z(VISIBLE, V0);
        }

    }

    /**
     * This override and the next two are empty, so the superclass versions never run.
     */
    @Override
    public final void X() {
    }

    @Override
    public final void G() {
    }

    @Override
    public final void g0(MotionEvent event) {
    }

    @Override
    public final void J() {
        super.J();
        if (fullCoverMode) {
            return;
        }
        Z(VISIBLE, startButton);
        Z(INVISIBLE, loadingBar);
        Z(INVISIBLE, errorLayout);
        Z(INVISIBLE, I0);
        v0();
    }

    @Override
    public final void v0() {
        // The replay icon shows only when j is 6 and u is set; every other case shows the play
        // icon.
        if (j == 6 && u) {
            startButton.setImageResource(R.mipmap.icon_video_replay);
        } else {
            startButton.setImageResource(R.mipmap.icon_video_play);
        }
    }

    @Override
    public final void P() {
        super.P();
        if (fullCoverMode) {
            return;
        }
        Z(INVISIBLE, errorLayout);
        Z(VISIBLE, loadingBar);
        Z(INVISIBLE, startButton);
    }

    @Override
    public final void K() {
        super.K();
        if (fullCoverMode) {
            return;
        }
        Z(VISIBLE, errorLayout);
        Z(INVISIBLE, startButton);
        Z(INVISIBLE, loadingBar);
    }

    @Override
    public final void O() {
        // Unlike most state callbacks, this one and L do not call super. In full cover mode the
        // early return also skips v0.
        if (fullCoverMode) {
            Z(GONE, V0);
            return;
        } else {
            Z(VISIBLE, S0);
            Z(INVISIBLE, startButton);
            Z(INVISIBLE, loadingBar);
            Z(INVISIBLE, errorLayout);
            Z(INVISIBLE, U0);
            Z(VISIBLE, V0);
        }
        if (!u()) {
            v0();
        }
    }

    @Override
    public final void M() {
        super.M();
        if (fullCoverMode) {
            return;
        }
        Z(INVISIBLE, I0);
        Z(VISIBLE, startButton);
        v0();
    }

    @Override
    public final void L() {
        if (fullCoverMode) {
            return;
        }

        Z(VISIBLE, S0);
        Z(u() ? INVISIBLE : VISIBLE, startButton);
        Z(INVISIBLE, loadingBar);
        Z(INVISIBLE, errorLayout);
        Z(VISIBLE, U0);
        Z(INVISIBLE, V0);
        if (!u()) {
            v0();
        }
    }

    @Override
    public final void U() {
        super.U();

        if (fullCoverMode) {
            Z(GONE, V0);
            return;
        }
        Z(INVISIBLE, startButton);
        Z(INVISIBLE, errorLayout);
    }

    @Override
    public final void c() {
        // U0 is hidden with setVisibility directly because Z ignores any request to hide it.
        n();
        if (U0 != null && U0.getVisibility() == View.VISIBLE) {
            U0.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Because of this, hiding U0 needs a direct setVisibility call, as c and i make.
     */
    @Override
    public final void Z(int viewVisibility, View viewToChange) {
        if (viewToChange == U0) {
            // U0 may only be shown through here, never hidden
            if (viewVisibility == View.VISIBLE) {
                super.Z(viewVisibility, viewToChange);
            }
        } else {
            super.Z(viewVisibility, viewToChange);
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int x = v.getId();
        // The local names are crossed: rawY holds the event's x and rawX its y. So deltaX is
        // horizontal and deltaY vertical.
        float rawY = event.getX();
        float rawX = event.getY();
        // In this state every touch is consumed after e0, before any view id is checked.
        if (u && B0 && C0) {
            e0();
            return true;
        }
        if (x == R.id.fullscreen) {
            // Returning false leaves the event unconsumed, so the fullscreen button's own handling
            // still runs.
            return false;
        }
        if (x == R.id.surface_container) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    p0 = true;
                    l0 = rawY;
                    m0 = rawX;
                    q0 = false;
                    r0 = false;
                    s0 = false;
                    t0 = false;
                    u0 = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = rawY - l0;
                    float deltaY = rawX - m0;
                    // These are kept as fields, so the threshold check below also sees the last
                    // move's distances on ACTION_UP.
                    touchDeltaX = Math.abs(deltaX);
                    touchDeltaY = Math.abs(deltaY);
                    if ((u && y0) || (x0 && !u)) {

                        if (!r0 && !q0 && !t0) {
                            i0(touchDeltaX, touchDeltaY);
                        }
                    }
                    h0(deltaX, deltaY, rawX);
                    break;
                case MotionEvent.ACTION_UP:
                    e0();
                    j0();
                    f0();
                    if (v0 && s0) {
                        return true;
                    }
                    break;
            }
            // a swipe past the threshold is not passed on to X0
            if (touchDeltaX > 20 || touchDeltaY > 20) {
                return true;
            }
            X0.onTouchEvent(event);
        } else if (x == R.id.progress) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    H();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    e0();
                    f0();
                    ViewParent vpup = getParent();
                    // Ancestors may intercept touches again once the drag on the progress bar
                    // ends.
                    while (vpup != null) {
                        vpup.requestDisallowInterceptTouchEvent(false);
                        vpup = vpup.getParent();
                    }
                    n0 = -1.0F;
                    return false;
                default:
                    return false;
            }
            // Only ACTION_DOWN and ACTION_MOVE reach this point. Every ancestor is told not to
            // intercept, so a scrolling parent cannot take over the drag.
            I();
            ViewParent vpdown = getParent();
            while (vpdown != null) {
                vpdown.requestDisallowInterceptTouchEvent(true);
                vpdown = vpdown.getParent();
            }
        }
        return false;
    }
}
