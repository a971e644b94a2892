/*
 * Logs a search record, inserts it into the local database, then has the view model query the
 * records again.
 */
package app.viewmodel3

import app.conversation.SearchRecord
import logging.Logger
import com.cytalix.dblib.TopDatabase

private fun updateSearchRecordCoroutine(viewModel: SearchViewModel, record: SearchRecord) {
    Logger.d("addSearchRecord    record=${record}")
    // The insert runs on the calling thread and finishes before the query is made.
    TopDatabase.getInstance().searchRecordDao().insert(record)
    viewModel.querySearchRecord()
}
