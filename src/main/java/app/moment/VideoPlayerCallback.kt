/*
 * Reacts to player events on the moment details video by switching the media-active flag, the
 * shared playback mode and the remote audio of two RTC engines.
 */
package app.moment

import app.analytics.EventTracker2
import app.rtc.DefaultRtcHandler
import com.dradabex.moment_lib.databinding.FragMomentDetailsBinding
import logging.Logger
import media.VideoPlayManager
import playback.PlaybackState
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import app.lime.RtcVideoDelegate

class VideoPlayerCallback(private val binding: FragMomentDetailsBinding) : GSYSampleCallBack() {
    override fun onClickResume(url: String, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(true)
        // Both engines are optional; a null engine skips the call.
        RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(false)
    }

    override fun onClickStop(url: String, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(true)
        // Stop keeps media active and sets mode 4, while completion below sets media inactive and
        // mode 0.
        PlaybackState.mode = 4
    }

    override fun onComplete(url: String, vararg objects: Any?) {
        super.onComplete(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(false)
        EventTracker2.trackEvent("click_video_view", null)
        PlaybackState.mode = 0
        // Completion mutes the remote audio that resume unmuted.
        RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(true)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(true)
    }

    /**
     * Does not call super; it only sets mode 4 and restores the video view after leaving
     * fullscreen.
     */
    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        Logger.debug("-----点击视频 -》退出全屏")
        PlaybackState.mode = 4
        binding.video.resetAfterFullscreen()
    }
}
