/*
 * Routes one result into a target chosen by branch: 0 posts a following-anchor list as success to
 * MultiPlayerViewModel, 2 posts a person list as success to RoomJoinViewModel, 1 and 3 post
 * failures from an ErrorInfo2 to IntEventViewModel and MomentVM, and any other branch calls target
 * as a (Context?, Int?) function. Target is typed Any so that it can hold a plain function as well
 * as a view model.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import app.base.model.failure
import app.base.model.success
import android.content.Context
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.viewmodel3.IntEventViewModel
import app.viewmodel3.RoomJoinViewModel

// Shared body of several callbacks; branch selects which one runs.
internal class LiveDataPostAction(
    private val target: Any,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(entity: Any?) {
        when (branch) {
            0 -> (target as MultiPlayerViewModel).followingAnchorList.postValue(
                success(entity as List<LiMeMultiPlayerFollowingAnchor>?) as RequestResult<List<LiMeMultiPlayerFollowingAnchor>>
            )
            1 -> {
                // This failure keeps the error message as well as the error code.
                val errorInfo = entity as ErrorInfo2
                (target as IntEventViewModel).pendingCountEvents.postValue(
                    failure(target, errorInfo.errorCode, errorInfo.errorMsg)
                )
            }
            2 -> (target as RoomJoinViewModel).personList.postValue(
                success(entity as List<PP_PersonData>?) as RequestResult<List<PP_PersonData>>
            )
            3 -> {
                val errorInfo = entity as ErrorInfo2
                (target as MomentVM).commentLiveData.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            else -> {
                val errorInfo = entity as ErrorInfo2
                (target as (Context?, Int?) -> Unit)(null, errorInfo.errorCode)
            }
        }
    }
}
