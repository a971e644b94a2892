package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_CallRecord

class CallHistoryViewModel : BaseViewModel() {

    @JvmField
    val callRecords: z_2<RequestResult<List<PP_CallRecord>>> = z_2()

    /**
     * StateUpdater writes a failure with code and message here.
     */
    @JvmField
    val joinEnable: z_2<RequestResult<CheckRoomJoinEnable>> = z_2()
}
