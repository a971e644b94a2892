package live

import app.base.model.ResultFactory
import app.live.MultiPlayerViewModel
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor

/** Success of the followed-anchor list request: posts the list to the view model's followingAnchorList. */
class FollowListSuccess(private val viewModel: MultiPlayerViewModel) : (List<LiMeMultiPlayerFollowingAnchor>) -> Unit {
    override fun invoke(list: List<LiMeMultiPlayerFollowingAnchor>) {
        viewModel.followingAnchorList.postValue(ResultFactory.success(list))
    }
}
