package live

import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

/** Failure of the room list request made to join a room: hands onResult a failure of the view model. */
class RoomListJoinFailure(
    private val onResult: (RequestResult<List<LiMeMultiPlayerData>>) -> Unit,
    private val viewModel: BaseViewModel
) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        onResult(ResultFactory.failure(viewModel, error.errorCode, error.errorMsg))
    }
}
