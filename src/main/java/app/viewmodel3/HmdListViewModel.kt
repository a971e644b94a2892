/*
 * Holds observable state: a nullable HMDData list and an Int request result, which
 * ReportDialogCallback's type 0 fills on failure.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.HMDData

class HmdListViewModel : BaseViewModel() {
    val hmdList = MutableLiveData<List<HMDData>?>()
    val hmdResult = MutableLiveData<RequestResult<Int>>()
}
