package com.cytalix.uilib.act

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.viewmodel3.GlobalConfigCoroutine
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.auth.ui.LoginStateObserver
import app.base.model.failure
import app.base.model.success
import app.callbacks.FollowStateObserver
import app.callbacks.MultiActionClickListener
import app.callbacks.UpdateResultObserver
import app.download.DeviceChannelUtil
import app.download.ToastUtil
import com.blankj.utilcode.util.SPUtils
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.toplib.top.TopVMActivity
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ActivityQidongBinding
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher (start screen): asks the server for the app's status (UpdateResultObserver takes the
 * answer), then goes on to the main screen once signed in, or to sign-in (DengluZhuceActivity).
 */
class QidongActivity : TopVMActivity<LoginRegisterViewModel, ActivityQidongBinding>() {

    /** The version status the server answered (4: go on at once). */
    var versionStatus = 0

    /** Where a newer version can be had, as the server answered. */
    var downloadAddr = ""

    /** The wait before moving on; the skip button cancels it and moves on at once. */
    var job: Job? = null

    /** The countdown shown over the start banner; cancelled when the banner is opened. */
    var countdownJob: Job? = null

    override fun createViewModel(): LoginRegisterViewModel {
        val provider = ViewModelProvider(this)
        return provider[LoginRegisterViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.appStatusResult.observe(this, UpdateResultObserver(this, 1))
        // A sign-in with the saved account keeps its credentials for the next start (LoginStateObserver); a
        // visitor's trial sign-in saves the server's user as it is (FollowStateObserver).
        mViewModel.loginResult.observe(this, LoginStateObserver(this))
        mViewModel.trialLoginResult.observe(this, FollowStateObserver(this, 1))
        mViewModel.tokenResult.observe(this) { result -> onAttributionChecked(result?.data) }
    }

    override fun initView() {
        viewBinding.tvSkip.setOnClickListener(MultiActionClickListener(this, 6))
        mViewModel.launchRequest(
            block = {
                PP_NetManager.getApi().getAppStatus(
                    channelId = 149,
                    clientVersion = NetProperty.VERSION,
                    deviceUUID = DeviceChannelUtil.getDeviceChannleID(this@QidongActivity)
                )
            },
            success = { data ->
                // The app config comes with every status (UpdateResultObserver keeps it only for those other than 4)
                data.appConfigEntity?.let { app.actions.UserSession.appConfig = it }
                mViewModel.appStatusResult.setValue(success(data))
            },
            error = { error -> mViewModel.appStatusResult.setValue(failure(error.errorCode, error.errorMsg ?: "")) },
            showLoading = false,
            showErrorToast = false
        )
        // The global config (gifts, prices, room switches) the screens read from UserSession
        mViewModel.launchRequest({ GlobalConfigCoroutine().invokeSuspend() }, { config -> app.actions.UserSession.globalConfig = config })
    }

    fun reportEvent(event: String, value: String) {
        EventTracker.logEventWithValue(event, value)
    }

    /**
     * The attribution the server holds for this device (checked for statuses other than 4): one that is not
     * organic is kept as the attribution SDK's answer keeps it (af_status, isNon), then the start moves on.
     */
    fun onAttributionChecked(afStatus: String?) {
        if (!afStatus.isNullOrEmpty() && afStatus != "Organic") {
            SPUtils.getInstance("").put("af_status", afStatus)
            SPUtils.getInstance("").put("isNon", true)
        }
        startNext(false)
    }

    /** Code 3: the server can't be used from here; the user is told and the app closes. */
    fun handleErrorCode(code: Int) {
        ToastUtil.show(getString(R.string.a_qidong_connect_fail))
        finish()
    }

    /** Moves on; with [wait] the start screen stays a moment first. */
    fun startNext(wait: Boolean) {
        job?.cancel(null)
        job = lifecycleScope.launch {
            if (wait) delay(START_WAIT_MS)
            jumpToNext()
        }
    }

    /** Signs in again with the saved account when there is one, else opens sign-in. */
    fun jumpToNext() {
        val account = app.actions.UserSession.getSavedUser()?.loginAccount
        val password = app.actions.UserSession.getSavedUser()?.loginPassword
        if (!account.isNullOrEmpty() && !password.isNullOrEmpty()) {
            mViewModel.login(account, password)
        } else {
            onLoginFailure()
        }
    }

    fun onLoginSuccess() {
        // A notification intent RouterActivity parked is forwarded by the main screen itself.
        startActivity(Intent(this, QFMainActivity::class.java))
        finish()
    }

    fun onLoginFailure() {
        startActivity(Intent(this, DengluZhuceActivity::class.java))
        finish()
    }

    fun onLoginFailed() = onLoginFailure()

    override fun getClickableViews(): List<View> = emptyList()

    companion object {
        private const val START_WAIT_MS = 1000L
    }
}
