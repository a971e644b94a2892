package live

import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.base.model.ResultFactory
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

/** Success of the room list request made to join a room: hands the rooms to onResult as a success. */
class RoomListJoinSuccess(
    private val onResult: (RequestResult<List<LiMeMultiPlayerData>>) -> Unit,
    @Suppress("unused") private val viewModel: BaseViewModel
) : (List<LiMeMultiPlayerData>) -> Unit {
    override fun invoke(list: List<LiMeMultiPlayerData>) {
        onResult(ResultFactory.success(list))
    }
}
