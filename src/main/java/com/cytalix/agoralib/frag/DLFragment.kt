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
import event.bus.EventBusHelper
import event.bus.EventMessage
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

    /** Builds the call screen for a call bean; hunt calls get call type 1, others 0. */
    object CallFragmentFactory {
        fun create(callBean: PP_CallBean): DLFragment = DLFragment().apply {
            arguments = Bundle().apply {
                putSerializable("CallBean", callBean)
                putInt("callType", if (callBean.isUserHunting) 1 else 0)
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

    override fun createViewModel(): DLEndFragmentVM = ViewModelProvider(this)[DLEndFragmentVM::class.java]

    override fun initView() {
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
        inRoom = RtcHelper.joinChannel(UserSession.accountId(), channelId)
        RtcHelper.setBroadcast(binding.flContainerSmall)
        binding.fdLlDisconnect.setGone()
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

    /** Leaves the channel, clears the call state and closes the screen. */
    fun endCall() {
        waitJob?.cancel()
        callTimerJob?.cancel()
        callTimerJob = null
        dingPlayer?.release()
        dingPlayer = null
        ringPlayer?.release()
        ringPlayer = null
        dialogManager.dismissAll()
        if (inRoom) RtcHelper.leaveChannel()
        inRoom = false
        CameraStatusHelper.enterPriChaData = null
        CameraStatusHelper.giftListener = null
        EventBusHelper.post(EventMessage("EVENT_CALL_END"))
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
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
