/*
 * Starts a call request to one anchor, shows a loading indicator while it runs, and closes itself
 * when the request ends. initViews takes the anchor id from the PP_PersonData argument if there is
 * one, otherwise from "AnchorId", and pops at once when the id is 0. requestCall runs after camera
 * and audio permission. It sends the call request directly when a profile is present, or loads the
 * anchor's info first when it is not. handleCallResult turns the outcome into the DLFragment call
 * screen, a coin-shortage dialog or an error toast. Every view teardown also stamps the exit time
 * in CallTimeTracker.
 */
package com.cytalix.agoralib.frag

import com.cytalix.agoralib.databinding.FragmentDlBlankBinding
import app.download.ErrorCodeTips
import androidx.lifecycle.ViewModelProvider
import base.CallTimeTracker
import app.call.CallAndFollowObserver
import app.call.MultiPlayerListObserver
import app.callbacks.SearchSelectLambda
import com.cytalix.agoralib.R
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData
import app.recharge.DialogArgs
import app.viewmodel3.LiMeDispatchLambda
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.ui.dialog.DialogHost
import app.viewmodel.call.RequestCallAnchorInfoJob
import app.viewmodel.call.RequestCallViewModel

class RequestCallFragment : TopPmFragment<RequestCallViewModel, FragmentDlBlankBinding>() {

    var person: PP_PersonData? = null;
    /**
     * 0 means there is no anchor to call.
     */
    private var anchorId = 0;
    var from = "";

    override fun initViews() {
        person = arguments?.getSerializable("PP_PersonData") as PP_PersonData?;
        anchorId = arguments?.getInt("AnchorId") ?: 0;
        from = arguments?.getString("From") ?: "";
        // The profile wins: with AnchorId 5 and a person whose accountId is 9, the call goes to 9.
        person?.let { anchorId = it.accountId };

        if (anchorId == 0) {
            closeFragment();
            return;
        }
        // When the check is false, requestCall waits for onCameraAndAudioGranted, and
        // onPermissionDenied closes the screen instead.
        if (checkCameraAndAudioPermission()) requestCall();
    }

    override fun onDestroyView() {
        // Recorded on every teardown, including the early close for a 0 id.
        CallTimeTracker.lastRequestCallExitTime = System.currentTimeMillis();
        super.onDestroyView()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.personData.observe(this, CallAndFollowObserver(this, 0))
        mViewModel.enterPriChaData.observe(this, MultiPlayerListObserver(this, 0))
    }

    fun closeFragment() {
        // Clears the loading indicator started by requestCall before the fragment is popped.
        dismissLoading();
        pop();
    }

    fun requestCall() {
        showLoading(false);
        if (person != null) {
            // With a profile in hand, the call request goes out straight away.
            mViewModel.launchRequestCall(anchorId);
        } else {
            val viewModel = mViewModel
            // No profile passed in: load the anchor's info first
            viewModel.launchRequest(
                block = { RequestCallAnchorInfoJob(anchorId).run() },
                success = SearchSelectLambda(viewModel, 2),
                error = LiMeDispatchLambda(viewModel, 2),
                showLoading = true
            );
        }
    }

    @Override
    override fun createViewModel(): RequestCallViewModel {
        return ViewModelProvider(this).get(RequestCallViewModel::class.java);
    }

    override fun onCameraAndAudioGranted() {
        requestCall()
    }

    override fun onPermissionDenied() {
        closeFragment();
    }

    companion object {

        @JvmStatic
        fun handleCallResult(fragment: RequestCallFragment, result: RequestResult<*>) {
            if (result.success) {
                // The fragment's fields are still read after closing to fill the call bean.
                fragment.closeFragment();
                EventBusHelper.post(EventMessage("EVENT_CLOSE_LIME"));
                val enterPriChaData = result.data as PP_EnterPriChaData?
                val roomId: Int = enterPriChaData?.roomId ?: 0;
                //跳转dl
                val callBean = PP_CallBean().apply {
                    this.anchorId = fragment.anchorId;
                    this.roomId = roomId;
                    // Without a profile, name, avatar and gender are empty, age is 0, and anchor
                    // is null.
                    this.anchorName = fragment.person?.nickName ?: "";
                    this.from = fragment.from;
                    this.avatar = fragment.person?.avatar ?: "";
                    this.age = fragment.person?.age ?: 0;
                    this.anchorGender = fragment.person?.gender ?: "";
                    this.anchor = fragment.person;
                    this.anchorPrice = enterPriChaData?.callPrice ?: 0;
                }
                fragment.startActRootFragment(DLFragment.CallFragmentFactory.create(callBean));
            } else if (result.errorCode == -25) {
                // Not enough coins
                val msg = fragment.getString(
                    R.string.coins_not_error
                )
                // If DialogArgs.create returns null, only the toast is shown.
                ToastUtil.show(msg)
                DialogArgs.create(fragment.requireActivity(), fragment.from)?.showStatus();
                fragment.closeFragment();
            } else {
                // Closed first, then exactly one toast is shown.
                fragment.closeFragment()
                val message = result.message
                // A non-blank server message is shown; otherwise the error code picks the toast.
                if (!message.isNullOrBlank()) ToastUtil.show(message) else ErrorCodeTips.show(result.errorCode)
            }
        }
    }

}
