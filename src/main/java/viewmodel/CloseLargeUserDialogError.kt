package viewmodel

import app.loading.ErrorInfo2
import logging.Logger

/** A failed "don't remind me" leaves the config as it was; the failure is only logged. */
object CloseLargeUserDialogError : (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        Logger.log("closeLargeUserDialog failed: ${error.errorCode} ${error.errorMsg}")
    }
}
