package app.lime.audience

import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Views and playback controls a player hands to its host.
 */
interface PlayerOverlay {
    fun getContainer(): FrameLayout
    fun getCover(): ImageView
    fun getAvatarView(): ImageView
    fun isFullScreen(): Boolean
    var muted: Boolean

    /** The mic is muted: the volume reset leaves a muted seat's cover (level 2) as it is. */
    fun isPlaying(): Boolean = muted
    fun release()
}
