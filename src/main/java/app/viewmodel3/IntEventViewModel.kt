package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel

/**
 * Holds four separate streams of integer request results; none is written here.
 */
class IntEventViewModel : BaseViewModel() {
    val pendingCountEvents = z_2<RequestResult<Int>>()

    val retryCountEvents = z_2<RequestResult<Int>>()

    val errorCodeEvents = z_2<RequestResult<Int>>()

    val successCountEvents = z_2<RequestResult<Int>>()
}
