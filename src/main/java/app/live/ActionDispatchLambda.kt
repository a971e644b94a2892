/*
 * Routes one callback result into a view model's LiveData, with branch picking the view model type
 * that target is cast to. Branch 0 posts the string as success, 1 posts null, and every other
 * value posts a failure built from an ErrorInfo2's error code.
 */
package app.live

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.CallHistoryViewModel
import app.chat.EntranceViewModel

// Shared body of several callbacks; branch selects which one runs.
internal class ActionDispatchLambda(
    private val target: app.base.model.BaseViewModel,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(entity: Any?) {
        when (branch) {
            0 -> (target as VideoOpViewModel).toastMessage.postValue(
                success(entity as String?) as RequestResult<String>
            )
            1 -> (target as EntranceViewModel).entranceLiveData.postValue(null)
            else -> {
                // Any branch other than 0 or 1 lands here, so an entity of another type throws
                // ClassCastException.
                val errorInfo = entity as ErrorInfo2
                (target as CallHistoryViewModel).callRecords.postValue(
                    failure(target, errorInfo.errorCode)
                )
            }
        }
    }
}
