/*
 * Empties the search record table by loading every record and deleting each one.
 */
package app.viewmodel3

import com.cytalix.dblib.TopDatabase

fun deleteAllSearchRecord() {
    val recordList = TopDatabase.getInstance().searchRecordDao().getAll()
    recordList.forEach(TopDatabase.getInstance().searchRecordDao()::delete)
}
