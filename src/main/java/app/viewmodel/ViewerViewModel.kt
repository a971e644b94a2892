/*
 * Holds a LiveData stream of events, each a string key with an optional payload.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ViewerViewModel : ViewModel() {
    val events = MutableLiveData<Pair<String, Any?>>()
}
