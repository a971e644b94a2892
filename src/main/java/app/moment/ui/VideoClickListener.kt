/*
 * A tap on a playing video logs `click_video_view` and opens it fullscreen using the adapter's
 * context. A tap on any other state starts playback.
 */
package app.moment.ui

import android.view.View
import com.dradabex.moment_lib.databinding.ItemMyMomentBinding
import app.analytics.EventTracker2

/**
 * 视频播放点击监听
 */
internal class VideoClickListener(
    private val binding: ItemMyMomentBinding,
    private val momentListAdapter: MomentListAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only a video already in a playing state goes fullscreen. The first tap just starts it.
        if (binding.video.isInPlayingState()) {
            EventTracker2.trackEvent("click_video_view", null)
            binding.video.startWindowFullscreen(momentListAdapter.context, false, true)
        } else {
            binding.video.startPlayLogic()
        }
    }
}
