package com.cytalix.uilib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The fake incoming call's background video: a GSY standard player whose own controls (top and
 * bottom bars, start button, loading and progress) can be kept hidden in every state.
 */
class CallVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** While true, the player's controls stay hidden whatever state the player shows. */
    var hideControlUi = false

    val topContainer: View? get() = mTopContainer

    val bottomContainer: View? get() = mBottomContainer

    val loadingView: View? get() = mLoadingProgressBar

    /** Sets one of the player's views (null is skipped) to [visibility]. */
    fun setViewVisibility(visibility: Int, view: View?) {
        view?.visibility = visibility
    }

    /** Stops the video and lets the player go. */
    fun stopPlayback() {
        release()
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        if (hideControlUi && view != null && view !== mThumbImageViewLayout) {
            super.setViewShowState(view, View.GONE)
            return
        }
        super.setViewShowState(view, visibility)
    }
}
