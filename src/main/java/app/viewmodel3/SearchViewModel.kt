/*
 * Exposes search results, recommendations and saved search records as LiveData, but only the
 * records are loaded here, from the local database.
 */
package app.viewmodel3

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.model.RequestResult
import app.conversation.SearchRecord
import app.base.model.BaseViewModel
import com.cytalix.dblib.TopDatabase
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.launch
import logging.Logger

class SearchViewModel : BaseViewModel() {

    val searchPersonResult = MutableLiveData<RequestResult<List<PP_PersonData>>>()
    val recommendPersonResult = MutableLiveData<RequestResult<List<PP_PersonData>>>()
    val searchRecords = MutableLiveData<List<SearchRecord>>()

    fun querySearchRecord() {

        // The query runs on Dispatchers.IO, off the main thread, which is why the result goes out
        // with postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val records = TopDatabase.getInstance().searchRecordDao().getAll()
            Logger.log("querySearchRecord   $records")
            // Observers receive the records in the reverse of the order getAll returns them.
            searchRecords.postValue(records.reversed())
        }
    }
}
