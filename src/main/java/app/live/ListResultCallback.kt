/*
 * Success adapter for the multi-player room list: casts the argument to a list of
 * LiMeMultiPlayerData, wraps it with success and forwards it to callback.
 */
package app.live

import app.base.model.failure
import app.base.model.RequestResult
import app.base.model.success
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

class ListResultCallback(
    private val callback: (RequestResult<List<LiMeMultiPlayerData>>) -> Unit,
    private val viewModel: MultiPlayerViewModel
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val result = p1 as List<LiMeMultiPlayerData>
        val res = success(result)
        callback(res)
    }
}
