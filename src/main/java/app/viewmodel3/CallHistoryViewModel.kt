/*
 * Holds two LiveData slots, call records and a room-join check, each wrapped in a RequestResult so
 * observers see success or failure.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_CallRecord

class CallHistoryViewModel : BaseViewModel() {

    @JvmField
    val callRecords: MutableLiveData<RequestResult<List<PP_CallRecord>>> = MutableLiveData()

    @JvmField
    val joinEnable: MutableLiveData<RequestResult<CheckRoomJoinEnable>> = MutableLiveData()
}
