/*
 * Shows one video-show item either as a picture or in a GSY video player, chosen in initView by
 * whether the video URL is empty. For a video, initView builds a thumbnail view, configures the
 * player through VideoOptionBuilder and turns on the shared GSYVideoManager mute flag.
 * PlaybackListener keeps that flag on until the start icon is tapped. onPause, onSupportInvisible
 * and onDestroyView all go through stopVideo, which releases the player instead of pausing it.
 */
package com.cytalix.uilib.frag

import app.analytics.EventTracker2
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.callbacks.ActionClickListener
import callbacks.VideoSurfaceClickListener
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentSpxNewBinding
import com.cytalix.uselib.bianjava.PP_VideoShowData
import event.bus.EventMessage
import app.listeners.ViewerActionClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.VideoPlayState
import app.loading.HttpRequestDelegate
import app.ui.gone
import app.ui.loadImageWithOptions
import app.ui.visible
import videocallback.VideoStateCallback
import videooption.VideoOptionBuilder
import com.shuyu.gsyvideoplayer.GSYVideoManager

class SPXNewFragment : BaseBindingFragment<FragmentSpxNewBinding>() {

    var videoShowData: PP_VideoShowData? = null
    private val requestDelegate by lazy { HttpRequestDelegate(lifecycleScope) }

    override fun getClickViews(): List<View> {
        return emptyList()
    }

    override fun initView() {
        videoShowData = arguments?.getSerializable("VideoShowData") as PP_VideoShowData?
        if (videoShowData?.video.isNullOrEmpty()) {
            //没视频--直接显示图
            requireBinding().videoView.release()
            requireBinding().videoView.gone()
            requireBinding().loadingView.gone()
            requireBinding().ivPic.scaleType = ImageView.ScaleType.CENTER_CROP
            requireBinding().ivPic.loadImageWithOptions(
                videoShowData?.thumb,
                placeHolder = R.drawable.icon_details_place_holder,
                crossFade = false,
                loadType = 1
            )
            requireBinding().ivPic.setOnClickListener(ViewerActionClickListener(this, 1))
        } else {
            //有视频
            requireBinding().ivPic.gone()
            requireBinding().videoView.visible()
            // The thumbnail view is built in code and given to the player as thumbView. It uses
            // FIT_CENTER, so the whole image shows, unlike the cropped ivPic.
            val ivTmp = ImageView(context)
            ivTmp.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ivTmp.scaleType =ImageView.ScaleType.FIT_CENTER
            (ivTmp.loadImageWithOptions(videoShowData?.thumb, crossFade = false, loadType = 1))
            val gsyVideoOption = VideoOptionBuilder()
            gsyVideoOption.touchGestureEnabled = false
            gsyVideoOption.url = videoShowData?.video
            gsyVideoOption.cacheWhilePlaying = true
            // The video URL is also used as the cache key, so cached data is kept per URL.
            gsyVideoOption.videoKey = videoShowData?.video
            gsyVideoOption.rotateViewAuto = false
            gsyVideoOption.startPosition = 0
            gsyVideoOption.lockLand = true
            gsyVideoOption.showFullAnimation = false
            gsyVideoOption.thumbView = ivTmp
            gsyVideoOption.playPosition = 0
            gsyVideoOption.rotateWithSystem = true
            gsyVideoOption.videoCallback = PlaybackListener()
            gsyVideoOption.build(requireBinding().videoView)
            // Taps on the player's surface container and on its thumbnail, both looked up by id
            // inside videoView, go to listeners with codes 0 and 1.
            requireBinding().videoView.findViewById<FrameLayout>(R.id.surface_container)
                .setOnClickListener(VideoSurfaceClickListener(this, 0))
            requireBinding().videoView.findViewById<RelativeLayout>(R.id.thumb)
                .setOnClickListener(ActionClickListener(this, 1))

            // Starts muted; onStarted and onPrepared keep it muted until the start icon is tapped,
            // so sound comes on only after the start icon is tapped.
            GSYVideoManager.instance().isNeedMute = true
        }
    }

    /**
     * Each initView creates a new listener, so every newly built player starts with
     * startIconClicked false and plays muted until its own start icon is tapped. isNeedMute lives
     * on the GSYVideoManager singleton, so the flag is shared by all players.
     */
    class PlaybackListener : VideoStateCallback() {
        private var startIconClicked = false

        override fun onStarted(vararg objects: Any?) {
            // Before a tap this gives !false = true, which means muted. After a tap it gives
            // false, so sound stays on whenever playback starts again.
            GSYVideoManager.instance().isNeedMute = !startIconClicked
            super.onStarted(*objects)
        }


        override fun onPrepared(url: String, vararg objects: Any?) {
            super.onPrepared(url, *objects)
            GSYVideoManager.instance().isNeedMute = !startIconClicked
        }

        override fun onAutoComplete(url: String, vararg objects: Any?) {
            super.onAutoComplete(url, *objects)
        }

        /**
         * The flag is set first, so every later onStarted and onPrepared call keeps the sound on.
         * Each tap also resets VideoPlayState.counter to 0 and tracks a click event.
         */
        override fun onClickStartIcon(url: String, vararg objects: Any?) {
            super.onClickStartIcon(url, *objects)
            startIconClicked = true
            GSYVideoManager.instance().isNeedMute = false
            VideoPlayState.counter = 0
            EventTracker2.trackEvent("click_video_view", null)
        }

        /**
         * The body is empty and does not call super, so the base class's release handling does not
         * run.
         */
        override fun onReleased(vararg objects: Any?) {
        }
    }


    override fun onViewClick(view: View) {
        if (view == requireBinding().layout) {

        }
    }

    override fun onDestroyView() {
        // stopVideo acts only on video items, while the release after it runs for every item.
        stopVideo()
        requireBinding().videoView.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopVideo()

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        stopVideo()
    }

    /**
     * Releases the player rather than pausing it. Picture-only items are left untouched, so for
     * them onPause and onSupportInvisible do nothing here.
     */
    fun stopVideo() {
        if (!videoShowData?.video.isNullOrEmpty()) {
            requireBinding().videoView.release()
            requireBinding().loadingView.gone()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Events are not handled by this fragment.
    }
}
