package od

import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.lang.reflect.Proxy

/**
 * How one video plays in a GSY player: its url, cover, looping, start point, sound and the two
 * callbacks that hear the player's events. [attachTo] applies it to a player (through
 * GSYVideoOptionBuilder) and starts it when [autoPlay].
 */
class VideoPlayerConfig {
    /** The cover stays over the video while it is paused. */
    var showCover = true

    /** Playback starts as soon as the config is attached. */
    var autoPlay = false

    var videoUrl: String? = null

    /** The url the video is known by (its play tag), e.g. the same url before any caching. */
    var originalUrl: String? = null

    /** Shown over the player before the video starts. */
    var coverView: View? = null

    var loop = false

    /** The progress bar and touch seeking are offered. */
    var showProgress = true

    var keepScreenOn = false

    /** Where playback starts, in milliseconds; 0 is the beginning. */
    var startPosition = 0

    var muted = false

    /** The item's position in its list. */
    var position = 0

    /** Hears the player's events first (the list's play state). */
    var stateCallback: VideoAllCallBack? = null

    /** Hears the player's events after stateCallback (the page's own actions). */
    var actionCallback: VideoAllCallBack? = null

    fun attachTo(player: StandardGSYVideoPlayer) {
        val builder = GSYVideoOptionBuilder()
            .setUrl(videoUrl)
            .setPlayTag(originalUrl ?: videoUrl ?: "")
            .setPlayPosition(position)
            .setLooping(loop)
            .setIsTouchWiget(showProgress)
            .setThumbPlay(true)
            .setVideoAllCallBack(bothCallbacks())
        if (startPosition > 0) builder.setSeekOnStart(startPosition.toLong())
        coverView?.let { builder.setThumbImageView(it) }
        builder.build(player)
        player.setShowPauseCover(showCover)
        player.keepScreenOn = keepScreenOn
        GSYVideoManager.instance().isNeedMute = muted
        if (autoPlay) player.startPlayLogic()
    }

    /** One callback that hands every event to stateCallback, then to actionCallback. */
    private fun bothCallbacks(): VideoAllCallBack {
        val targets = listOfNotNull(stateCallback, actionCallback)
        return Proxy.newProxyInstance(
            VideoAllCallBack::class.java.classLoader, arrayOf(VideoAllCallBack::class.java)
        ) { _, method, args ->
            targets.forEach { method.invoke(it, *(args ?: emptyArray())) }
            null
        } as VideoAllCallBack
    }
}
