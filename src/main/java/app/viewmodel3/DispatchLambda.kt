/*
 * Failure callback that holds a variant number and a target view model whose type depends on that
 * variant.
 */
package app.viewmodel3

import app.base.model.failure
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2

/** 按 [variant] 把失败结果投递到对应的 LiveData。 */
internal class DispatchLambda(
    private val variant: Int,
    private val target: BaseViewModel,
) : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) {
        // Variant 0 drops the error details. Any other variant keeps the code and message, and a
        // null message becomes an empty string.
        when (variant) {
            0 -> (target as PersonListViewModel).personList.setValue(target.failure())
            else -> (target as AccountViewModel).accountLiveData.setValue(target.failure(p1.errorCode,
                p1.errorMsg ?: ""))
        }
    }
}
