package viewmodel

import app.loading.ErrorInfo2
import logging.Logger

/** A failed large-user config load leaves the saved one as it was; the failure is only logged. */
object RecordDialogError : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        Logger.log("getLargeUserConfig failed: ${error.errorCode} ${error.errorMsg}")
    }
}
