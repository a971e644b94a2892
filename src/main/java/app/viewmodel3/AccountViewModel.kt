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

    /** The account screen's request state: y_2 publishes a success, z_2 an error. */
    val accountState = MutableLiveData<Any?>()

    /** resultLiveData under the name the error dispatcher writes it by. */
    val resultData get() = resultLiveData

    /** accountLiveData under the name the result dispatcher writes a failed request by. */
    val statusData get() = accountLiveData
    /** The new avatar's URL once its upload and update succeeded. */
    val updateAvatarSuccess = MutableLiveData<RequestResult<String>>()
}
