package app.viewmodel3

import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

// Shared callback: mode 0 posts a person list, mode 1 resumes a waiting coroutine,
// any other mode posts a failure with the error code to a MomentVM.
internal class ResultHandler(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        // The mode decides both the cast of result and the type target must have, so a mismatched
        // pair throws ClassCastException.
        when (mode) {
            0 -> {
                // A null list is allowed and passed through unchanged.
                val personList = result as List<PP_PersonData>?
                @Suppress("UNCHECKED_CAST")
                (target as RoomJoinViewModel).personList.setValue(success(personList) as RequestResult<List<PP_PersonData>>)
            }
            1 -> (target as Continuation<Unit>).resume(Unit)
            else -> {
                val errorInfo = result as ErrorInfo2
                val viewModel = target as MomentVM
                viewModel.primaryResult.setValue(viewModel.failure(errorInfo.errorCode))
            }
        }
    }
}
