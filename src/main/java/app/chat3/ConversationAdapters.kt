package app.chat3

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.conversation.RoomConversation

private const val CONVERSATION_COLUMNS =
    "(`signature`,`conversationId`,`unreadCount`,`timestamp`,`awayAvatar`,`awayNickname`,`awayAccountId`,`awayDisId`,`lastMsgContent`,`lastMsgContentFrom`,`conversationType`,`target`,`giftUrl`,`count`,`isGiftMessage`,`type`,`roomType`,`roomTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

private fun SupportSQLiteStatement.bindText(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

private fun SupportSQLiteStatement.bindInt(index: Int, value: Int?) {
    if (value == null) bindNull(index) else bindLong(index, value.toLong())
}

/**
 * Binds the 18 columns of RoomConversation in table order, nulls as SQL NULL. Columns type,
 * roomType and roomTitle hold giftPrice, giftNum and extraInfo, the order ConversationDaoImpl
 * reads them back in.
 */
private fun bindConversation(statement: SupportSQLiteStatement, value: RoomConversation) {
    statement.bindString(1, value.signature)
    statement.bindText(2, value.conversationId)
    statement.bindLong(3, value.unreadCount.toLong())
    statement.bindText(4, value.timestamp)
    statement.bindText(5, value.awayAvatar)
    statement.bindText(6, value.awayNickname)
    statement.bindLong(7, value.awayAccountId.toLong())
    statement.bindText(8, value.awayDisId)
    statement.bindText(9, value.lastMsgContent)
    statement.bindText(10, value.lastMsgSender)
    statement.bindLong(11, value.conversationType.toLong())
    statement.bindText(12, value.target)
    statement.bindText(13, value.giftUrl)
    statement.bindInt(14, value.count)
    statement.bindInt(15, value.isGiftMessage)
    statement.bindInt(16, value.giftPrice)
    statement.bindInt(17, value.giftNum)
    statement.bindText(18, value.extraInfo)
}

/** save: a conversation with a stored signature replaces the stored row. */
class ConversationReplaceAdapter(db: RoomDatabase) : EntityInsertionAdapter<RoomConversation>(db) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `RoomConversation` $CONVERSATION_COLUMNS"

    override fun bind(statement: SupportSQLiteStatement, entity: RoomConversation) = bindConversation(statement, entity)
}

/** insert and insertAll: declared with OnConflictStrategy.REPLACE in ConversationDao as well, so the same adapter. */
typealias ConversationInsertAdapter = ConversationReplaceAdapter

/** update: rewrites every column of the row with the same signature. */
class ConversationUpdateAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<RoomConversation>(db) {
    override fun createQuery(): String =
        "UPDATE OR REPLACE `RoomConversation` SET `signature` = ?,`conversationId` = ?,`unreadCount` = ?,`timestamp` = ?,`awayAvatar` = ?,`awayNickname` = ?,`awayAccountId` = ?,`awayDisId` = ?,`lastMsgContent` = ?,`lastMsgContentFrom` = ?,`conversationType` = ?,`target` = ?,`giftUrl` = ?,`count` = ?,`isGiftMessage` = ?,`type` = ?,`roomType` = ?,`roomTitle` = ? WHERE `signature` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: RoomConversation) {
        bindConversation(statement, entity)
        statement.bindString(19, entity.signature)
    }
}
