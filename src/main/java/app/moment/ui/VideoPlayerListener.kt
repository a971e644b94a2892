/*
 * Keeps shared app-wide audio state in step with the short video. It toggles `AudioController`'s
 * video-playing flag, writes `PlaybackState.state` (4 on resume and fullscreen exit, 0 on pause),
 * and mutes or unmutes remote audio on two RTC engines. Start and pause are paired: start unmutes
 * and sets the flag, while pause clears the flag and mutes.
 */
package app.moment.ui

import com.dradabex.moment_lib.databinding.ItemMyMomentBinding
import app.player.PlayerCallbackBase
import app.audio.AudioController
import logging.Logger
import app.lime.RtcVideoDelegate
import app.playback.PlaybackState
import app.rtc.DefaultRtcHandler

/**
 * 短视频播放器回调
 */
internal class VideoPlayerListener(
    private val binding: ItemMyMomentBinding
) : PlayerCallbackBase() {
    override fun onPlayStart(url: String, vararg objects: Any?) {
        AudioController.getInstance().setVideoPlaying(true)
        // Both engines are nullable, and the safe calls skip whichever one is absent.
        RtcVideoDelegate.instance.engine?.muteAllRemoteAudioStreams(false)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(false)
    }

    override fun onPlayResume(url: String, vararg objects: Any?) {
        PlaybackState.state = 4
        // While fullscreen, resume updates the state but leaves the playing flag untouched.
        if (!binding.video.isFullscreen) {
            AudioController.getInstance().setVideoPlaying(true)
        }
    }

    override fun onPlayPause(url: String, vararg objects: Any?) {
        AudioController.getInstance().setVideoPlaying(false)
        PlaybackState.state = 0
        // Pause mutes remote audio on both engines, undoing the unmute done in `onPlayStart`.
        RtcVideoDelegate.instance.engine?.muteAllRemoteAudioStreams(true)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(true)
    }

    override fun onExitFullscreen(vararg objects: Any?) {
        Logger.info("-----点击视频 -》退出全屏")
        PlaybackState.state = 4
        binding.video.exitFullScreen()
    }
}
