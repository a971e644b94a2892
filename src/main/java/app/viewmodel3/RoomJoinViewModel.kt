package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_PersonData

class RoomJoinViewModel : BaseViewModel() {

    /**
     * ResultHandler mode 0 writes the person list here, and that list may be null.
     */
    @JvmField
    val personList: z_2<RequestResult<List<PP_PersonData>>> = z_2()

    init {
        z_2<Any?>()
    }

    @JvmField
    val history: ArrayList<Any?> = ArrayList()

    @JvmField
    val joinEnable = z_2<RequestResult<CheckRoomJoinEnable>>()

}
