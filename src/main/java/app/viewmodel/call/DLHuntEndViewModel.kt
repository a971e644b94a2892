/*
 * Holds LiveData for one anchor's person-data result and for a popular-user list result, both
 * wrapped in PP_RequestResult.
 */
package app.viewmodel.call

import androidx.lifecycle.MutableLiveData
import app.base.model.PP_RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

class DLHuntEndViewModel: BaseViewModel() {

    val personData: MutableLiveData<PP_RequestResult<PP_PersonData?>> = MutableLiveData()

    /**
     * The list itself and each of its entries may be null.
     */
    val popularUsers: MutableLiveData<PP_RequestResult<List<PP_PersonData?>?>> = MutableLiveData()
}
