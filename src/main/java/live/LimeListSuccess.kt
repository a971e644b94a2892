package live

import app.base.model.ResultFactory
import app.live.MultiPlayerViewModel
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

/** Success of the room list request: posts the rooms to the view model's multiPlayerList. */
class LimeListSuccess(private val viewModel: MultiPlayerViewModel) : (List<LiMeMultiPlayerData>) -> Unit {
    override fun invoke(list: List<LiMeMultiPlayerData>) {
        viewModel.multiPlayerList.postValue(ResultFactory.success(list))
    }
}
