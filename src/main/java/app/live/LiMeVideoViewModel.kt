package app.live

import androidx.lifecycle.z_2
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
    val topFansLiveData = z_2<RequestResult<List<LiMeVideoPkTopFan>>>()
    val fansLiveData = z_2<RequestResult<List<LiMeVideoPkTopFan>>>()
    val videoDataLiveData = z_2<RequestResult<LiMeVideoData>>()
    val roomJoinLiveData = z_2<RequestResult<CheckRoomJoinEnable>>()
}
