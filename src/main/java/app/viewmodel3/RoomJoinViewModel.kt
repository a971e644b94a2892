/*
 * Holds a person list and a room-join check as RequestResult-wrapped LiveData, plus a plain
 * history list; ResultHandler fills the person list when its mode is 0.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.PP_PersonData

class RoomJoinViewModel : BaseViewModel() {

    @JvmField
    val personList: MutableLiveData<RequestResult<List<PP_PersonData>>> = MutableLiveData()

    init {
        MutableLiveData<Any?>()
    }

    @JvmField
    val history: ArrayList<Any?> = ArrayList()

    @JvmField
    val joinEnable = MutableLiveData<RequestResult<CheckRoomJoinEnable>>()

}
