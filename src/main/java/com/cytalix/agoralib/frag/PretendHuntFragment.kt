/*
 * Shows a waiting-for-call screen for the caller described by the "CallBean" argument. initViews
 * fills in the name, age and background image, starts an endless spin on the disabled answer
 * button and wires the camera and hang-up buttons. hangupListener is put into the single
 * RtcHelper.listener slot; its onError marks hang-up as ready and swaps the button's drawable.
 * onDestroyView empties that slot only while it still holds this fragment's listener.
 */
package com.cytalix.agoralib.frag

import com.cytalix.agoralib.databinding.LayoutPretendHuntBinding
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import app.callbacks.MultiActionClickListener
import com.cytalix.agoralib.R
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import glideoptions.ImageTransform
import app.listeners.FragmentClickListener
import app.base.model.BaseViewModel
import app.rtc.RtcEventListener
import app.rtc.session.CameraStatusHelper
import app.rtc.session.RtcHelper
import app.ui.loadImageWithOptions
import app.ui.setDebouncedClickListener
import app.viewmodel.call.DLEndFragmentVM

class PretendHuntFragment : TopVMFragment<DLEndFragmentVM, LayoutPretendHuntBinding>() {

    /**
     * Null when the argument is missing or not a PP_CallBean; the name then shows blank and the
     * age shows 0.
     */
    var callBean: PP_CallBean? = null;
    var parentDlFragment: DLFragment? = null;
    /**
     * Set to true only by hangupListener.onError.
     */
    var hangupReady = false;
    // Once the listener fires, the hang-up button switches to its active look
    val hangupListener = object : RtcEventListener() {
        // Touches binding, so it is only used while RtcHelper.listener still points here, which
        // onDestroyView ends.
        override fun onError(isCaller: Int) {
            hangupReady = true;
            binding.fdViewHangup.background = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.icon_dl_hangup_of);
        }
    };

    override fun initViews() {
        // Stays null when this fragment is not hosted inside a DLFragment.
        parentDlFragment = if (parentFragment is DLFragment) parentFragment as DLFragment else null;
        // Assigning replaces whatever listener RtcHelper held before.
        RtcHelper.listener = hangupListener;
        callBean = arguments?.getSerializable("CallBean") as? PP_CallBean;

        binding.fdViewAnswer.setBackgroundResource(R.mipmap.icon_wait_call);
        binding.fdViewAnswer.isEnabled = false;
        binding.tvDummyName.text = callBean?.anchorName ?: "";
        binding.tvDummyAge.text = (callBean?.age ?: 0).toString();
        //设置动画
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn about the view's centre every 1000 ms, repeated with no end.
        animation.duration = 1000;
        animation.repeatCount = Animation.INFINITE;
        binding.fdViewAnswer.startAnimation(animation);

        binding.fdIvBackground.loadImageWithOptions(callBean?.avatar, transformation = ImageTransform());
        // The camera button's selected state follows CameraStatusHelper.isBlur at the time the
        // views are built.
        binding.fdViewBigCamera.isSelected = CameraStatusHelper.isBlur;

        binding.fdViewBigCamera.setDebouncedClickListener(MultiActionClickListener(this, 4));
        binding.fdViewHangup.setDebouncedClickListener(FragmentClickListener(this, 2));
    }

    override fun onDestroyView() {
        // Identity check, so a listener set later by another screen is left in place.
        if (RtcHelper.listener === hangupListener) {
            RtcHelper.listener = null;
        }
        super.onDestroyView();
    }

    override fun createViewModel(): DLEndFragmentVM {
        return ViewModelProvider(this).get(DLEndFragmentVM::class.java);
    }
};
