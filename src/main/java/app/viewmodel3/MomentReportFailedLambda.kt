package app.viewmodel3

import app.download.ToastUtil
import app.loading.ErrorInfo2

/** A failed moment report shows the caller's failure text; the error itself is not shown. */
class MomentReportFailedLambda(private val failedText: String) : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        ToastUtil.show(failedText)
    }
}
