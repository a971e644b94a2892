/*
 * Posts one result into a view model picked by branch: 0 and 1 post failures built from an
 * ErrorInfo2's error code to MultiPlayerViewModel's multiPlayerList and RoomJoinViewModel's
 * personList, and every other branch posts a MomentEntity as success to MomentVM's momentLiveData.
 */
package app.live

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import app.viewmodel3.RoomJoinViewModel
import com.cytalix.uselib.bianjava.MomentEntity

// Shared body of several callbacks; branch selects which one runs.
internal class MomentPostAction(
    private val target: app.base.model.BaseViewModel,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(entity: Any?) {
        when (branch) {
            0 -> {
                // Only the error code reaches failure here; any message in ErrorInfo2 is dropped
                // on both failure paths.
                val errorInfo = entity as ErrorInfo2
                (target as MultiPlayerViewModel).multiPlayerList.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            1 -> {
                val errorInfo = entity as ErrorInfo2
                (target as RoomJoinViewModel).personList.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
            else -> (target as MomentVM).momentLiveData.postValue(
                success(
                    entity as MomentEntity?
                ) as RequestResult<MomentEntity>
            )
        }
    }
}
