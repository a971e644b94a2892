/*
 * Holds one observable request result that wraps a list of PP_PersonData for observers to watch.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

class PersonListViewModel : BaseViewModel() {
    val personList = MutableLiveData<RequestResult<List<PP_PersonData>>>()
}
