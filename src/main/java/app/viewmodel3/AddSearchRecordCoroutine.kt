/*
 * Saves a search record to the local database, then has the view model reload its records.
 */
package app.viewmodel3

import app.conversation.SearchRecord
import logging.Logger
import com.cytalix.dblib.TopDatabase

fun addSearchRecord(viewModel: SearchViewModel, record: SearchRecord) {
        Logger.d("addSearchRecord    record=${record.toString()}")
        TopDatabase.getInstance().searchRecordDao().insert(record)
        // This call comes only after the insert returns, so the re-query runs against the updated
        // table.
        viewModel.querySearchRecord()
}
