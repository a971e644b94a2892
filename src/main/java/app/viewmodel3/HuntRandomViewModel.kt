/*
 * Holds three LiveData fields for a random-hunt screen: an active count, one entity wrapped in a
 * request result, and a plain entity list.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity

/**
 * No methods fill these fields, so other code must set them.
 */
class HuntRandomViewModel : BaseViewModel() {
    val activeCount: MutableLiveData<Int> = MutableLiveData()
    val randomEntity: MutableLiveData<RequestResult<HuntRandomEntity>> = MutableLiveData()
    val randomEntityList:MutableLiveData<List<HuntRandomEntity>> = MutableLiveData()
}
