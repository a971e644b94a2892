package com.cytalix.uilib.frag

import androidx.lifecycle.viewModelScope
import app.base.model.failure
import app.base.model.success
import app.conversation.SearchRecord
import app.viewmodel3.SearchViewModel
import app.viewmodel3.addSearchRecord
import app.viewmodel3.deleteAllSearchRecord
import com.cytalix.dblib.TopDatabase
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The search page's requests on its view model: people found go to searchPersonResult, past
// searches (kept in the database, one per keyword) to searchRecords.

/** Loads the past searches again. */
fun SearchViewModel.sendSearchRecords() {
    querySearchRecord()
}

/** Searches people by [key]; a refresh shows the loading dialog. */
fun SearchViewModel.sendSearchContent(key: String, isRefresh: Boolean) {
    launchRequest({ PP_NetManager.getApi().search(data = key) }, {
        searchPersonResult.setValue(success(it))
    }, {
        searchPersonResult.setValue(failure(it.errorCode, it.errorMsg ?: ""))
    }, showLoading = isRefresh)
}

/** Searches people by rating [tag], after the [currentCount] already shown. */
fun SearchViewModel.sendSearchByTag(currentCount: Int, tag: Int, isRefresh: Boolean) {
    launchRequest({ PP_NetManager.getApi().searchByTag(currentCount = currentCount, tag = tag) }, {
        searchPersonResult.setValue(success(it))
    }, {
        searchPersonResult.setValue(failure(it.errorCode, it.errorMsg ?: ""))
    }, showLoading = isRefresh)
}

/** Keeps a new past search and shows the list again. */
fun SearchViewModel.addSearchRecord(record: SearchRecord) {
    viewModelScope.launch(Dispatchers.IO) { addSearchRecord(this@addSearchRecord, record) }
}

/** A keyword searched again: its record is replaced by [record] (the new time), so it moves last. */
fun SearchViewModel.updateSearchRecord(record: SearchRecord) {
    viewModelScope.launch(Dispatchers.IO) {
        val dao = TopDatabase.getInstance().searchRecordDao()
        dao.delete(record)
        dao.insert(record)
        querySearchRecord()
    }
}

/** Drops every past search. */
fun SearchViewModel.clearSearchRecords() {
    viewModelScope.launch(Dispatchers.IO) {
        deleteAllSearchRecord()
        querySearchRecord()
    }
}
