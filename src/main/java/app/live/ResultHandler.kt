/*
 * A callback that picks a target by the index fixed at construction. Indices 0 and 1, and the
 * fallback, expect an ErrorInfo2 and pass on its error code. Index 2 posts a list to the gift wall
 * as a success. The fallback calls the context as a function with null data and the code.
 */
package app.live

import app.base.model.failure
import app.base.model.success
import app.loading.ErrorInfo2
import app.viewmodel3.GiftWallDataVM
import app.viewmodel3.PhbFragmentFollow

internal class ResultHandler<T>(private val context: Any, private val index: Int) :
    (T) -> Unit {

    override fun invoke(p1: T) {
        when (index) {
            0 -> {
                p1 as ErrorInfo2
                val viewModel = context as AudienceViewModel
                viewModel.audienceLiveData.setValue(viewModel.failure(errorCode = p1.errorCode))
            }
            1 -> {
                p1 as ErrorInfo2
                val viewModel = context as PhbFragmentFollow
                viewModel.intimateRankResult.setValue(viewModel.failure(errorCode = p1.errorCode))
            }
            2 -> (context as GiftWallDataVM).videoListLiveData.setValue(success(p1 as List<Nothing>))
            else -> (context as (Any?, Int) -> Any?)(
                null,
                (p1 as ErrorInfo2).errorCode
            )
        }
    }
}
