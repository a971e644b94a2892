/*
 * Holds four separate LiveData streams of RequestResult<Int>; the class itself never sets them, so
 * values come only from other code.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel

class IntEventViewModel : BaseViewModel() {
    val pendingCountEvents = MutableLiveData<RequestResult<Int>>()

    val retryCountEvents = MutableLiveData<RequestResult<Int>>()

    val errorCodeEvents = MutableLiveData<RequestResult<Int>>()

    val successCountEvents = MutableLiveData<RequestResult<Int>>()
}
