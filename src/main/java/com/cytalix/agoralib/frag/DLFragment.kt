package com.cytalix.agoralib.frag

import android.media.MediaPlayer
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions.UserSession
import app.analytics.EventTracker2
import app.call.PageChangeListener
import app.call.cancelTimerCoroutine
import app.call.reconnectTimerCoroutine
import app.rtc.session.BillingEventSubscriber
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper
import app.rtc.session.gdCallContinuation
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel.call.DLEndFragmentVM
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.FragmentDlBinding
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import app.dialog.DialogStack
import android.view.View
import app.rtc.RtcEventListener
import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The one-to-one call screen. Before the call connects it hosts the screen of the call's kind
 * (outgoing call, incoming hunt call, random match); once connected it shows the two videos, the
 * call time and a pager with the operation page and an empty "pure" page.
 */
class DLFragment : TopVMFragment<DLEndFragmentVM, FragmentDlBinding>() {

    companion object {
        /** The call's RTC channel is joined. */
        private var inRoom = false

        fun isInRoom(): Boolean = inRoom

        /** Closes the hunt window of fragment, hanging up the call it holds. */
        @JvmStatic
        fun closeHuntWindow(fragment: DLFragment) {
            fragment.pendingRemoveWindow = false
            fragment.cancelCall()
        }
    }

    /** Builds the call screen for a call bean: the match of the user's own hunt gets call type 7, a host's hunt 1, a call the user made 0. */
    object CallFragmentFactory {
        fun create(callBean: PP_CallBean): DLFragment = DLFragment().apply {
            arguments = Bundle().apply {
                putSerializable("CallBean", callBean)
                putInt("callType", if (callBean.isUserHunting) 7 else if (callBean.from == "hunting") 1 else 0)
            }
        }
    }

    /** 0 private call, 1 hunt call, 7 random match; other values come from the live room. */
    var callType = 0

    /** The other side of the call, once known. */
    var personData: PP_PersonData? = null

    /** Plays the ringing tone while the call is not connected. */
    var dingPlayer: MediaPlayer? = null

    /** Plays the ring of an offered match. */
    var ringPlayer: MediaPlayer? = null

    /** Counts the call time while the call is connected. */
    var callTimerJob: Job? = null

    val dialogManager: DialogStack by lazy { DialogStack.DialogStackRegistry.getOrCreate("dl") }

    var giftDialog: DLGiftDialog? = null

    /** Seconds the call waits for the connection to come back before it ends. */
    val callTimeoutSeconds = 30

    /** The hunt window is still to be removed once the call starts. */
    var pendingRemoveWindow = false

    private var waitJob: Job? = null

    /** The call got connected: its end shows the end screen. */
    private var connected = false

    /** The other side in the call's channel: its video goes to the big container; its leaving ends the call. */
    private val rtcListener = object : RtcEventListener() {
        override fun createRemoteView(uid: Int) = if (uid == UserSession.accountId()) binding.flContainerSmall else binding.flContainerBig

        // RtcDelegate reports a remote user joining through onError(uid).
        override fun onError(err: Int) = RtcHelper.showVideo(err)

        // RtcDelegate reports a remote user going offline through onRemoteVideoStats(uid).
        override fun onRemoteVideoStats(uid: Int) {
            if (connected) endCall()
        }

        // RtcHelper hands a received chat line, and DLopFragment its own echo (uid 0), through onJoinChannelSuccess.
        override fun onJoinChannelSuccess(uid: Int, elapsed: Int, channel: String) {
            CameraStatusHelper.giftListener?.onGiftResult(uid, channel)
        }
    }

    override fun createViewModel(): DLEndFragmentVM = ViewModelProvider(this)[DLEndFragmentVM::class.java]

    override fun initView() {
        // The server's billing and recharge-reminder pushes reach the call while it is shown.
        BillingEventSubscriber.bindViewModel(viewModel)
        callType = arguments?.getInt("callType", 0) ?: 0
        val priChaData = arguments?.getSerializable("PriChaData") as? PP_EnterPriChaData
        if (priChaData != null) {
            // Entered from a live room: the call is already agreed, so it connects at once.
            CameraStatusHelper.enterPriChaData = priChaData
            startCallConnection()
            return
        }
        val callBean = arguments?.getSerializable("CallBean") as? PP_CallBean
        personData = callBean?.anchor
        val child: Fragment = when (callType) {
            7 -> UserHuntFragment()
            1 -> AnchorHuntFragment()
            else -> UserCallFragment()
        }
        child.arguments = arguments
        childFragmentManager.beginTransaction().replace(R.id.flOperate, child).commitAllowingStateLoss()
        // A hunt comes with its room: its channel is joined at once, so answering and the blur change reach the host.
        if (callType != 0 && (callBean?.roomId ?: 0) > 0) inRoom = RtcHelper.joinChannel(UserSession.accountId(), callBean!!.roomId.toString())
        waitJob = lifecycleScope.launch { cancelTimerCoroutine(this@DLFragment) }
    }

    /** Fills the pager with the operation page and the empty page; reset starts on the first. */
    fun loadContentList(reset: Boolean) {
        binding.vp.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2
            override fun getItem(position: Int): Fragment = if (position == 0) DLopFragment() else DLblankFragment()
        }
        binding.vp.clearOnPageChangeListeners()
        binding.vp.addOnPageChangeListener(PageChangeListener(this))
        if (reset) binding.vp.currentItem = 0
    }

    /** Joins the call's channel, starts the call time and shows the connected call. */
    fun startCallConnection() {
        waitJob?.cancel()
        dingPlayer?.stop()
        val data = CameraStatusHelper.enterPriChaData
        val channelId = data?.roomId?.toString() ?: ""
        connected = true
        if (!inRoom) inRoom = RtcHelper.joinChannel(UserSession.accountId(), channelId)
        RtcHelper.listener = rtcListener
        RtcHelper.setBroadcast(binding.flContainerSmall)
        binding.fdLlDisconnect.setGone()
        binding.flOperate.setGone()
        binding.clGdr.setVisible()
        CameraStatusHelper.callDurationMs = 0L
        callTimerJob?.cancel()
        callTimerJob = lifecycleScope.launch(Dispatchers.Default) { runCallTimer() }
        loadContentList(true)
    }

    /**
     * Adds a second to the call time every second and shows it, until cancelled. Each second is
     * also posted as EVENT_CALL_TIME.
     */
    suspend fun runCallTimer() {
        while (kotlin.coroutines.coroutineContext.isActive) {
            delay(1000L)
            CameraStatusHelper.callDurationMs += 1000L
            val seconds = (CameraStatusHelper.callDurationMs / 1000).toInt()
            withContext(Dispatchers.Main) {
                binding.tvTime.text = CameraStatusHelper.formatTime(seconds)
            }
            EventBusHelper.post(EventMessage("EVENT_CALL_TIME", seconds))
        }
    }

    /** The connection was lost: waits callTimeoutSeconds for it to come back, then ends. */
    fun onConnectionLost() {
        binding.fdLlDisconnect.setVisible()
        waitJob?.cancel()
        waitJob = lifecycleScope.launch { reconnectTimerCoroutine(this@DLFragment) }
    }

    /** Stops the waiting and the call time once a wait ran out. */
    fun onTimeout() {
        waitJob = null
        callTimerJob?.cancel()
        callTimerJob = null
    }

    /** Hangs up on the server and ends the call here. */
    fun cancelCall() {
        lifecycleScope.launch {
            gdCallContinuation()
            endCall()
        }
    }

    /** Leaves the channel, clears the call state and closes the screen; a connected call goes on to the end screen. */
    fun endCall() {
        val ended = if (connected) CameraStatusHelper.enterPriChaData else null
        connected = false
        waitJob?.cancel()
        callTimerJob?.cancel()
        callTimerJob = null
        dingPlayer?.release()
        dingPlayer = null
        ringPlayer?.release()
        ringPlayer = null
        dialogManager.dismissAll()
        // Leaving drops the calling screen's listener too; a call that never joined drops it here.
        if (inRoom) RtcHelper.leaveChannel() else RtcHelper.callStartListener = null
        inRoom = false
        CameraStatusHelper.enterPriChaData = null
        CameraStatusHelper.giftListener = null
        EventBusHelper.unregister(BillingEventSubscriber)
        BillingEventSubscriber.viewModel = null
        EventBusHelper.post(EventMessage("EVENT_CALL_END"))
        if (isAdded) {
            val activity = _mActivity
            // Started on the activity's stack (tagged by its class) it is popped, so the screen beneath shows again;
            // a hunt window is closed by the main screen, which then takes later hunts again.
            if (tag == DLFragment::class.java.name) activity.popTo(DLFragment::class.java, true)
            else EventBusHelper.post(EventMessage("EVENT_CLOSE_HUNTING"))
            if (ended != null) {
                activity.startRootFragment(DLEndFragment().apply { arguments = Bundle().apply { putSerializable("PriChaData", ended) } })
            }
        }
    }

    override fun getControlViews(): List<View> = listOf(binding.ivClose)

    override fun onViewClick(view: View) {
        if (view == binding.ivClose) cancelCall()
    }

    /**
     * The call's pushes: the host answered (the server lets the user into the room; an error code ends the call),
     * refused (the calling screen shows it, then the call ends) or hung up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (!isAdded) return
        when (event.what) {
            "EVENT_USER_ENTER_ROOM" -> {
                val message = event.payload as? CodedMessage
                if (message?.code != 0) {
                    cancelCall()
                } else {
                    // The newest room data (the server's answer to entering) is what the end screen shows.
                    (message.payload as? PP_EnterPriChaData)?.let { CameraStatusHelper.enterPriChaData = it }
                    if (!connected) startCallConnection()
                }
            }

            "EVENT_ANCHOR_REFUSE_CALL" -> {
                waitJob?.cancel()
                waitJob = lifecycleScope.launch {
                    delay(2000L)
                    cancelCall()
                }
            }

            "EVENT_HUNG_UP" -> endCall()
        }
    }

    /** The user skips the offered match and asks for the next one. */
    fun skipMatch() {
        EventBusHelper.post(EventMessage("EVENT_USER_HUNT_NEXT"))
        cancelCall()
    }

    /** Tracks how the user's acceptance of a match ended (success, no_coins, not_available). */
    fun reportMatchAccept(result: String) {
        val json = JSONObject()
        json.put("result", result)
        EventTracker2.trackEvent("match_accept", json)
    }

    /** Blurs or unblurs the local picture and tells the other side. */
    fun setSelfBlur(blur: Boolean) {
        CameraStatusHelper.isBlur = blur
        if (blur) binding.ivSmallBlur.setVisible() else binding.ivSmallBlur.setGone()
        RtcHelper.sendBlurChange(blur)
    }

    /** Non-static form of [isInRoom] for callers holding the fragment. */
    fun isInRoom(): Boolean = inRoom

    override fun onDestroy() {
        callTimerJob?.cancel()
        dingPlayer?.release()
        ringPlayer?.release()
        super.onDestroy()
    }
}
