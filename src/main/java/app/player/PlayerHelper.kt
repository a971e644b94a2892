package app.player

import android.content.Context
import com.shuyu.gsyvideoplayer.GSYVideoManager

/** The detail pages' video playback (the GSY player's shared manager). */
object PlayerHelper {
    /** Pauses whatever video is playing. */
    fun stop() {
        GSYVideoManager.onPause()
    }

    /** Releases every video player, so nothing keeps playing after the page hides. */
    @Suppress("UNUSED_PARAMETER")
    fun release(context: Context) {
        GSYVideoManager.releaseAllVideos()
    }
}
