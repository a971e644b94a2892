/*
 * Failure callback that ignores the error and shows a toast message fixed at construction.
 */
package app.viewmodel3

import app.download.ToastUtil
import app.loading.ErrorInfo2

/** 失败时展示捕获的 [message]。 */
internal class ShowMessageLambda(private val message: String) : (ErrorInfo2) -> Unit {
    override fun invoke(p1: ErrorInfo2) = ToastUtil.show(message)
}
