package app.callbacks

import app.loading.ErrorInfo2
import app.moment2.MomentVM

/**
 * Failure of a moment's comment list request (kind 3): posts the error code and message to the
 * view model's commentsLiveData, whose observer stops loading either way. owner must be that
 * MomentVM.
 */
class PostMomentToBlackListLambda(private val owner: Any, private val kind: Int) : (ErrorInfo2) -> Unit {
    override fun invoke(info: ErrorInfo2) {
        val vm = owner as MomentVM
        vm.commentsLiveData.value = vm.failure(info.errorCode, info.errorMsg ?: "")
    }
}
