/*
 * Adapts GSY's StandardGSYVideoPlayer to its own single_stop_video layout. Double-tap does
 * nothing, and swipes on the surface cannot seek or change volume or brightness. A single tap on
 * the surface plays or pauses. The start button shows the stop icon only in state 2. After an
 * error, the thumbnail layout is set to state 0.
 */
package com.cytalix.imlib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.cytalix.imlib.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class SingleClickPauseVideoPlayer : StandardGSYVideoPlayer{

    companion object {
        /**
         * Passed as a visibility to setViewShowState. 0 is View.VISIBLE.
         */
        const val DEFAULT_STATE = 0
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutId(): Int {
        return R.layout.single_stop_video
    }

    override fun touchDoubleUp(e: MotionEvent) {
        // 重写父类方法，什么都不做
    }

    /**
     * The parent runs first and may set the gesture flags. Clearing all three afterwards means
     * later move handling sees no seek, volume or brightness gesture as active.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    override fun init(context: Context) {
        super.init(context)
        setAutoFullWithSize(true)
        // The layout from getLayoutId must contain surface_container, or this lookup fails during
        // init.
        val surfaceContainer: FrameLayout = findViewById(R.id.surface_container)
        // A tap on the surface plays or pauses, as the start button does.
        surfaceContainer.setOnClickListener { clickStartIcon() }
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            // State 2 shows the stop icon. Every other state, 7 included, shows the play icon.
            if (mCurrentState == 2) {
                imageView.setImageResource(R.drawable.icon_paid_message_stop)
            } else if (mCurrentState == 7) {
                imageView.setImageResource(R.drawable.icon_paid_message_play)
            } else {
                imageView.setImageResource(R.drawable.icon_paid_message_play)
            }
        }
    }

    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mThumbImageViewLayout, DEFAULT_STATE)
    }

    /** Play or pause, as the start button does; public for the click listeners that call it. */
    public override fun clickStartIcon() = super.clickStartIcon()
}
