/*
 * Sends a call request for a user and publishes the outcome in enterPriChaData: a success result
 * when retCode is 0, otherwise a failure carrying the error code and message.
 */
package app.viewmodel.call

import androidx.lifecycle.MutableLiveData
import app.base.model.PP_RequestResult
import app.base.model.BaseViewModel
import app.base.model.ResultFactory
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_PersonData

class RequestCallViewModel : BaseViewModel() {

    val personData = MutableLiveData<PP_RequestResult<PP_PersonData?>>()
    val enterPriChaData = MutableLiveData<PP_RequestResult<PP_EnterPriChaData?>>()

    fun launchRequestCall(userId: Int) {
        // callType 0 goes out as isRandomMatch; the loading dialog stays up until success or
        // error, failures also toast unless errorCode is 1, and the unknown-error code resends the
        // request.
        launchRequest(
            block = { RequestCallUserCallJob(userId, callType = 0).run() },
            success = { enterPriChaData.setValue(ResultFactory.success(it)) },
            error = { enterPriChaData.setValue(failure(it.errorCode, it.errorMsg ?: "")) },
            showLoading = true
        )
    }

}
