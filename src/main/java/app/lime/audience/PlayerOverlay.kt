package app.lime.audience

import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Views and playback controls a player hands to its host.
 */
interface PlayerOverlay {
    fun getContainer(): FrameLayout
    fun getCover(): ImageView
    fun getPlayIcon(): ImageView
    fun isFullScreen(): Boolean
    fun setMuted(muted: Boolean)
    fun getIsPlaying(): Boolean
    fun release()
}
