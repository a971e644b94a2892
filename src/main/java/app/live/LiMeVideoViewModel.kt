package app.live

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan

class LiMeVideoViewModel : BaseViewModel() {

    /**
     * topFansLiveData and videoDataLiveData are filled by callbacks in MultiCallbackLambda,
     * VideoDataLambda and RoomEntityLambda.
     */
    val topFansLiveData = MutableLiveData<RequestResult<List<LiMeVideoPkTopFan>>>()
    val fansLiveData = MutableLiveData<RequestResult<List<LiMeVideoPkTopFan>>>()
    val videoDataLiveData = MutableLiveData<RequestResult<LiMeVideoData>>()
    val roomJoinLiveData = MutableLiveData<RequestResult<CheckRoomJoinEnable>>()
}
