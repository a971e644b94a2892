/*
 * Shows the calling screen for the callee taken from the "CallBean" argument: avatar, name, age,
 * price, rotating tips and a looping loading animation, with hang-up, camera-switch, blur and mic
 * controls. The waiting state ends in two ways. One is the RTC listener set on RtcHelper, which
 * marks the call as connecting and launches a StartConnectJob. The other is the room-entry result,
 * which travels from the view model's LiveData through EnterRoomHandler and the event bus and
 * cancels that job. A refusal event shows a declined label instead.
 */
package com.cytalix.agoralib.frag

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.StartConnectJob
import app.rtc.RtcEventListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.LayoutUserCallBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import event.bus.EventMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper
import app.ui.gone
import app.ui.loadImageWithOptions
import app.ui.visible
import app.viewmodel.call.DLEndFragmentVM

class UserCallFragment : TopVMFragment<DLEndFragmentVM, LayoutUserCallBinding>() {
    /**
     * Callee details from the "CallBean" argument; null when absent, and the views then fall back
     * to 0, an empty name or a price of 20.
     */
    var callBean: PP_CallBean? = null
    private var dlFragment: DLFragment? = null
    /**
     * Only one connect job runs at a time: each launch cancels the previous one, and the
     * room-entry event cancels it too.
     */
    private var connectJob: Job? = null
    /**
     * Set once the RTC listener reports a state change; from then on the hang-up button no longer
     * cancels the call here.
     */
    private var isCalling = false

    override fun setupViews() {
        dlFragment = parentFragment as? DLFragment
        RtcHelper.callStartListener = callListener
        callBean = arguments?.getSerializable("CallBean") as? PP_CallBean
        dlFragment?.isInRoom()
        updateCameraState()
        updateMicState()
        val list = mutableListOf<String>()
        list.add(getString(R.string.agora_f_ddh1))
        list.add(getString(R.string.agora_call_tips1))
        list.add(getString(R.string.agora_call_tips2))
        // Clearing first keeps a repeated setup from stacking duplicate tip views.
        binding.fdTvTips.removeAllViews()

        list.forEach {
            val view = layoutInflater.inflate(android.R.layout.test_list_item, null)
            view.findViewById<TextView>(android.R.id.text1).apply {
                setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
                typeface = Typeface.createFromAsset(this@UserCallFragment.context?.assets, "gilroy-bold-4.otf")
                maxLines = 1
                ellipsize = (TextUtils.TruncateAt.END)
                gravity = (Gravity.CENTER)
                text = (it)
            }
            binding.fdTvTips.addView(view)
        }
        // Cycles through the three tip views added above.
        binding.fdTvTips.startFlipping()
        binding.fdIvBackground.loadImageWithOptions(callBean?.avatar)
        // The selected state marks a male gender; any other value, or null, leaves it unselected.
        binding.tvAge.isSelected = callBean?.anchor?.gender == "male"
        binding.tvAge.text = "${callBean?.age ?: 0}"
        binding.fdTvName.text = callBean?.anchorName ?: ""
        // Without a price it falls back to 20, e.g. "20" followed by the f_room_min string.
        binding.tvCoin.text = "${callBean?.anchorPrice ?: (20)}${getString(R.string.f_room_min)}"
        RtcHelper.setBroadcast(binding.lucRl)
        binding.lucPagView.apply {
            setPath("assets://pag/call_loading.pag")
            setScaleMode(3)
            // In PAGView a repeat count of 0 loops without end, until hideLoadingAnimation hides
            // and pauses it.
            setRepeatCount(0)
        }
        binding.lucPagView.isVisible = true
        if (!binding.lucPagView.isPlaying) {
            binding.lucPagView.play()
        }
    }

    override fun getControlViews(): List<View> {
        return mutableListOf(
            binding.lucViewHangup,
            binding.lucViewSwitch,
            binding.lucViewCamera,
            binding.lucViewMic
        )
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.lucViewHangup -> {
                // Once the RTC listener has set isCalling, this tap does nothing.
                if (!isCalling) {
                    dlFragment?.cancelCall()
                }
            }

            binding.lucViewSwitch -> RtcHelper.switchCamera()

            binding.lucViewCamera -> {
                // Flips the persisted blur flag, mirrors it into CameraStatusHelper and then
                // redraws the camera button from storage.
                val spUtil = SPUtils.getInstance("")
                val newBlur = !spUtil.getBoolean("qifei_self_Blur")
                spUtil.put("qifei_self_Blur", newBlur)
                CameraStatusHelper.blurEnabled = newBlur
                updateCameraState()
            }

            binding.lucViewMic -> {
                CameraStatusHelper.micMuted = !CameraStatusHelper.micMuted
                updateMicState()
            }

            else -> {
            }
        }
    }

    /**
     * Can be called repeatedly, because it only pauses the animation while it is still playing.
     */
    fun hideLoadingAnimation() {
        binding.lucPagView.isVisible = false
        if (binding.lucPagView.isPlaying) {
            binding.lucPagView.pause()
        }
    }

    /**
     * A true blur flag selects the button, shows the camera_off label and reveals the blur
     * overlay; false does the opposite.
     */
    fun updateCameraState() {
        val newBlur = SPUtils.getInstance().getBoolean("qifei_self_Blur")
        binding.lucViewCamera.isSelected = newBlur
        binding.lucTvCamera.text = getString(if (newBlur) R.string.camera_off else R.string.camera_on)
        if (newBlur) {
            binding.lucIvBlur.visible()
        } else {
            binding.lucIvBlur.gone()
        }
    }

    fun updateMicState() {
        binding.lucViewMic.isSelected = CameraStatusHelper.micMuted
        binding.lucTvMic.text = getString(if (CameraStatusHelper.micMuted) R.string.mic_off else R.string.mic_on)
    }

    override fun createViewModel(): DLEndFragmentVM {
        return ViewModelProvider(this)[DLEndFragmentVM::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each room-entry status goes through EnterRoomHandler to the event bus and comes back to
        // onMessageEvent as EVENT_USER_ENTER_ROOM.
        viewModel.enterPriChaStatus.observe(
            this,
            FunctionObserver(EnterRoomHandler())
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        // getString and the binding need an attached fragment, so events that arrive after it is
        // detached are dropped.
        if (!isAdded) {
            return
        }
        when (event.what) {
            "EVENT_USER_ENTER_ROOM" -> {
                // Success and failure are handled the same way here, because the code in the
                // message is not checked.
                hideLoadingAnimation()
                connectJob?.cancel()
                connectJob = null
            }

            "EVENT_ANCHOR_REFUSE_CALL" -> {
                hideLoadingAnimation()
                binding.lucTvCalling.isVisible = true
                binding.lucTvCalling.text = getString(R.string.declined)
            }

            else -> {
            }
        }
    }

    private val callListener = object : RtcEventListener() {
        override fun onError(err: Int) {}

        // Any reported state, whatever its value, is treated as the call connecting.
        override fun onStateChanged(state: Int) {
            isCalling = true
            hideLoadingAnimation()
            binding.lucTvCalling.isVisible = true
            binding.lucTvCalling.text = resources.getText(R.string.agora_calling_connecting)
            binding.lucViewHangup.background = resources.getDrawable(R.drawable.icon_dl_call_not_close)
            connectJob?.cancel()
            // The job runs in lifecycleScope, so it is also cancelled when the fragment's
            // lifecycle is destroyed.
            connectJob = lifecycleScope.launch(block = StartConnectJob(this@UserCallFragment))
        }
    }
}
