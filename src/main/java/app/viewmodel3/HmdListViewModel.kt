package app.viewmodel3

import androidx.lifecycle.z_2
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.HMDData

class HmdListViewModel : BaseViewModel() {
    val hmdList = z_2<List<HMDData>?>()
    val hmdResult = z_2<RequestResult<Int>?>()
}
