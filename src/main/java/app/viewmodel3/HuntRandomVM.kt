/*
 * Holds huntList, which ResultDispatchLambda kind 0 fills with a HuntRandomEntity list.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import com.cytalix.uselib.bianjava.HuntRandomEntity

internal class HuntRandomVM : app.base.model.BaseViewModel() {
    val huntList = MutableLiveData<List<HuntRandomEntity>>()
}
