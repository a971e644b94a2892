/*
 * Failure counterpart of ListResultCallback: takes an ErrorInfo2 and passes the view model's
 * failure result, built from the error code alone, to the callback.
 */
package app.live

import app.base.model.RequestResult
import app.base.model.failure
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

class ResultWrapCallback(
    private val callback: (RequestResult<List<LiMeMultiPlayerData>>) -> Unit,
    private val viewModel: MultiPlayerViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val error = p1 as ErrorInfo2
        val res = viewModel.failure<List<LiMeMultiPlayerData>>(error.errorCode)
        callback(res)
    }
}
