/*
 * Shows one video-show item either as a still picture or as a video the user starts by hand,
 * chosen in initView by whether the item's video URL is empty. Tapping the play icon hides it and
 * then either starts playback through startVideo or shows the loading view, depending on
 * playRequested. startVideo hides every overlay and reports a play count. pauseVideo restores the
 * cover and play icon, and onPause, onSupportInvisible and onDestroyView each call it.
 */
package com.cytalix.uilib.frag

import android.net.Uri
import android.view.View
import event.bus.EventBusHelper
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import com.cytalix.uselib.net.PP_NetManager
import app.callbacks.EmptyStringAction
import app.callbacks.LoadingCallback
import app.callbacks.ViewClickAction
import com.blankj.utilcode.util.LogUtils
import com.cytalix.uilib.databinding.FragmentSpxBinding
import com.cytalix.uselib.bianjava.PP_VideoShowData
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.loading.HttpRequestDelegate
import com.devbrackets.android.exomedia.core.video.scale.ScaleType as VideoScaleType
import app.ui.gone
import app.ui.loadImageWithOptions
import app.ui.visible

class SPXFragment : BaseBindingFragment<FragmentSpxBinding>() {

    /**
     * Read from the "VideoShowData" argument in initView. When the argument is missing it is null,
     * and initView then takes the picture-only branch.
     */
    var videoShowData: PP_VideoShowData? = null
    /**
     * Checked on each play-icon tap: true starts the video at once, while false only shows the
     * loading view.
     */
    var playRequested = false
    private val requestDelegate by lazy { HttpRequestDelegate(lifecycleScope) }

    override fun getClickViews(): List<View> {
        return listOf(requireBinding().ivPlay, requireBinding().layout)
    }

    override fun initView() {
        videoShowData = arguments?.getSerializable("VideoShowData") as PP_VideoShowData?
        LogUtils.d("视频show数据：${videoShowData}")

        requireBinding().ivPic.setOnClickListener(ViewClickAction(this, 0))

        // A null item, a null video and an empty string all count as having no video here.
        if (videoShowData?.video.isNullOrEmpty()) {
            //没视频--直接显示图
            requireBinding().videoView.gone()
            requireBinding().ivPlay.gone()
            requireBinding().ivVideoCover.gone()
            requireBinding().ivPic.loadImageWithOptions(videoShowData?.thumb, crossFade = false)
        } else {
            //有视频-手动播
            requireBinding().ivPic.gone()
            requireBinding().ivVideoCover.loadImageWithOptions(videoShowData?.thumb, crossFade = false)
            requireBinding().videoView.setMedia(Uri.parse(videoShowData?.video))
            // repeat all
            requireBinding().videoView.setRepeatMode(2)
            requireBinding().videoView.setScaleType(VideoScaleType.CENTER_CROP)
            requireBinding().videoView.setOnPreparedListener(LoadingCallback(this))
        }
    }

    override fun onViewClick(view: View) {
        if (view == requireBinding().ivPlay) {
            requireBinding().ivPlay.gone()
            if (playRequested) {
                startVideo()
            } else {
                requireBinding().loadingView.visible()
            }
        } else if (view == requireBinding().layout) {
            EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
        }
    }

    override fun onDestroyView() {
        // Pausing first puts the cover and play icon back, and the player is released before the
        // base class teardown runs.
        pauseVideo()
        requireBinding().videoView.release()
        super.onDestroyView()

    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
        // Resets the picture to a scale of 1 so it is not left zoomed when the page is shown
        // again.
        requireBinding().ivPic.setScale(1f)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        pauseVideo()
    }

    fun startVideo() {
        requireBinding().ivPic.gone()
        requireBinding().ivVideoCover.gone()
        requireBinding().ivPlay.gone()
        requireBinding().loadingView.gone()
        requireBinding().videoView.start()
        if (videoShowData?.video != null) {
            // Runs on every start, including a restart after a pause, so each start is counted.
            // The id falls back to 0 when the item or its videoId is null.
            requestDelegate.request({ PP_NetManager.getApi().addVideoShowPlayCount(videoShowId = videoShowData?.videoId ?: 0) }, EmptyStringAction)
        }
    }

    fun pauseVideo() {
        if (!videoShowData?.video.isNullOrEmpty()) {
            // Pause is skipped when nothing is playing, but the overlays are still restored, so a
            // paused video and a never-started video look the same.
            if (requireBinding().videoView.isPlaying) {
                requireBinding().videoView.pause(false)
            }
            requireBinding().ivPlay.visible()
            requireBinding().ivVideoCover.visible()
            requireBinding().loadingView.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Events are not handled by this fragment.
    }
}
