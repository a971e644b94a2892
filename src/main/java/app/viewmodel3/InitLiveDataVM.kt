/*
 * Holds four LiveData fields, none given an initial value.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult

internal class InitLiveDataVM : app.base.model.BaseViewModel() {
    val msgActivity = MutableLiveData<RequestResult<String>?>()
    val msgActivity2 = MutableLiveData<RequestResult<String>?>()

    val act_url = MutableLiveData<String?>()
    /**
     * Created on first access rather than together with the view model.
     */
    val cost_price by lazy { MutableLiveData<String?>() }
}
