/*
 * Drives the incoming hunt-call screen inside a parent DLFragment. initViews calls bindCallData,
 * which reads the call data from the fragment arguments, fills the profile and tip views, and
 * starts a one-second countdown that calls the parent's cancelCall once it runs out. Answering
 * either asks for camera and microphone access, finishing in onCameraAndAudioGranted while
 * permissionPending is set, or connects at once; both paths cancel the countdown before
 * connecting. The camera and mic buttons toggle the shared blur and mute state held in
 * CameraStatusHelper.
 */
package com.cytalix.agoralib.frag

import org.json.JSONObject
import android.Manifest
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker2
import app.base.model.BaseViewModel
import app.callbacks.GiftClickListener
import app.rtc.session.CameraStatusHelper
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel.call.DLEndFragmentVM
import com.blankj.utilcode.util.SPUtils
import com.cytalix.agoralib.R
import com.cytalix.agoralib.databinding.LayoutHuntingCallInBinding
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import java.util.Timer
import java.util.TimerTask
import jm.Tips
import permission.PermissionUtils

class AnchorHuntFragment : TopPmFragment<DLEndFragmentVM, LayoutHuntingCallInBinding>() {
    var callBean: PP_CallBean? = null
    var dialogFragment: DLFragment? = null
    var isConnecting: Boolean = false
    /**
     * A single Timer serves the whole fragment; once cancelled it cannot schedule again, so the
     * countdown runs at most once per instance.
     */
    val countdownTimer = Timer()
    /**
     * Set when the answer click sends a permission request; the grant callback only connects while
     * it is true.
     */
    var permissionPending = false
    /**
     * Decremented once per timer tick starting from 15, and only read and written on the Timer's
     * background thread.
     */
    var countdownSeconds = 15
    var userCountry = ""
    var anchorCountry = ""

    override fun onPermissionDenied() {
        if (permissionPending) {
            permissionPending = false
        }
    }

    override fun createViewModel(): DLEndFragmentVM =
        ViewModelProvider(this)[DLEndFragmentVM::class.java]

    val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    override fun onCameraAndAudioGranted() {
        if (permissionPending) {
            countdownTimer.cancel()
            connectCall()
        }
    }

    /**
     * Applies the saved blur choice to the parent, then starts the connecting UI only if the
     * parent exists and reports being in the room; otherwise nothing else changes and the
     * countdown stays cancelled.
     */
    fun connectCall() {
        dialogFragment?.setSelfBlur(CameraStatusHelper.isBlur)
        if (dialogFragment != null && DLFragment.isInRoom()) {
            isConnecting = true
            (binding as LayoutHuntingCallInBinding).lhcIvHangup.setImageResource(R.drawable.icon_dl_hangup_of)
            (binding as LayoutHuntingCallInBinding).lhcIvAnswer.setImageResource(R.drawable.icon_answer_loading)
            // Spins the answer button while the call connects
            RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1000
                // A repeatCount of 5 means six runs of one second each, so the spinner stops after
                // about six seconds whether or not the call has connected.
                repeatCount = 5
                (binding as LayoutHuntingCallInBinding).lhcIvAnswer.startAnimation(this)
            }
        }

    }

    fun updateBlurState() {
        // The stored flag decides both views: it selects the camera toggle and shows the blur
        // overlay only when true.
        val isBlurSelected = SPUtils.getInstance().getBoolean("qifei_self_Blur")
        (binding as LayoutHuntingCallInBinding).lhcViewCamera.isSelected = isBlurSelected
        (binding as LayoutHuntingCallInBinding).lhcIvBlur.let {
            if (isBlurSelected) it.setVisible() else it.setGone()
        }
    }

    fun bindCallData() {

        dialogFragment = parentFragment as? DLFragment
        callBean = arguments?.getSerializable("CallBean") as? PP_CallBean

        userCountry = callBean?.userCountryName ?: ""
        anchorCountry = callBean?.anchorCountryName ?: ""
        (binding as LayoutHuntingCallInBinding).fdIvBackground.loadImage(
            callBean?.avatar
        )
        (binding as LayoutHuntingCallInBinding).fdTvName.text = callBean?.anchorName ?: ""
        (binding as LayoutHuntingCallInBinding).tvAge.text = (callBean?.age ?: 0).toString()
        (binding as LayoutHuntingCallInBinding).tvAge.isSelected = callBean?.anchor?.gender == "male"
        (binding as LayoutHuntingCallInBinding).lhcViewMic.isSelected = CameraStatusHelper.isMicMuted

        updateBlurState()
        val viewList = arrayListOf(
            getString(R.string.agora_f_ddh1),
            getString(R.string.agora_call_tips1),
            getString(R.string.agora_call_tips2),
        )
        (binding as LayoutHuntingCallInBinding).fdTvTips.removeAllViews()
        viewList.forEach { tip ->
            val textView =
                layoutInflater.inflate(android.R.layout.test_list_item, null).also {
                    it.findViewById<TextView>(android.R.id.text1).apply {
                        setTextColor(androidx.core.content.ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), R.color.white))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        typeface =
                            Typeface.createFromAsset(
                                this@AnchorHuntFragment.context?.assets,
                                "gilroy-bold-4.otf"
                            )

                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        gravity = Gravity.CENTER
                        text = tip
                    }
                }
            (binding as LayoutHuntingCallInBinding).fdTvTips.addView(textView)
        }

        // Ends the incoming call once the countdown runs out
        countdownTimer.schedule(object : TimerTask() {
            override fun run() {
                countdownSeconds--
                Log.e("getHuntingTimeCount", "getHuntingTimeCount:$countdownSeconds")
                // The call ends when the count drops below zero: starting from 15, that is the
                // sixteenth tick, about sixteen seconds after scheduling, since the first tick
                // comes after one second.
                if (countdownSeconds < 0) {
                    dialogFragment?.cancelCall()
                    countdownTimer.cancel()
                }
            }
        }, 1000, 1000)

        (binding as LayoutHuntingCallInBinding).lhcIvHangup.setOnClickListener(GiftClickListener(this, 1))
    }

    override fun onClick(v: View?) {
        when (v) {
            (binding as LayoutHuntingCallInBinding).lhcIvAnswer -> {
                EventTracker2.trackMatchHunting(
                    "receive_hunting_success",
                    anchorCountry, userCountry, false
                )
                // The pick event name follows the current blur state: audio when blurred, video
                // otherwise.
                if (CameraStatusHelper.isBlur)
                    EventTracker2.trackEvent("click_audio_pick", null as JSONObject?)
                else
                    EventTracker2.trackEvent("click_video_pick", null as JSONObject?)
                // Without both permissions, the countdown keeps running while the request is open,
                // so it can still end the call before the user grants them.
                if (!PermissionUtils.hasPermissions(requireActivity(), *requiredPermissions)) {
                    PermissionUtils.requestPermissions(
                        this, Tips.getPerm_video_call(),
                        *requiredPermissions
                    )
                    permissionPending = true
                } else {
                    countdownTimer.cancel()
                    connectCall()
                }
            }

            (binding as LayoutHuntingCallInBinding).lhcViewCamera -> {
                // Toggles the stored blur flag, then mirrors it into CameraStatusHelper and
                // refreshes the toggle and overlay.
                val newBlurState = !SPUtils.getInstance("").getBoolean("qifei_self_Blur")
                SPUtils.getInstance("").put("qifei_self_Blur", newBlurState)
                CameraStatusHelper.isBlur = newBlurState
                updateBlurState()
            }

            (binding as LayoutHuntingCallInBinding).lhcViewMic -> {
                // Only the shared mute flag and the toggle's selection change here.
                CameraStatusHelper.isMicMuted = !CameraStatusHelper.isMicMuted
                (binding as LayoutHuntingCallInBinding).lhcViewMic.isSelected =
                    CameraStatusHelper.isMicMuted
            }
        }
    }


    /** The call is bound once the view is up; answer, camera and mic clicks go to onClick. */
    override fun initViews() {
        bindCallData()
    }

    override fun getClickableViews(): List<View> =
        with(binding as LayoutHuntingCallInBinding) { listOf(lhcIvAnswer, lhcViewCamera, lhcViewMic) }

    override fun onDestroyView() {
        // Cancelling before the view goes away stops a pending tick from cancelling the call after
        // the screen is gone.
        countdownTimer.cancel()
        super.onDestroyView()
    }
}
