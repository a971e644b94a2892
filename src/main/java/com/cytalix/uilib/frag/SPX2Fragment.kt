/*
 * Shows one video item: a cover image, anchor details, a like counter and a follow button over a
 * video view that plays the URL from the "VideoShowData" argument. initViews fills the views from
 * that argument, and the lifecycle callbacks drive playback through the play button: onResume and
 * onSupportVisible click it, while onPause, onSupportInvisible and onDestroyView stop playback.
 * Like and follow taps go through EventsViewModel.launchRequest, and like results come back
 * through stringResult into onLikeResult. Follow changes arrive as EventBus messages, and
 * currentVideo is the state that every handler reads and that the like and follow paths change in
 * place.
 */
package com.cytalix.uilib.frag

import app.loading.IgnoreErrorAction
import com.cytalix.uselib.net.PP_NetManager
import app.analytics.EventTracker2
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.callbacks.AddPlayCountCoroutine
import app.callbacks.EditCoverObserver
import app.callbacks.EmptyStringConsumer
import app.callbacks.SpxReadyCallback
import app.callbacks.TopDataObserver
import app.chat.ActionLambda
import app.chat.BlockTipLambda
import app.chat.PopupResultLambda
import com.devbrackets.android.exomedia.core.video.scale.ScaleType
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentSpx2Binding
import com.cytalix.uilib.dialog.VideoLikeDialog
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.chat.ChatFragmentFactory
import logging.Logger
import app.loading.HttpRequestDelegate
import com.cytalix.uselib.bianjava.RequestRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.loadImage
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel3.CancelLikeVideoSuspend
import app.viewmodel3.EventsViewModel
import app.viewmodel3.FollowSuccessLambda
import app.viewmodel3.likeVideoShowCoroutine

class SPX2Fragment : TopVMFragment<BaseViewModel, FragmentSpx2Binding>() {

    /**
     * Set once in initViews from the fragment arguments; null when the argument is absent, in
     * which case most handlers do nothing or fall back to anchor id 0.
     */
    var currentVideo: PP_VideoShowData? = null

    /**
     * Created on first use only, so no request delegate exists until a video actually starts
     * playing.
     */
    private val scopeLazy = lazy {
        HttpRequestDelegate(lifecycleScope)
    }

    // 标记视频是否已经准备好播放
    var videoReady = false

    /**
     * Every view listed here is routed to onViewClick; a view left out of this list gets no click
     * handling.
     */
    override fun getClickViews(): List<View> = listOf(
        viewBinding.ivPlay, viewBinding.layout, viewBinding.rlCall, viewBinding.tvLike, viewBinding.followView,
        viewBinding.ivAvatar, viewBinding.tvGoMsg
    )

    override fun initViews() = viewBinding.initViews()

    /**
     * Dispatches on the clicked view's identity, so each branch handles exactly one of the views
     * returned by getClickViews.
     */
    override fun onViewClick(view: View) {
        when (view) {
            // onResume and onSupportVisible also reach this branch through performClick, so a tap
            // while the video is already playing is deliberately ignored.
            viewBinding.ivPlay -> if (viewBinding.videoView.isPlaying) {
                // 播放时候再次play 不处理
            } else {
                viewBinding.ivPlay.setGone()
                // 视频已准备好，直接播放
                if (videoReady) {
                    startPlayback()
                } else {
                    // The video is not prepared yet, so only the loading view is shown and
                    // playback waits until videoReady is true.
                    viewBinding.loadingView.setVisible()
                }
            }
            viewBinding.layout -> {
                EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
            }
            viewBinding.rlCall ->
                startActRootFragmentWithoutHide(
                    RequestCallFragment().apply {
                        val args = Bundle()
                        // With no current video the call screen receives anchor id 0.
                        args.putInt("AnchorId", currentVideo?.anchorAccountId ?: 0)
                        args.putString("From", "video-show")
                        arguments = args
                    }
                )
            viewBinding.tvLike -> {
                val data = currentVideo
                if (data != null) {
                    // 已点赞则取消点赞
                    if (data.isLiked) {
                        // Both like branches cast viewModel2, which only works because
                        // createViewModel returns an EventsViewModel.
                        val viewModel = viewModel2 as EventsViewModel
                        viewModel.launchRequest(
                            { CancelLikeVideoSuspend(data.videoId)() }, BlockTipLambda(viewModel, 2), IgnoreErrorAction, true, true
                        )
                    } else {
                        val viewModel = viewModel2 as EventsViewModel
                        viewModel.launchRequest(
                            { likeVideoShowCoroutine(data.videoId) }, ActionLambda(viewModel, 2), IgnoreErrorAction, true, true
                        )
                    }
                }
            }
            viewBinding.followView -> {
                val viewModel = viewModel2 as EventsViewModel
                // Falls back to 0 when there is no video, so the follow request is still sent.
                val anchorId = currentVideo?.anchorAccountId ?: 0
                EventTracker2.track("follow")
                viewModel.launchRequest(
                    { PP_NetManager.getApi().follow(anchorId = anchorId) },
                    FollowSuccessLambda(viewModel, anchorId),
                    PopupResultLambda(viewModel, 2),
                    true,
                    true
                )
                EventTracker2.trackFollowSuccess("video-show", null)
            }
            viewBinding.ivAvatar -> {
                // The chat target carries only the account id; the tvGoMsg branch below passes
                // avatar, name and display id as well.
                startActRootFragment(ChatFragmentFactory.create(PP_PersonData().also {
                    it.accountId = currentVideo?.anchorAccountId ?: 0
                }))
            }
            viewBinding.tvGoMsg -> {
                // Does nothing without a current video; a null name becomes an empty string.
                currentVideo?.let {
                    val data = PP_PersonData()
                    data.accountId = it.anchorAccountId
                    data.displayAccountId = it.anchorDisplayAccountId
                    data.avatar = it.avartar
                    data.name = it.name ?: ""
                    val args = Bundle().apply {
                        val chatParam = MessageChatEnterParams(data)
                        putSerializable("COMMON_PARAMS", chatParam)
                    }
                    val frag = MessageChatFragment().apply { arguments = args }
                    startActRootFragment(frag)
                }
            }
        }
    }

    private fun FragmentSpx2Binding.initViews() {
        // A missing or differently typed argument leaves currentVideo null, and the anchor fields
        // below are then left unfilled.
        currentVideo = arguments?.getSerializable("VideoShowData") as PP_VideoShowData?
        Logger.log("预加载的主播的名字=" + currentVideo?.name + "--视频地址=" + currentVideo?.video)
        ivVideoCover.loadImageWithOptions(
            currentVideo?.thumb,
            errorResId = R.drawable.ic_default_video
        )
        // The follow button starts visible and is hidden only for anchors already followed;
        // onEvent can show it again later.
        currentVideo?.let {
            tvName.text = it.name
            ivAvatar.loadImage(it.avartar)
            tvLike.isSelected = it.isLiked
            tvLike.text = "${it.likes}"
            viewLinestatus.setLine(it.lineStatus)
            if (it.isFollowed) {
                followView.setGone()
            }
        }

        // With no video URL no media is set, and stopPlayback later returns early for the same
        // case.
        currentVideo?.video?.let { videoView.setMedia(Uri.parse(it)) }
        videoView.setRepeatMode(2)
        videoView.setScaleType(ScaleType.CENTER_CROP)
        // Release is kept under manual control so onDestroyView can stop playback before it calls
        // release itself.
        videoView.setReleaseOnDetachFromWindow(false)
        videoView.setOnPreparedListener(
            SpxReadyCallback(this@SPX2Fragment, this)
        )
    }

    /**
     * Playback is stopped before the view is released, and both happen before super so viewBinding
     * is still usable.
     */
    override fun onDestroyView() {
        Logger.log(" onDestroyView==" + currentVideo?.name)
        // 先停止播放
        stopPlayback()
        // 最后销毁视频控件
        viewBinding.videoView.release()
        super.onDestroyView()
    }

    /**
     * Runs on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        val data = currentVideo
        when (event.what) {
            "EVENT_Follow_CHANGE" -> {
                if (data == null) return
                // Assumes this event's payload is always a FollowChange; the change only applies
                // when its account matches the current anchor.
                val change = event.payload as FollowChange
                if (change.accountId == data.anchorAccountId) {
                    data.isFollowed = change.isFollowed
                    if (data.isFollowed) {
                        viewBinding.followView.setGone()
                    } else {
                        viewBinding.followView.setVisible()
                    }
                }
            }
        }
    }

    /**
     * Stops playback on every pause, and onResume restarts it by clicking the play button.
     */
    override fun onPause() {
        Logger.log("onPause主播的名字=" + currentVideo?.name + "--视频地址=" + currentVideo?.video)
        super.onPause()
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume主播的名字=" + currentVideo?.name + "--视频地址=" + currentVideo?.video)
        viewBinding.ivPlay.performClick()
    }

    override fun onSupportInvisible() {
        Logger.log(" onSupportInvisible主播的名字=" + currentVideo?.name + "--视频地址=" + currentVideo?.video)
        super.onSupportInvisible()
        stopPlayback()
    }

    override fun onSupportVisible() {
        Logger.log("onSupportVisible主播的名字=" + currentVideo?.name + "--视频地址=" + currentVideo?.video)
        super.onSupportVisible()
        // Only starts playback when the fragment is also resumed, so becoming visible while paused
        // does not play.
        if (isResumed) {
            viewBinding.ivPlay.performClick()
        }
    }

    /**
     * Like results reach onLikeResult through stringResult.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel2 as EventsViewModel).boolResult.observe(this, TopDataObserver(this, 1))
        (viewModel2 as EventsViewModel).stringResult.observe(this) { onLikeResult(it) }
        (viewModel2 as EventsViewModel).messageResult.observe(this, EditCoverObserver(this, 1))
    }

    /**
     * The concrete EventsViewModel type is what the casts of viewModel2 elsewhere rely on.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this)[EventsViewModel::class.java]

    /**
     * 开始播放视频
     */
    fun startPlayback() {
        viewBinding.ivVideoCover.setGone()
        viewBinding.ivPlay.setGone()
        viewBinding.loadingView.setGone()
        // Play counting below is requested on every start, so pausing and playing again counts
        // again.
        viewBinding.videoView.start()

        currentVideo?.let {
            if (it.video != null) {
                scopeLazy.value.request(
                    { AddPlayCountCoroutine(this@SPX2Fragment).run() as RequestRsp<String> },
                    EmptyStringConsumer
                )
            }
        }
    }

    /**
     * 停止播放视频
     */
    private fun stopPlayback() {
        // 1. 检查当前视频数据是否存在
        if (currentVideo?.video.isNullOrEmpty()) return

        // 2. 如果视频正在播放，则暂停
        if (viewBinding.videoView.isPlaying) {
            // Pauses only when playing; the cover and play button below are shown in both cases,
            // so the paused frame is hidden behind the cover.
            viewBinding.videoView.pause(false)
        }
        // 3. 执行UI更新操作
        viewBinding.ivPlay.setVisible()
        viewBinding.ivVideoCover.setVisible()
        viewBinding.loadingView.setGone()
    }

    /**
     * Holds the fragment and hides the follow button each time it is invoked.
     */
    class FollowViewShower(private val fragment: SPX2Fragment) : () -> Unit {
        override fun invoke() {
            fragment.viewBinding.followView.setGone()
        }

    }

    /**
     * Only success is handled; a failed result leaves the counter and the like state unchanged.
     */
    private fun onLikeResult(result: RequestResult<String>) {
        if (result.success) {
            val item = currentVideo
            item?.let {
                item.isLiked = true
                // Counts locally without refetching, for example 7 likes become 8, and the updated
                // item is posted so other listeners of "EVENT_SPX_CHANGE" can sync.
                item.likes += 1
                viewBinding.tvLike.text = "${item.likes}"
                viewBinding.tvLike.isSelected = item.isLiked
                EventBusHelper.post(EventMessage("EVENT_SPX_CHANGE", item))
                VideoLikeDialog(_mActivity, item).show()
            }
        }
    }
}
