/*
 * Holds player options as plain fields that screens set one by one; build then copies them all
 * into a fresh GSYVideoOptionBuilder and applies it to the given player. Fields changed after
 * build have no effect until build is called again.
 */
package videooption

import android.view.View
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import videocallback.VideoStateCallback

/** GSYVideoOptionBuilder with its options as properties, as the detail screens set them. */
class VideoOptionBuilder {
    var touchGestureEnabled = true
    var url: String? = null
    var cacheWhilePlaying = false
    /** The play tag: which video the player holds. */
    var videoKey: String? = null
    var rotateViewAuto = true
    /** Where playback starts, in ms. */
    var startPosition: Long = -1
    var lockLand = false
    var showFullAnimation = true
    var thumbView: View? = null
    var playPosition = -22
    var rotateWithSystem = true
    var videoCallback: VideoStateCallback? = null

    /**
     * Called once the fields are set, with the player that should take them.
     */
    fun build(player: GSYBaseVideoPlayer) {
        // A null videoKey becomes an empty tag.
        val builder = GSYVideoOptionBuilder()
            .setIsTouchWiget(touchGestureEnabled)
            .setUrl(url)
            .setCacheWithPlay(cacheWhilePlaying)
            .setPlayTag(videoKey ?: "")
            .setRotateViewAuto(rotateViewAuto)
            .setSeekOnStart(startPosition)
            .setLockLand(lockLand)
            .setShowFullAnimation(showFullAnimation)
            .setPlayPosition(playPosition)
            .setRotateWithSystem(rotateWithSystem)
        // The thumb and the callback are passed only when set, so otherwise the builder keeps its
        // own defaults for them.
        thumbView?.let { builder.setThumbImageView(it) }
        videoCallback?.let { builder.setVideoAllCallBack(it) }
        builder.build(player)
    }
}
