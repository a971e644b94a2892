/*
 * Handles the error callback of a follow request for one list row. Instead of reporting a failure,
 * it always sets a success result for that row's position. Only the boolean in that result depends
 * on the error code.
 */
package app.viewmodel3

import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.FollowPosAndResult
import event.bus.EventBusHelper
import event.bus.EventMessage

class FollowResultHandler(
    private val viewModel2: PhbFragmentFollow,
    private val position: Int,
    private val userId: Int,
) : Function1<ErrorInfo2, Unit> {
    override operator fun invoke(it: ErrorInfo2) {
        // error -52 also posts a follow-change event
        val errorCode = it.errorCode
        if (errorCode == -52) {
            viewModel2.followResult.setValue(
                BaseViewModel.success(
                    FollowPosAndResult(
                        position,
                        false
                    )
                )
            )
            // The event carries the user id, not the row position, so it can be matched by
            // listeners outside this list.
            EventBusHelper.post(EventMessage("EVENT_Follow_CHANGE", FollowChange(userId, false)))
        } else
            viewModel2.followResult.setValue(
                BaseViewModel.success(
                    FollowPosAndResult(
                        position,
                        true
                    )
                )
            )
    }
}
