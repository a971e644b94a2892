/*
 * Plays one video page of the viewer. initViews reads the LargeVideo from the arguments, makes a
 * full-size thumbnail view and sets up the bound GSY player through an option builder. Losing the
 * view, pausing and becoming invisible all call stopPlayer. stopPlayer releases the player and
 * posts the quit event, so one visit can post that event more than once, for example on pause and
 * then on view destruction.
 */
package com.cytalix.imlib.frag

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import base.BaseBindingFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.databinding.FragmentLargeVideoBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.ui.loadImageWithOptions
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class LargeVideoFragment : BaseBindingFragment<FragmentLargeVideoBinding>() {

    override fun initViews() {
        val data = arguments?.let {
            val entity = BundleCompat.getParcelable(it, "data", LargeViewerEntity.LargeVideo::class.java)
            val position = it.getInt("position")
            entity
        }

        // If there are no arguments or no parcelable under "data", nothing is built and the player
        // view stays unconfigured.
        if (data != null) {
            val thumbView = ImageView(context).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // FIT_CENTER scales the thumbnail to fit inside the page, letterboxed, so the whole
            // frame shows before playback starts.
            thumbView.loadImageWithOptions(data.thumbPath, size = data.thumbReduce)
            val builder = GSYVideoOptionBuilder()
            builder.setIsTouchWiget(false)
            builder.setUrl(data.videoPath)
            builder.setCacheWithPlay(true)
            // The video URL also serves as the play tag, which names this player to the shared
            // manager.
            builder.setPlayTag(data.videoPath)
            builder.setRotateViewAuto(false)
            builder.setPlayPosition(0)
            builder.setShowFullAnimation(true)
            builder.setNeedLockFull(true)
            builder.setThumbImageView(thumbView)
            // Start and seek positions are both zero, so each visit starts from the beginning, and
            // looping then replays the video until the page is stopped.
            builder.setSeekOnStart(0)
            builder.setLooping(true)
            // A new listener is made for each page, so the shared mute flag is cleared and events
            // are posted from every player built here.
            builder.setVideoAllCallBack(LargeVideoEventListener())
            // build applies all of the settings above to the player in the binding, so no option
            // set after this line has any effect.
            builder.build(requireBinding().videoPlayer)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        stopPlayer()
    }

    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        stopPlayer()
    }

    fun stopPlayer() {
        // Releasing stops and frees this player's playback; the next visit needs initViews to
        // build it again.
        requireBinding().videoPlayer.release()
        // 退出播放页面
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

}
