package app.live

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor

/**
 * 多人直播间列表和关注主播列表ViewModel
 */
class MultiPlayerViewModel : BaseViewModel() {
    /**
     * 多人直播间列表
     */
    val multiPlayerList = MutableLiveData<RequestResult<List<LiMeMultiPlayerData>>>()

    /**
     * 关注主播列表
     */
    val followingAnchorList = MutableLiveData<RequestResult<List<LiMeMultiPlayerFollowingAnchor>>>()
}
