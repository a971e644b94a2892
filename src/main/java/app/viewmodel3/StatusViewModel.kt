/*
 * Holds four observable fields for a message, a title, an error text and a boolean flag.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.base.model.BaseViewModel

class StatusViewModel : BaseViewModel() {
    val messageLive = MutableLiveData<String>()
    val titleLive = MutableLiveData<String>()
    val errorLive = MutableLiveData<String>()
    val flagLive = MutableLiveData<Boolean>()
}
