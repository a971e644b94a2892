package app.chat3

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.cytalix.dblib.TopDatabase

/**
 * insert and insertAll of MessageDao: the same INSERT OR REPLACE and column binding as
 * RoomMessageInsertionAdapter, without a DAO behind it.
 */
class RoomMessageInsertAdapter(db: TopDatabase) : RoomMessageInsertionAdapter(null, db)

/** deleteById of MessageDao: removes the messages with the given signature. */
class RoomMessageDeleteStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = "DELETE FROM RoomMessage where signature = ?"
}
