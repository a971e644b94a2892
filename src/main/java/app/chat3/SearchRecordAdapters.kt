package app.chat3

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.conversation.SearchRecord

/** Binds a SearchRecord's two columns in table order; a keyword already stored is replaced. */
private fun bindRecord(statement: SupportSQLiteStatement, entity: SearchRecord) {
    statement.bindString(1, entity.keyword)
    val recordTime = entity.recordTime
    if (recordTime == null) {
        statement.bindNull(2)
    } else {
        statement.bindString(2, recordTime)
    }
}

/** Saves one search keyword with its time. */
class SearchRecordInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<SearchRecord>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SearchRecord` (`keyword`,`recordTime`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SearchRecord) = bindRecord(statement, entity)
}

/** Saves a list of search keywords in one transaction of the caller. */
class SearchRecordBatchInsertionAdapter(db: RoomDatabase) : EntityInsertionAdapter<SearchRecord>(db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SearchRecord` (`keyword`,`recordTime`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SearchRecord) = bindRecord(statement, entity)
}

/** Removes a search keyword by its primary key. */
class SearchRecordDeletionAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<SearchRecord>(db) {
    override fun createQuery(): String = "DELETE FROM `SearchRecord` WHERE `keyword` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: SearchRecord) {
        statement.bindString(1, entity.keyword)
    }
}
