/*
 * Shows a matched partner's card inside a DLFragment parent and runs the accept side of a match.
 * initViews reads the call arguments and fills the avatar, name, age and tips from either the call
 * bean or the random hunt entity. It then wires the buttons and starts a once-per-second job that
 * keeps skipping the match after a wait. Accepting a random hunt asks the view model to call the
 * user, and the enterPriChaInfo result either starts the parent's call timer, ringtone and RTC
 * view, or on a coin shortage opens a recharge dialog and waits for a coin-change event to retry.
 * The self-blur flag is kept in SPUtils and mirrored into CameraStatusHelper.
 */
package com.cytalix.agoralib.frag

import app.analytics.EventTracker2
import android.Manifest
import android.media.MediaPlayer
import android.view.View
import androidx.core.view.isVisible
import app.download.ErrorCodeTips
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import call.SwitchCameraClickListener
import app.callbacks.DialogActionClickListener3
import com.blankj.utilcode.util.SPUtils
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.LayoutUserHuntBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.HuntRandomEntity
import com.cytalix.uselib.bianjava.PP_CallBean
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import app.recharge.DialogArgs
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.DialogClickListener
import app.listeners.NavClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import permission.PermissionUtils
import app.ui.dialog.DialogHost
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper
import app.actions.UserSession
import jm.Tips
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel.call.DLEndFragmentVM

class UserHuntFragment : TopVMFragment<DLEndFragmentVM, LayoutUserHuntBinding>() {

    /**
     * Parent cast in initViews; when this fragment is not hosted by a DLFragment it stays null and
     * every parent call is skipped.
     */
    var dlFragment: DLFragment? = null
    private var dialogHost: DialogHost? = null
    /**
     * Chooses the data source: true uses huntEntity and places calls through callUserV2, false
     * uses callBean.
     */
    private var isUserHuntRandom: Boolean = false
    private var huntEntity: HuntRandomEntity? = null
    private var callBean: PP_CallBean? = null

    override fun createViewModel(): DLEndFragmentVM {
        return ViewModelProvider(this)[DLEndFragmentVM::class.java]
    }

    override fun initViews() {
        // Cancels a skip job left from an earlier initViews before a new one is launched below.
        callJob?.cancel()
        dlFragment = parentFragment as? DLFragment
        callBean = arguments?.getSerializable("CallBean") as? PP_CallBean
        huntEntity = arguments?.getSerializable("UserHuntCall") as? HuntRandomEntity
        isUserHuntRandom = arguments?.getBoolean("isUserHuntRandom", false) ?: false

        // A match counts as free while the session still has free minutes.
        val isFreeMatch = UserSession.freeMinutes() > 0
        EventTracker2.trackEvent("match_success", JSONObject().put("is_free_match", isFreeMatch))

        updateBlurState()

        if (!isUserHuntRandom) {
            binding.luhIvAvatar.loadImageWithOptions(
                callBean?.anchorCorver,
                placeholderResID = R.drawable.icon_default_big
            )
            binding.luhTvName.text = callBean?.anchorName ?: ""
            binding.tvAge.text = (callBean?.age ?: 0).toString()
            // The age view's selected state marks a male partner.
            binding.tvAge.isSelected = callBean?.anchor?.gender == "male"
            binding.luhTvTips.text = getString(R.string.hunt_free_minutes, UserSession.freeMinutes())
        } else {
            binding.luhIvAvatar.loadImageWithOptions(
                huntEntity?.coverUrl,
                placeholderResID = R.drawable.icon_default_big
            )
            binding.luhTvName.text = huntEntity?.nickName ?: ""
            binding.tvAge.text = (huntEntity?.age ?: 0).toString()
            binding.tvAge.isSelected = huntEntity?.gender == "male"
            binding.luhTvTips.text =
                getString(R.string.hunt_free_minutes2, huntEntity?.callFee ?: 0)
        }

        binding.luhLayerNext.setDebouncedClickListener(DialogClickListener(this, 4))
        binding.luhViewClose.setDebouncedClickListener(NavClickListener(this, 1))
        binding.luhViewBack.setDebouncedClickListener(DialogActionClickListener3(this, 2))
        binding.luhViewCamera.setDebouncedClickListener(View.OnClickListener {
            // Flips the stored self-blur flag, mirrors it into CameraStatusHelper, then refreshes
            // the blur views from the stored value.
            val newBlurState = !SPUtils.getInstance("").getBoolean("qifei_self_Blur")
            SPUtils.getInstance("").put("qifei_self_Blur", newBlurState)
            CameraStatusHelper.isBlur = newBlurState
            updateBlurState()
        })
        binding.luhViewSwitch.setDebouncedClickListener(SwitchCameraClickListener())

        // Once more than ten seconds have passed without an answer, skip the match each second.
        callJob = lifecycleScope.launch(Dispatchers.IO) {
            // i is the number of finished one-second delays minus one, so the first skipMatch runs
            // at i = 11, about twelve seconds in, and then once per second until the job is
            // cancelled.
            for (i in 0 until Int.MAX_VALUE) {
                delay(1000L)
                if (i > 10) {
                    // skipMatch acts on the parent's UI, so it is switched from the IO dispatcher
                    // to the main thread.
                    withContext(Dispatchers.Main) {
                        dlFragment?.skipMatch()
                    }
                }
            }
        }
    }

    private var callJob: Job? = null
    /**
     * True while no retry is pending; it is set false only after a -25 coin error, so that a later
     * coin change triggers exactly one call retry.
     */
    private var coinChangeHandled = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // Events that arrive after the fragment is detached are dropped.
        if (!isAdded) return
        if (event.what == "EVENT_COIN_CHANGE" && !coinChangeHandled && isUserHuntRandom) {
            // Cleared before retrying so that repeated coin events do not place duplicate calls.
            coinChangeHandled = true
            dialogHost?.dismissDialog()

            DLEndFragmentVM.callUserV2(mViewModel, huntEntity?.accountId ?: 0)
        }
    }

    /**
     * Stops the accept animation and the skip countdown before the view is torn down.
     */
    override fun onDestroyView() {
        binding.luhViewBack.pauseAnimation()
        callJob?.cancel()
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        mViewModel.enterPriChaInfo.observe(this) {
            // Any result, success or failure, ends the automatic skip countdown.
            callJob?.cancel()
            callJob = null
            if (it.success) {
                coinChangeHandled = true
                binding.luhGroupAccept.isVisible = false
                binding.luhViewSwitch.isVisible = false
                binding.luhViewCamera.isVisible = false
                dlFragment?.let { fragment ->
                    fragment.callTimerJob = fragment.lifecycleScope.launch(Dispatchers.Default) {
                        fragment.runCallTimer()
                    }
                }
                dlFragment?.let { fragment ->
                    val player = MediaPlayer.create(fragment.context, R.raw.sd_call)
                    fragment.ringPlayer = player
                    player?.isLooping = true
                    fragment.ringPlayer?.start()
                }

                // Stored for the RTC session; the nullable cast lets a missing data payload
                // through as null.
                CameraStatusHelper.enterPriChaData = it.data as PP_EnterPriChaData?
                binding.luhViewBack.pauseAnimation()

                if (dlFragment != null) dlFragment?.isInRoom()
                // Attaches the broadcast video to luhRl.
                RtcHelper.setBroadcast(binding.luhRl)
                dlFragment?.reportMatchAccept("success")
            } else {
                // -25: not enough coins for the call
                if (it.errorCode == -25) {
                    // Opens the private recharge dialog and keeps it so that a coin-change event
                    // can dismiss it before retrying the call.
                    val popup = DialogArgs.create(requireActivity(), "private")
                    dialogHost = popup
                    popup?.showStatus()
                    coinChangeHandled = false
                    dlFragment?.reportMatchAccept("no_coins")
                } else {
                    // Any other error code is reported as not available and shown as a tip.
                    dlFragment?.reportMatchAccept("not_available")
                    ErrorCodeTips.show(it.errorCode)
                }
            }
        }
    }

    fun updateBlurState() {
        binding.luhIvBlur.isSelected = true
        binding.luhViewCamera.isSelected = SPUtils.getInstance().getBoolean("qifei_self_Blur")

        // The blur overlay is visible only while the stored flag is true.
        if (SPUtils.getInstance().getBoolean("qifei_self_Blur")) {
            binding.luhIvBlur.setVisible()
        } else {
            binding.luhIvBlur.setGone()
        }
    }

    /**
     * Both camera and microphone access are needed before a video call.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    fun onVideoClick() {
        // Without both permissions only the request is shown; the user has to click again after
        // granting.
        if (!PermissionUtils.hasPermissions(requireActivity(), *permissions)) {
            PermissionUtils.requestPermissions(this, Tips.getPerm_video_call(), *permissions)
        } else {
            if (!isUserHuntRandom) {
                // Non-random path: applies the stored blur, spends one free hunting ticket on the
                // cached user, hides the accept group and stops the skip countdown.
                dlFragment?.setSelfBlur(SPUtils.getInstance("").getBoolean("qifei_self_Blur"))
                UserSession.currentUser()?.freeHuntingTickets =
                    (UserSession.currentUser()?.freeHuntingTickets ?: 0) - 1
                binding.luhGroupAccept.isVisible = false
                callJob?.cancel()
                callJob = null
            } else {
                // Random path: places the call; the outcome arrives through enterPriChaInfo in
                // observeViewModel.
                DLEndFragmentVM.callUserV2(mViewModel, huntEntity?.accountId ?: 0)
            }
        }
    }


    companion object {
        /** DialogActionClickListener3 kind 2: the accept (luhViewBack) click. */
        @JvmStatic
        fun handleClick(fragment: UserHuntFragment) {
            // Routes the luhViewBack click into the permission check and accept flow of
            // onVideoClick.
            fragment.onVideoClick()
        }
    }
}
