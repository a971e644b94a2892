package app.moment.ui

import app.analytics.EventTracker2
import app.lime.RtcVideoDelegate
import app.rtc.DefaultRtcHandler
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import media.VideoPlayManager
import playback.PlaybackState

/**
 * The list row's video callbacks, as the details screen's VideoPlayerCallback: while a moment's
 * video plays the remote RTC audio is unmuted, and muted again when it ends.
 */
class MomentVideoCallback(val binding: ItemMyMomentBinding) : GSYSampleCallBack() {

    override fun onClickResume(url: String, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(true)
        RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(false)
    }

    override fun onClickStop(url: String, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(true)
        PlaybackState.mode = 4
    }

    override fun onAutoComplete(url: String, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        VideoPlayManager.getInstance().setMediaActive(false)
        EventTracker2.trackEvent("click_video_view", null)
        PlaybackState.mode = 0
        RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(true)
        DefaultRtcHandler.DEFAULT.engine?.muteAllRemoteAudioStreams(true)
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        // Leaving full screen counts as paused, as in the details screen.
        PlaybackState.mode = 4
    }
}
