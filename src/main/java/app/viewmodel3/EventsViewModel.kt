package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel

class EventsViewModel : BaseViewModel() {
    /**
     * stringResult and messageResult share a type, so pick them by name.
     */
    val boolResult = z_2<RequestResult<Boolean>>()
    val stringResult = z_2<RequestResult<String>>()
    val messageResult = z_2<RequestResult<String>>()

}
