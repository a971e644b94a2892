// Stand-in for ExoMedia's VideoView (the ExoMedia library is not served), over the platform VideoView.
package com.devbrackets.android.exomedia.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.devbrackets.android.exomedia.core.video.scale.ScaleType

open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.VideoView(context, attrs) {

    /** Repeat mode as ExoMedia's player counts it: 0 off, 1 one, 2 all; any non-zero loops. */
    private var loopMode: Int = 0
    private var fillType: ScaleType = ScaleType.FIT_CENTER
    private var releaseOnDetach = true
    private var preparedListener: app.loading.LoadingStateListener? = null

    init {
        super.setOnPreparedListener { player ->
            player.isLooping = loopMode != 0
            preparedListener?.onReady()
        }
    }

    fun setMedia(uri: Uri?) {
        setVideoURI(uri)
    }

    fun setRepeatMode(mode: Int) {
        loopMode = mode
    }

    fun setScaleType(type: ScaleType) {
        fillType = type
    }

    fun setReleaseOnDetachFromWindow(release: Boolean) {
        releaseOnDetach = release
    }

    /** Told once the media is ready to play. */
    fun setOnPreparedListener(listener: app.loading.LoadingStateListener?) {
        preparedListener = listener
    }

    fun pause(transientFocusLoss: Boolean) {
        pause()
    }

    /** Stops playback and frees the player. */
    fun release() {
        stopPlayback()
    }

    override fun onDetachedFromWindow() {
        if (releaseOnDetach) release()
        super.onDetachedFromWindow()
    }
}
