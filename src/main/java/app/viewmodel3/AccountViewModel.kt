package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.RequestRsp

/**
 * The account settings screen's view model: the results its request callbacks publish.
 */
class AccountViewModel : BaseViewModel() {

    /** DispatchLambda publishes a failed account request here, with its code and message. */
    val accountLiveData = MutableLiveData<RequestResult<Any?>>()

    /** BooleanUpdateLambda publishes the switch value it was built with once its request answers. */
    val enabledLiveData = MutableLiveData<RequestResult<Boolean>>()

    /** The result of a forgotten password's change. */
    val resultLiveData = MutableLiveData<RequestResult<Any?>>()

    /** resultLiveData under the name the error dispatcher writes it by. */
    val resultData get() = resultLiveData

    /** accountLiveData under the name the result dispatcher writes a failed request by. */
    val statusData get() = accountLiveData
    /** The new avatar's URL once its upload and update succeeded. */
    val updateAvatarSuccess = MutableLiveData<RequestResult<String>>()
    /** The result of the reset page's new password: resultLiveData, under the screen's name. */
    val resetResult: MutableLiveData<RequestResult<Any?>> get() = resultLiveData

    /**
     * The reset code's check: its success is posted as accountState, its failure through
     * DispatchLambda into accountLiveData; the two are one LiveData.
     */
    val verifyCodeResult: MutableLiveData<RequestResult<Any?>> get() = accountLiveData
    val accountState: MutableLiveData<RequestResult<Any?>> get() = accountLiveData

    /** The answer to a reset code sent to the e-mail (ForgotCodeClickListener). */
    val sendCodeResult = MutableLiveData<RequestResult<Any?>>()

    /** The answer to a password change from the old password; data is the new password. */
    val changePwdResult = MutableLiveData<RequestResult<Any?>>()

    /** The answer to signing out (logout); the settings and account screens end the session on success. */
    val logoutResult = MutableLiveData<RequestResult<Any?>>()

    /** The message sync switch's answer: enabledLiveData, where BooleanUpdateLambda publishes it. */
    val messageSyncResult: MutableLiveData<RequestResult<Boolean>> get() = enabledLiveData

    /** BlockStrangerSwitchHandler publishes the block-strangers switch here once its request answers. */
    val blockStrangerLiveData = MutableLiveData<RequestResult<Boolean>>()
    val blockStrangerResult: MutableLiveData<RequestResult<Boolean>> get() = blockStrangerLiveData

    /** Signs out on the server (LogoutRequest); a failure is published with its code and message. */
    @Suppress("UNCHECKED_CAST")
    fun logout() {
        launchRequest({ LogoutRequest()() as RequestRsp<String> }, {
            logoutResult.value = BaseViewModel.success(it)
        }, {
            logoutResult.value = failure(it.errorCode, it.errorMsg ?: "")
        })
    }

    /**
     * Deletes the account on the server (scAct), a boss seat in a multi room left first; its answer ends the
     * session as signing out does (logoutResult), a failure is published in resultData.
     */
    fun deleteAccount() {
        app.lime.MultiBeamDelegate.bossPutOffMic()
        launchRequest({ ScActSuspend()() }, { logoutResult.value = BaseViewModel.success(it) }, LiMeDispatchLambda(this, 0), true, true)
    }

    /** Turns the message sync on or off on the server (MessageSyncSwitchCoroutine). */
    @Suppress("UNCHECKED_CAST")
    fun updateMessageSync(open: Boolean) {
        launchRequest({ MessageSyncSwitchCoroutine(open)(this) as RequestRsp<String> }, BooleanUpdateLambda(this, open), {
            enabledLiveData.value = failure(it.errorCode, it.errorMsg ?: "")
        })
    }

    /**
     * Blocks (or allows) messages from strangers on the server (changeBlockStrangerMessage); a failure is
     * published with the server's message, which the settings screen shows.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateBlockStrangerMessages(on: Boolean) {
        launchRequest({ changeBlockStrangerMessage(on) as RequestRsp<String> }, BlockStrangerSwitchHandler(this, on), {
            blockStrangerLiveData.value = app.base.model.failure(it.errorCode, it.errorMsg)
        }, showErrorToast = false)
    }
}
