/*
 * Holds the one LiveData through which room-join checks report success with player data, or a
 * failure code, to the UI.
 */
package app.live

import androidx.lifecycle.MutableLiveData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import app.base.model.BaseViewModel
import app.base.model.RequestResult

class RoomJoinViewModel : BaseViewModel() {
    // 公布给 UI
    val joinResult = MutableLiveData<RequestResult<LiMeMultiPlayerData>>()
}
