package app.live

import androidx.lifecycle.z_2
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import loading.BaseViewModel
import app.base.model.RequestResult

/**
 * Success carries the room data that passed the join check; failures carry codes.
 */
class RoomJoinViewModel : BaseViewModel() {
    // 公布给 UI
    val joinResult = z_2<RequestResult<LiMeMultiPlayerData>>()
}
