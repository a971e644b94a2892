/*
 * Holds the live data that video screens observe for top fans, fans, video data and room-join
 * checks, and exposes launchRequest through launch.
 */
package app.live

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CheckRoomJoinEnable
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan

class LiMeVideoViewModel : BaseViewModel() {

    /**
     * MultiCallbackLambda kind 0 fills this with success results.
     */
    val topFansLiveData = MutableLiveData<RequestResult<List<LiMeVideoPkTopFan>>>()
    val fansLiveData = MutableLiveData<RequestResult<List<LiMeVideoPkTopFan>>>()
    /**
     * VideoDataLambda kind 0 posts successes here, and RoomEntityLambda kind 0 posts failures.
     */
    val videoDataLiveData = MutableLiveData<RequestResult<LiMeVideoData>>()
    val roomJoinLiveData = MutableLiveData<RequestResult<CheckRoomJoinEnable>>()

    /**
     * launchRequest under the names the ticket screen uses: showProgress shows the loading dialog,
     * isFormat shows the failure's message.
     */
    fun <T> launch(
        coroutine: suspend kotlinx.coroutines.CoroutineScope.() -> com.cytalix.uselib.bianjava.RequestRsp<T>,
        onSuccess: (T) -> Unit,
        onFailure: (app.loading.ErrorInfo2) -> Unit = app.loading.IgnoreErrorAction,
        showProgress: Boolean = false,
        isFormat: Boolean = false
    ) = launchRequest(coroutine, onSuccess, onFailure, showProgress, isFormat)
}
