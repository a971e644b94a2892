/*
 * Shows the ticket screen for a paid video room and handles buying the ticket. initData fills the
 * cover, host, gift price, member count and goal from the "LiMeVideoData" argument, restores the
 * per-user mystery switch and starts a join check for the room. Tapping join starts the ticket
 * purchase when the user's coins cover the premium gift price, and otherwise opens a recharge
 * dialog. observeViewModel handles the purchase and join-check results and keeps the follow button
 * in step with the host's follow state. The event handler posts the payment-success event when
 * this room stops being premium.
 */
package com.quadaria.lime_lib.frag

import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.SizeUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.FragmentVideoTicketBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import app.ui.dialog.DialogHost
import dialogs.DialogArgs
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.usecase.block.FollowUserCase
import glideoptions.BitmapTransform
import app.ui.loadImage
import image.loadImg
import jm.Tips
import app.lime.LiMeVideoDelegate
import app.live.ui.VideoTicketSwitchListener
import app.live.CheckRoomJoinCoroutine
import app.live.ClickTranslateCallback
import app.live.LiMeVideoViewModel
import app.live.RoomEntityLambda
import app.live.TranslateDanmuCallback
import app.live.VideoBuyTicketCoroutine
import app.live.VideoDataLambda
import app.base.model.RequestResult
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.GiftConfigLookup
import app.download.ToastUtil

class LiMeVideoTicketFragment : TopVMFragment<LiMeVideoViewModel, FragmentVideoTicketBinding>() {
    /**
     * Stays null when the argument is missing, in which case requests fall back to roomId 0 and
     * the price counts as 0.
     */
    var videoData: LiMeVideoData? = null
    /**
     * Created on the first tap that lacks coins and reused on later taps.
     */
    var ticketDialog: DialogHost? = null
    /**
     * Read from preferences in initData and passed to the ticket purchase as its mystery flag.
     */
    var mysteryEnabled: Boolean = false

    override fun getClickViews(): List<View> {
        return listOf(
            binding.fvtTvJoin,
            binding.ivBack,
            binding.tvFollow
        )
    }

    override fun initData() {
        val binding: FragmentVideoTicketBinding = binding
        // Without this argument the views keep their layout defaults and the block below is
        // skipped.
        videoData = arguments?.getSerializable("LiMeVideoData") as LiMeVideoData?
        videoData?.let {
            binding.fvtIvBackground.loadImg(
                it.roomCover,
                180,
                216,
                transformation = BitmapTransform(0),
                configure = { dontAnimate() }
            )
            binding.fvtIvHead.loadImage(it.hostAvatar)
            binding.fvtTvName.text = it.hostName
            binding.fvtIvGift.loadImg(it.premiumGiftUrl)
            binding.fvtTvCoin.text = it.premiumGiftPrice.toString()
            binding.fvtTvPeople.text = it.realMemberCount.toString()
            binding.fvtTvTips.text = it.roomGoal?.goalDesc ?: ""
        }

        // The mystery switch is stored per user
        mysteryEnabled = SPUtils.getInstance("").getBoolean(
            "${UserSession.accountId()}isMastery", false
        )
        val enabled = mysteryEnabled
        // Set before the listener is attached, so restoring the saved state does not count as a
        // toggle and call onSwitchToggled.
        binding.cbMystery.isChecked = enabled
        binding.cbMystery.setOnCheckedChangeListener(VideoTicketSwitchListener(this))

        EventBusHelper.post(EventMessage("EVENT_JOIN_AGORA_CHANNEL_SUCCESS"))
        // Hidden until the join-check observer finds the host is not followed.
        binding.tvFollow.visibility = View.GONE

        mViewModel.launch(
            coroutine = CheckRoomJoinCoroutine(videoData?.roomId ?: 0, null),
            onSuccess = TranslateDanmuCallback(mViewModel, 0),
            onFailure = ClickTranslateCallback(mViewModel, 0),
            showProgress = true,
            isFormat = true
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventMessage) {
        // Continues only for a premium-switch message that has a positive roomId matching this
        // room's roomId and that reports the room as no longer premium.
        if (event.what != "EVENT_LIVE_ROOM_PREMIUM_SWITCH") return
        val customMessage = event.payload as CustomMessage? ?: return
        if (customMessage.roomId <= 0) return
        val currentVideoData = videoData ?: return
        if (customMessage.roomId != currentVideoData.roomId || customMessage.isPremiumRoom) return
        EventBusHelper.post(EventMessage("EVENT_PAYMENT_TICKET_SUCCESS"))
    }

    override fun onClick(view: View) {
        when (view) {
            binding.fvtTvJoin -> {
                val currentUser = UserSession.currentUser()
                // A missing user counts as 0 coins, so the join tap then opens the dialog unless
                // the price is also 0.
                val coins = currentUser?.coins ?: 0
                val premiumGiftPrice = videoData?.premiumGiftPrice ?: 0
                // Example: coins 500 with price 300 starts the purchase, while coins 200 with the
                // same price opens the dialog.
                if (coins >= premiumGiftPrice) {
                    mViewModel.launch(
                        coroutine = VideoBuyTicketCoroutine(videoData?.roomId ?: 0, null, mysteryEnabled),
                        onSuccess = VideoDataLambda(mViewModel, 0),
                        onFailure = RoomEntityLambda(mViewModel, 0)
                    )
                } else {
                    // Uses availableCoins rather than the coins checked above, so the shortage is
                    // clamped at 0. Example: price 300 with 120 available gives 180.
                    val shortage = (premiumGiftPrice - UserSession.availableCoins()).coerceAtLeast(0)
                    // Tickets priced 600 or more pass no shortage amount
                    val recommendLimit = if (premiumGiftPrice >= 600) 0 else shortage
                    // The dialog keeps the limit it was created with, and showStatusWithDefaults
                    // passes the current limit each time it is shown.
                    if (ticketDialog == null) {
                        ticketDialog = DialogArgs.create(_mActivity, "live", recommendLimit)
                    }
                    LiMeDelegate.getDialogManager().showDialog(ticketDialog?.dialog, true)
                    ticketDialog?.showStatusWithDefaults(limit = recommendLimit)
                }
            }

            binding.ivBack -> {
                EventBusHelper.post(EventMessage("EVENT_TICKET_BACK"))
            }

            binding.tvFollow -> {
                val currentVideoData = videoData ?: return
                FollowUserCase.followAction(
                    FollowChange(currentVideoData.hostAccountId, true),
                    apiOnly = true,
                    isMixFriend = false
                )
            }
        }
    }

    /**
     * The total margin is the given margin plus SizeUtils.dp2px(94f). The params are reassigned so the new
     * margin takes effect.
     */
    override fun applyBottomMargin(bottomMargin: Int) {
        val binding: FragmentVideoTicketBinding = binding
        (binding.fvtTvJoin.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { this.bottomMargin = bottomMargin + SizeUtils.dp2px(94f) }
            .also { binding.fvtTvJoin.layoutParams = it }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On success the price is deducted locally, a premium gift is flagged as pending, payment
        // success is posted and the gift send is tracked if its config is found. Error code -5
        // shows the room-closed tip and leaves the screen, and any other failure shows the server
        // message if one is present.
        mViewModel.videoDataLiveData.observe(this) { result: RequestResult<*> ->
            if (result.success) {
                UserSession.deductCoins(videoData?.premiumGiftPrice ?: 0)
                LiMeVideoDelegate.premiumGiftPending = true
                EventBusHelper.post(EventMessage("EVENT_PAYMENT_TICKET_SUCCESS"))
                videoData?.let {
                    GiftConfigLookup.findVideoChatGift(it.premiumGiftId)?.let { gift ->
                        EventTracker2.trackSendGiftSuccess(
                            data = gift,
                            hasActivity = false,
                            type = "premium",
                            isPremiumRoom = true,
                            isStealth = false
                        )
                    }
                }
            } else if (result.errorCode == -5) {
                ToastUtil.show(Tips.room_close)
                EventBusHelper.post(EventMessage("EVENT_TICKET_BACK"))
            } else {
                result.message?.let { msg -> ToastUtil.show(msg) }
            }
        }
        mViewModel.roomJoinLiveData.observe(this) { result: RequestResult<*> ->
            if (result.success) {
                // A missing result payload counts as not followed, so the follow button is then
                // shown.
                val followed = (result.data as CheckRoomJoinEnable?)?.let(CheckRoomJoinEnable::isHostFollowed) ?: false
                binding.tvFollow.visibility =
                    if (!followed) View.VISIBLE else View.GONE
            }
        }
        // Follow changes for other accounts are ignored, and a change for this host overrides what
        // the join check decided.
        FollowUserCase.eventBus.collectFollowChange(viewLifecycleOwner) { followChange ->
            if (followChange.accountId == videoData?.hostAccountId) {
                binding.tvFollow.visibility =
                    if (followChange.isFollowed) View.GONE else View.VISIBLE
            }
        }
    }

    override fun createViewModel(): LiMeVideoViewModel =
        ViewModelProvider(this)[LiMeVideoViewModel::class.java]

    /**
     * The mystery switch was flipped: the new state (the opposite of mysteryEnabled, which is
     * updated after this) is stored for the user, where initData reads it back.
     */
    fun onSwitchToggled() {
        // Writes the negation of the current field under the same per-user key that initData
        // reads.
        SPUtils.getInstance("").put("${UserSession.accountId()}isMastery", !mysteryEnabled)
    }
}
