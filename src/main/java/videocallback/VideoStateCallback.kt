package videocallback

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * The GSY player's callbacks as the detail screens take them: onStarted when the video starts
 * preparing, onReleased when the player lets it go (after an error or when playback completes);
 * the rest are GSYSampleCallBack's.
 */
open class VideoStateCallback : GSYSampleCallBack() {
    open fun onStarted(vararg objects: Any?) {}

    open fun onReleased(vararg objects: Any?) {}

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
        onStarted(*objects)
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        onReleased(*objects)
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        super.onComplete(url, *objects)
        onReleased(*objects)
    }
}
