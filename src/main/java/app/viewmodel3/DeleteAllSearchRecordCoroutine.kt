package app.viewmodel3

import com.cytalix.dblib.TopDatabase

fun deleteAllSearchRecord() {
    val recordList = TopDatabase.instance.searchRecordDao().queryAll()
    // Deletes exactly the rows just read; an empty table deletes nothing.
    TopDatabase.instance.searchRecordDao().delete(recordList)
}
