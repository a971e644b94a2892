package app.chat3

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.conversation.RoomMessage
import androidx.sqlite.db.SupportSQLiteStatement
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

/** deleteAll of MessageDao: removes each message's row by its primary key, id (the messageHash). */
class RoomMessageDeletionAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<RoomMessage>(db) {
    override fun createQuery(): String = "DELETE FROM `RoomMessage` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, value: RoomMessage) = statement.bindString(1, value.messageHash)
}
