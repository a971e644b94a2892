/*
 * Error callback that ignores the ErrorInfo2 and shows a fixed message.
 */
package app.moment2

import app.download.ToastUtil
import app.loading.ErrorInfo2

class ShowToastLambda(
    private val message: String
) : (ErrorInfo2) -> Unit { override fun invoke(p1: ErrorInfo2) { ToastUtil.show(message) } }
