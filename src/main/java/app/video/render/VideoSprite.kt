package app.video.render

import drawing.DrawParams
import drawing.FrameCache
import entity.VideoItem
import frame.Frame
import kotlin.math.max

/**
 * Represents a video sprite with its configuration.
 */
open class VideoSprite(
    /** The video item associated with this sprite. */
    val videoItem: VideoItem,
) {
    /** Drawing parameters for the video sprite. */
    val drawParams: DrawParams = DrawParams()

    /** Cache of frame holders. */
    val frameCache: FrameCache<FrameHolder>

    /**
     * drawParams is already initialized here, because property initializers run in declaration
     * order.
     */
    init {
        // Initialize the frame cache with the number of the video item's sprites, at least one.
        frameCache = FrameCache<VideoSprite.FrameHolder>(max(1, videoItem.sprites.size))

        // Set default values for drawing parameters.
        this.drawParams.scaleX = 1.0f
        this.drawParams.scaleY = 1.0f
    }

    /**
     * Holds frame data.
     */
    inner class FrameHolder {
        /**
         * Stays null until assigned; each holder keeps a reference to its outer VideoSprite.
         */
        var key: String? = null

        var path: String? = null

        /** The frame data. */
        var frame: Frame? = null
    }
}
