/*
 * Adds non-null video data, plus calls to update or show it.
 */
package app.live.ui2

import com.cytalix.uselib.bianjava.video.LiMeVideoData

interface VideoView2 : BaseLiveView {
    fun updateVideoData(data: LiMeVideoData)

    fun showVideo(data: LiMeVideoData, clear: Boolean)

    val videoData: LiMeVideoData
}
