package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import app.base.model.RequestResult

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
}
