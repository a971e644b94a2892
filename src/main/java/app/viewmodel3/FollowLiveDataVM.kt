/*
 * Holds two observable values: one person and one message string.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

class FollowLiveDataVM : BaseViewModel() {
    val personLive = MutableLiveData<PP_PersonData>()
    val messageLive = MutableLiveData<String>()
}
