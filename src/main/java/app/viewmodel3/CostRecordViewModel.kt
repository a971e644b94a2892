/*
 * Holds the result of loading the cost record list as LiveData that screens can observe and the
 * loading code can set.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.CostRecordData

class CostRecordViewModel : BaseViewModel() {
    val costRecords = MutableLiveData<RequestResult<List<CostRecordData>>>()
}
