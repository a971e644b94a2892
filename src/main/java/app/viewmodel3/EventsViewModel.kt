/*
 * Exposes three LiveData slots for request results, one carrying a Boolean and two carrying
 * Strings, each set independently.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel

class EventsViewModel : BaseViewModel() {
    val boolResult = MutableLiveData<RequestResult<Boolean>>()
    val stringResult = MutableLiveData<RequestResult<String>>()
    val messageResult = MutableLiveData<RequestResult<String>>()

}
