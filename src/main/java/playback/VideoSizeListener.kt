/*
 * Declares one callback that is handed the new video size value.
 */
package playback

import androidx.media3.common.x_2

interface VideoSizeListener {
    fun onVideoSizeChanged(videoSize: x_2)
}
