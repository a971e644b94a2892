package app.viewmodel3

import app.loading.ErrorInfo2

// Error callback of the getAllFollowingAccountIdList request.
object FollowingIdsErrorHandler : (ErrorInfo2) -> Unit {
    /**
     * Only a fixed message is logged, and the error details are unused.
     */
    override fun invoke(error: ErrorInfo2) {
        logging.Logger.i("getAllFollowingAccountIdList error")
    }
}
