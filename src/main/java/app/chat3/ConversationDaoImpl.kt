/*
 * Implements ConversationDao by hand against Room's runtime APIs for the RoomConversation table.
 * Writes delegate to adapter objects built from the same database, each wrapped in begin,
 * setTransactionSuccessful and end, so a thrown exception rolls the work back. Reads acquire a
 * pooled RoomSQLiteQuery, bind arguments in placeholder order, open a cursor, resolve all eighteen
 * column indexes once and build one RoomConversation per row, then close the cursor and release
 * the statement in finally. Every method is blocking and first asserts it is not running from a
 * suspending transaction's coroutine context.
 */
package app.chat3

import app.conversation.RoomConversation
import com.cytalix.dblib.TopDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * NAME_SHADOWING covers the constructor parameter __db sharing the field's name; the field is
 * assigned from that parameter in init.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "RedundantSamConstructor")
class ConversationDaoImpl(__db: TopDatabase) : ConversationDao {
  /**
   * Shared by every method for the guard check, transactions and cursor queries; assigned once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * Used only by save.
   */
  private val __replaceAdapterOfRoomConversation: ConversationReplaceAdapter

  /**
   * Used by insert and insertAll.
   */
  private val __insertAdapterOfRoomConversation: ConversationInsertAdapter

  /**
   * Used only by update.
   */
  private val __updateAdapterOfRoomConversation: ConversationUpdateAdapter

  /**
   * Built in the property initializer from the constructor parameter, which runs before init, so
   * it doesn't depend on this.__db being set yet.
   */
  private val __deleteAdapterOfRoomConversation =
    object : EntityDeletionOrUpdateAdapter<RoomConversation>(__db) {
      // Each entity deletes the rows whose signature equals its own; no other field of the entity
      // takes part in the match.
      override fun createQuery(): String = "DELETE FROM `RoomConversation` WHERE `signature` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: RoomConversation) {
        // Binds the entity's signature to the single placeholder, which is 1-based.
        statement.bindString(1, entity.signature)
      }
    }

  /**
   * Assigns the remaining fields; each adapter receives the same database instance, so work done
   * through them joins the transactions the methods below open on __db.
   */
  init {
    this.__db = __db
    this.__replaceAdapterOfRoomConversation = ConversationReplaceAdapter(__db)
    this.__insertAdapterOfRoomConversation = ConversationInsertAdapter(__db)
    this.__updateAdapterOfRoomConversation = ConversationUpdateAdapter(__db)
  }


  /**
   * Inserts the whole list in one transaction, so either all rows land or, if any insert throws,
   * none do.
   */
  override fun insertAll(conversations: List<RoomConversation>) {
    // Fails fast when called from a coroutine context inherited from a suspending Room
    // transaction, where this blocking call isn't allowed.
    this.__db.assertNotSuspendingTransaction()
    // Opened before the adapter runs so every element of the list shares the one transaction.
    this.__db.beginTransaction()
    try {
      this.__insertAdapterOfRoomConversation.insert(conversations)
      // Skipped if the insert throws, so endTransaction below rolls back instead of committing.
      this.__db.setTransactionSuccessful()
    } finally {
      // Runs on success and failure alike; without it the transaction would stay open on this
      // thread.
      this.__db.endTransaction()
    }
  }

  /**
   * Returns every row with no filter; order is whatever SQLite yields, since the SQL has no ORDER
   * BY, and an empty table gives an empty list.
   */
  override fun getAll(): ArrayList<RoomConversation> {
    val _sql: String = "SELECT * FROM RoomConversation"
    // Takes a statement from Room's pool sized for zero arguments; it must be handed back with
    // release once the cursor is closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    this.__db.assertNotSuspendingTransaction()
    // false skips copying the cursor and null passes no cancellation signal, so rows are read
    // straight from the live cursor.
    val _cursor = query(this.__db, _statement, false, null)
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException and the finally still closes the cursor.
      val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_cursor, "signature")
      val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversationId")
      val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_cursor, "unreadCount")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfAwayAvatar: Int = getColumnIndexOrThrow(_cursor, "awayAvatar")
      val _cursorIndexOfAwayNickname: Int = getColumnIndexOrThrow(_cursor, "awayNickname")
      val _cursorIndexOfAwayAccountId: Int = getColumnIndexOrThrow(_cursor, "awayAccountId")
      val _cursorIndexOfAwayDisId: Int = getColumnIndexOrThrow(_cursor, "awayDisId")
      val _cursorIndexOfLastMsgContent: Int = getColumnIndexOrThrow(_cursor, "lastMsgContent")
      val _cursorIndexOfLastMsgContentFrom: Int = getColumnIndexOrThrow(_cursor, "lastMsgContentFrom")
      val _cursorIndexOfConversationType: Int = getColumnIndexOrThrow(_cursor, "conversationType")
      val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _cursorIndexOfGiftUrl: Int = getColumnIndexOrThrow(_cursor, "giftUrl")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _cursorIndexOfIsGiftMessage: Int = getColumnIndexOrThrow(_cursor, "isGiftMessage")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRoomType: Int = getColumnIndexOrThrow(_cursor, "roomType")
      val _cursorIndexOfRoomTitle: Int = getColumnIndexOrThrow(_cursor, "roomTitle")
      // Presized to the cursor's row count so adding rows doesn't grow the array.
      val _result: ArrayList<RoomConversation> = ArrayList<RoomConversation>(_cursor.count)
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty result.
      while (_cursor.moveToNext()) {
        val _item: RoomConversation
        // Each nullable column is checked with isNull first so SQL NULL becomes Kotlin null rather
        // than a default value from the getter.
        val _tmpSignature: String? = if (_cursor.isNull(_cursorIndexOfSignature)) null else _cursor.getString(_cursorIndexOfSignature)
        val _tmpConversationId: String? = if (_cursor.isNull(_cursorIndexOfConversationId)) null else _cursor.getString(_cursorIndexOfConversationId)
        // unreadCount, awayAccountId and conversationType are read without an isNull check because
        // the constructor takes plain Int for them.
        val _tmpUnreadCount: Int = _cursor.getInt(_cursorIndexOfUnreadCount)
        val _tmpTimestamp: String? = if (_cursor.isNull(_cursorIndexOfTimestamp)) null else _cursor.getString(_cursorIndexOfTimestamp)
        val _tmpAwayAvatar: String? = if (_cursor.isNull(_cursorIndexOfAwayAvatar)) null else _cursor.getString(_cursorIndexOfAwayAvatar)
        val _tmpAwayNickname: String? = if (_cursor.isNull(_cursorIndexOfAwayNickname)) null else _cursor.getString(_cursorIndexOfAwayNickname)
        val _tmpAwayAccountId: Int = _cursor.getInt(_cursorIndexOfAwayAccountId)
        val _tmpAwayDisId: String? = if (_cursor.isNull(_cursorIndexOfAwayDisId)) null else _cursor.getString(_cursorIndexOfAwayDisId)
        val _tmpLastMsgContent: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContent)) null else _cursor.getString(_cursorIndexOfLastMsgContent)
        val _tmpLastMsgContentFrom: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContentFrom)) null else _cursor.getString(_cursorIndexOfLastMsgContentFrom)
        val _tmpConversationType: Int = _cursor.getInt(_cursorIndexOfConversationType)
        val _tmpTarget: String? = if (_cursor.isNull(_cursorIndexOfTarget)) null else _cursor.getString(_cursorIndexOfTarget)
        val _tmpGiftUrl: String? = if (_cursor.isNull(_cursorIndexOfGiftUrl)) null else _cursor.getString(_cursorIndexOfGiftUrl)
        // count, isGiftMessage, type and roomType are nullable Int, so NULL survives as null
        // rather than becoming 0.
        val _tmpCount: Int? = if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getInt(_cursorIndexOfCount)
        val _tmpIsGiftMessage: Int? = if (_cursor.isNull(_cursorIndexOfIsGiftMessage)) null else _cursor.getInt(_cursorIndexOfIsGiftMessage)
        val _tmpType: Int? = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getInt(_cursorIndexOfType)
        val _tmpRoomType: Int? = if (_cursor.isNull(_cursorIndexOfRoomType)) null else _cursor.getInt(_cursorIndexOfRoomType)
        val _tmpRoomTitle: String? = if (_cursor.isNull(_cursorIndexOfRoomTitle)) null else _cursor.getString(_cursorIndexOfRoomTitle)
        // Arguments are positional and must follow RoomConversation's constructor order;
        // signature!! makes any row with a NULL signature throw NullPointerException and abort the
        // whole read, though finally still cleans up.
        _item = RoomConversation(_tmpSignature!!,_tmpConversationId,_tmpUnreadCount,_tmpTimestamp,_tmpAwayAvatar,_tmpAwayNickname,_tmpAwayAccountId,_tmpAwayDisId,_tmpLastMsgContent,_tmpLastMsgContentFrom,_tmpConversationType,_tmpTarget,_tmpGiftUrl,_tmpCount,_tmpIsGiftMessage,_tmpType,_tmpRoomType,_tmpRoomTitle)
        _result.add(_item)
      }
      // Returning inside try still runs the finally, so the list reaches the caller only after
      // cleanup.
      return _result
    } finally {
      // The cursor is closed before the statement is released back to the pool for later acquire
      // calls.
      _cursor.close()
      // Releasing in finally returns the statement to the pool even when mapping throws.
      _statement.release()
    }
  }

  /**
   * Runs the update adapter for one entity inside its own transaction, with the same rollback on
   * exception as insertAll.
   */
  override fun update(conversation: RoomConversation) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // handle works on one entity; its affected-row count is not passed back to the caller.
      this.__updateAdapterOfRoomConversation.handle(conversation)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Deletes every given entity by signature in one transaction.
   */
  override fun delete(conversations: List<RoomConversation>) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // handleMultiple binds and runs the DELETE once per entity, all inside this transaction; an
      // empty list runs nothing and commits an empty transaction.
      this.__deleteAdapterOfRoomConversation.handleMultiple(conversations)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Returns rows whose awayAccountId equals mId and whose target is one of targets, in no stated
   * order.
   */
  override fun getByAccountIdAndTargets(mId: Int, targets: Array<String?>): ArrayList<RoomConversation> {
    // The IN list length isn't known until runtime, so the SQL is assembled here instead of being
    // a fixed string.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM RoomConversation WHERE awayAccountId = ? AND target IN (")
    val _inputSize: Int = targets.size
    // one comma-separated placeholder per target
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      // A comma follows every placeholder but the last: for three targets the text grows to IN
      // (?,?,?).
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    // With an empty array the loop appends nothing and the SQL ends in IN (), which SQLite accepts
    // and matches no row, so an empty list comes back.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One slot for mId plus one per target; for three targets that is 4.
    val _argCount: Int = 1 + _inputSize
    // The argument count must equal the number of ? in _sql so every placeholder gets a binding.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Placeholders are 1-based, and mId takes slot 1 because its ? comes first in the SQL.
    _statement.bindLong(_argIndex, mId.toLong())
    // Targets fill slots from 2 onward in array order, matching the placeholders appended above;
    // for a, null, b that binds 2 to a, 3 to NULL and 4 to b.
    _argIndex = 2
    for (_item in targets) {
      if (_item == null) {
        // A null element binds SQL NULL, and target equals NULL is never true, so null entries
        // match no rows.
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    this.__db.assertNotSuspendingTransaction()
    // From here the cursor handling matches getAll: one index lookup per column, then one
    // RoomConversation per row.
    val _cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_cursor, "signature")
      val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversationId")
      val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_cursor, "unreadCount")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfAwayAvatar: Int = getColumnIndexOrThrow(_cursor, "awayAvatar")
      val _cursorIndexOfAwayNickname: Int = getColumnIndexOrThrow(_cursor, "awayNickname")
      val _cursorIndexOfAwayAccountId: Int = getColumnIndexOrThrow(_cursor, "awayAccountId")
      val _cursorIndexOfAwayDisId: Int = getColumnIndexOrThrow(_cursor, "awayDisId")
      val _cursorIndexOfLastMsgContent: Int = getColumnIndexOrThrow(_cursor, "lastMsgContent")
      val _cursorIndexOfLastMsgContentFrom: Int = getColumnIndexOrThrow(_cursor, "lastMsgContentFrom")
      val _cursorIndexOfConversationType: Int = getColumnIndexOrThrow(_cursor, "conversationType")
      val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _cursorIndexOfGiftUrl: Int = getColumnIndexOrThrow(_cursor, "giftUrl")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _cursorIndexOfIsGiftMessage: Int = getColumnIndexOrThrow(_cursor, "isGiftMessage")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRoomType: Int = getColumnIndexOrThrow(_cursor, "roomType")
      val _cursorIndexOfRoomTitle: Int = getColumnIndexOrThrow(_cursor, "roomTitle")
      // Mapping below repeats getAll row by row, including the throw on a NULL signature.
      val _result: ArrayList<RoomConversation> = ArrayList<RoomConversation>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item_1: RoomConversation
        val _tmpSignature: String? = if (_cursor.isNull(_cursorIndexOfSignature)) null else _cursor.getString(_cursorIndexOfSignature)
        val _tmpConversationId: String? = if (_cursor.isNull(_cursorIndexOfConversationId)) null else _cursor.getString(_cursorIndexOfConversationId)
        val _tmpUnreadCount: Int = _cursor.getInt(_cursorIndexOfUnreadCount)
        val _tmpTimestamp: String? = if (_cursor.isNull(_cursorIndexOfTimestamp)) null else _cursor.getString(_cursorIndexOfTimestamp)
        val _tmpAwayAvatar: String? = if (_cursor.isNull(_cursorIndexOfAwayAvatar)) null else _cursor.getString(_cursorIndexOfAwayAvatar)
        val _tmpAwayNickname: String? = if (_cursor.isNull(_cursorIndexOfAwayNickname)) null else _cursor.getString(_cursorIndexOfAwayNickname)
        val _tmpAwayAccountId: Int = _cursor.getInt(_cursorIndexOfAwayAccountId)
        val _tmpAwayDisId: String? = if (_cursor.isNull(_cursorIndexOfAwayDisId)) null else _cursor.getString(_cursorIndexOfAwayDisId)
        val _tmpLastMsgContent: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContent)) null else _cursor.getString(_cursorIndexOfLastMsgContent)
        val _tmpLastMsgContentFrom: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContentFrom)) null else _cursor.getString(_cursorIndexOfLastMsgContentFrom)
        val _tmpConversationType: Int = _cursor.getInt(_cursorIndexOfConversationType)
        val _tmpTarget: String? = if (_cursor.isNull(_cursorIndexOfTarget)) null else _cursor.getString(_cursorIndexOfTarget)
        val _tmpGiftUrl: String? = if (_cursor.isNull(_cursorIndexOfGiftUrl)) null else _cursor.getString(_cursorIndexOfGiftUrl)
        val _tmpCount: Int? = if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getInt(_cursorIndexOfCount)
        val _tmpIsGiftMessage: Int? = if (_cursor.isNull(_cursorIndexOfIsGiftMessage)) null else _cursor.getInt(_cursorIndexOfIsGiftMessage)
        val _tmpType: Int? = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getInt(_cursorIndexOfType)
        val _tmpRoomType: Int? = if (_cursor.isNull(_cursorIndexOfRoomType)) null else _cursor.getInt(_cursorIndexOfRoomType)
        val _tmpRoomTitle: String? = if (_cursor.isNull(_cursorIndexOfRoomTitle)) null else _cursor.getString(_cursorIndexOfRoomTitle)
        _item_1 = RoomConversation(_tmpSignature!!,_tmpConversationId,_tmpUnreadCount,_tmpTimestamp,_tmpAwayAvatar,_tmpAwayNickname,_tmpAwayAccountId,_tmpAwayDisId,_tmpLastMsgContent,_tmpLastMsgContentFrom,_tmpConversationType,_tmpTarget,_tmpGiftUrl,_tmpCount,_tmpIsGiftMessage,_tmpType,_tmpRoomType,_tmpRoomTitle)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row with a matching signature, or null when none exists.
   */
  override fun getBySignature(signature: String): RoomConversation? {
    // LIMIT 1 stops after the first match, so even duplicate signatures yield a single object.
    val _sql: String = "SELECT * FROM RoomConversation WHERE signature = ? LIMIT 1"
    // One argument slot for the signature placeholder.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (signature == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, signature)
    }
    this.__db.assertNotSuspendingTransaction()
    val _cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_cursor, "signature")
      val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversationId")
      val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_cursor, "unreadCount")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfAwayAvatar: Int = getColumnIndexOrThrow(_cursor, "awayAvatar")
      val _cursorIndexOfAwayNickname: Int = getColumnIndexOrThrow(_cursor, "awayNickname")
      val _cursorIndexOfAwayAccountId: Int = getColumnIndexOrThrow(_cursor, "awayAccountId")
      val _cursorIndexOfAwayDisId: Int = getColumnIndexOrThrow(_cursor, "awayDisId")
      val _cursorIndexOfLastMsgContent: Int = getColumnIndexOrThrow(_cursor, "lastMsgContent")
      val _cursorIndexOfLastMsgContentFrom: Int = getColumnIndexOrThrow(_cursor, "lastMsgContentFrom")
      val _cursorIndexOfConversationType: Int = getColumnIndexOrThrow(_cursor, "conversationType")
      val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _cursorIndexOfGiftUrl: Int = getColumnIndexOrThrow(_cursor, "giftUrl")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _cursorIndexOfIsGiftMessage: Int = getColumnIndexOrThrow(_cursor, "isGiftMessage")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRoomType: Int = getColumnIndexOrThrow(_cursor, "roomType")
      val _cursorIndexOfRoomTitle: Int = getColumnIndexOrThrow(_cursor, "roomTitle")
      // Declared without a value and assigned on exactly one of the two branches below.
      val _result: RoomConversation?
      if (_cursor.moveToFirst()) {
        val _tmpSignature: String? = if (_cursor.isNull(_cursorIndexOfSignature)) null else _cursor.getString(_cursorIndexOfSignature)
        val _tmpConversationId: String? = if (_cursor.isNull(_cursorIndexOfConversationId)) null else _cursor.getString(_cursorIndexOfConversationId)
        val _tmpUnreadCount: Int = _cursor.getInt(_cursorIndexOfUnreadCount)
        val _tmpTimestamp: String? = if (_cursor.isNull(_cursorIndexOfTimestamp)) null else _cursor.getString(_cursorIndexOfTimestamp)
        val _tmpAwayAvatar: String? = if (_cursor.isNull(_cursorIndexOfAwayAvatar)) null else _cursor.getString(_cursorIndexOfAwayAvatar)
        val _tmpAwayNickname: String? = if (_cursor.isNull(_cursorIndexOfAwayNickname)) null else _cursor.getString(_cursorIndexOfAwayNickname)
        val _tmpAwayAccountId: Int = _cursor.getInt(_cursorIndexOfAwayAccountId)
        val _tmpAwayDisId: String? = if (_cursor.isNull(_cursorIndexOfAwayDisId)) null else _cursor.getString(_cursorIndexOfAwayDisId)
        val _tmpLastMsgContent: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContent)) null else _cursor.getString(_cursorIndexOfLastMsgContent)
        val _tmpLastMsgContentFrom: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContentFrom)) null else _cursor.getString(_cursorIndexOfLastMsgContentFrom)
        val _tmpConversationType: Int = _cursor.getInt(_cursorIndexOfConversationType)
        val _tmpTarget: String? = if (_cursor.isNull(_cursorIndexOfTarget)) null else _cursor.getString(_cursorIndexOfTarget)
        val _tmpGiftUrl: String? = if (_cursor.isNull(_cursorIndexOfGiftUrl)) null else _cursor.getString(_cursorIndexOfGiftUrl)
        val _tmpCount: Int? = if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getInt(_cursorIndexOfCount)
        val _tmpIsGiftMessage: Int? = if (_cursor.isNull(_cursorIndexOfIsGiftMessage)) null else _cursor.getInt(_cursorIndexOfIsGiftMessage)
        val _tmpType: Int? = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getInt(_cursorIndexOfType)
        val _tmpRoomType: Int? = if (_cursor.isNull(_cursorIndexOfRoomType)) null else _cursor.getInt(_cursorIndexOfRoomType)
        val _tmpRoomTitle: String? = if (_cursor.isNull(_cursorIndexOfRoomTitle)) null else _cursor.getString(_cursorIndexOfRoomTitle)
        // The row matched signature equal to a non-null bound string, so its signature can't be
        // NULL and the !! here holds.
        _result = RoomConversation(_tmpSignature!!,_tmpConversationId,_tmpUnreadCount,_tmpTimestamp,_tmpAwayAvatar,_tmpAwayNickname,_tmpAwayAccountId,_tmpAwayDisId,_tmpLastMsgContent,_tmpLastMsgContentFrom,_tmpConversationType,_tmpTarget,_tmpGiftUrl,_tmpCount,_tmpIsGiftMessage,_tmpType,_tmpRoomType,_tmpRoomTitle)
      } else {
        // No match: the method returns null instead of throwing.
        _result = null
      }
      return _result
    } finally {
      // Cursor and statement are cleaned up on both the found and the not-found path.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row for target, ordered by conversationType descending, then by timestamp
   * descending within the same type.
   */
  override fun getByTarget(target: String): ArrayList<RoomConversation> {
    // Rows with conversationType 2 come before rows with 1 whatever their timestamps; rows sharing
    // a type put the larger timestamp value first.
    val _sql: String = "SELECT * FROM RoomConversation WHERE target = ?  ORDER BY conversationType DESC , timestamp DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // target is a non-null String, so it is bound directly with no bindNull branch.
    _statement.bindString(_argIndex, target)
    this.__db.assertNotSuspendingTransaction()
    val _cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_cursor, "signature")
      val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversationId")
      val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_cursor, "unreadCount")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfAwayAvatar: Int = getColumnIndexOrThrow(_cursor, "awayAvatar")
      val _cursorIndexOfAwayNickname: Int = getColumnIndexOrThrow(_cursor, "awayNickname")
      val _cursorIndexOfAwayAccountId: Int = getColumnIndexOrThrow(_cursor, "awayAccountId")
      val _cursorIndexOfAwayDisId: Int = getColumnIndexOrThrow(_cursor, "awayDisId")
      val _cursorIndexOfLastMsgContent: Int = getColumnIndexOrThrow(_cursor, "lastMsgContent")
      val _cursorIndexOfLastMsgContentFrom: Int = getColumnIndexOrThrow(_cursor, "lastMsgContentFrom")
      val _cursorIndexOfConversationType: Int = getColumnIndexOrThrow(_cursor, "conversationType")
      val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _cursorIndexOfGiftUrl: Int = getColumnIndexOrThrow(_cursor, "giftUrl")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _cursorIndexOfIsGiftMessage: Int = getColumnIndexOrThrow(_cursor, "isGiftMessage")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRoomType: Int = getColumnIndexOrThrow(_cursor, "roomType")
      val _cursorIndexOfRoomTitle: Int = getColumnIndexOrThrow(_cursor, "roomTitle")
      // Reading mirrors getAll and appends in cursor order, so the list keeps the SQL ORDER BY
      // sequence.
      val _result: ArrayList<RoomConversation> = ArrayList<RoomConversation>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: RoomConversation
        val _tmpSignature: String? = if (_cursor.isNull(_cursorIndexOfSignature)) null else _cursor.getString(_cursorIndexOfSignature)
        val _tmpConversationId: String? = if (_cursor.isNull(_cursorIndexOfConversationId)) null else _cursor.getString(_cursorIndexOfConversationId)
        val _tmpUnreadCount: Int = _cursor.getInt(_cursorIndexOfUnreadCount)
        val _tmpTimestamp: String? = if (_cursor.isNull(_cursorIndexOfTimestamp)) null else _cursor.getString(_cursorIndexOfTimestamp)
        val _tmpAwayAvatar: String? = if (_cursor.isNull(_cursorIndexOfAwayAvatar)) null else _cursor.getString(_cursorIndexOfAwayAvatar)
        val _tmpAwayNickname: String? = if (_cursor.isNull(_cursorIndexOfAwayNickname)) null else _cursor.getString(_cursorIndexOfAwayNickname)
        val _tmpAwayAccountId: Int = _cursor.getInt(_cursorIndexOfAwayAccountId)
        val _tmpAwayDisId: String? = if (_cursor.isNull(_cursorIndexOfAwayDisId)) null else _cursor.getString(_cursorIndexOfAwayDisId)
        val _tmpLastMsgContent: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContent)) null else _cursor.getString(_cursorIndexOfLastMsgContent)
        val _tmpLastMsgContentFrom: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContentFrom)) null else _cursor.getString(_cursorIndexOfLastMsgContentFrom)
        val _tmpConversationType: Int = _cursor.getInt(_cursorIndexOfConversationType)
        val _tmpTarget: String? = if (_cursor.isNull(_cursorIndexOfTarget)) null else _cursor.getString(_cursorIndexOfTarget)
        val _tmpGiftUrl: String? = if (_cursor.isNull(_cursorIndexOfGiftUrl)) null else _cursor.getString(_cursorIndexOfGiftUrl)
        val _tmpCount: Int? = if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getInt(_cursorIndexOfCount)
        val _tmpIsGiftMessage: Int? = if (_cursor.isNull(_cursorIndexOfIsGiftMessage)) null else _cursor.getInt(_cursorIndexOfIsGiftMessage)
        val _tmpType: Int? = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getInt(_cursorIndexOfType)
        val _tmpRoomType: Int? = if (_cursor.isNull(_cursorIndexOfRoomType)) null else _cursor.getInt(_cursorIndexOfRoomType)
        val _tmpRoomTitle: String? = if (_cursor.isNull(_cursorIndexOfRoomTitle)) null else _cursor.getString(_cursorIndexOfRoomTitle)
        _item = RoomConversation(_tmpSignature!!,_tmpConversationId,_tmpUnreadCount,_tmpTimestamp,_tmpAwayAvatar,_tmpAwayNickname,_tmpAwayAccountId,_tmpAwayDisId,_tmpLastMsgContent,_tmpLastMsgContentFrom,_tmpConversationType,_tmpTarget,_tmpGiftUrl,_tmpCount,_tmpIsGiftMessage,_tmpType,_tmpRoomType,_tmpRoomTitle)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Single-entity form of insertAll, using the same insert adapter in its own transaction.
   */
  override fun insert(conversation: RoomConversation) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      // Any exception from the adapter propagates after endTransaction rolls back.
      this.__insertAdapterOfRoomConversation.insert(conversation)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Same shape as insert but goes through the replace adapter; here the adapter, not the interface
   * annotation shared with insert, decides conflict handling.
   */
  override fun save(conversation: RoomConversation) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      this.__replaceAdapterOfRoomConversation.insert(conversation)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Returns rows for target with unreadCount above zero; a row at 0 or below is left out, and
   * order is unspecified.
   */
  override fun getUnreadByTarget(target: String): ArrayList<RoomConversation> {
    // The unreadCount filter runs in SQL, so zero-count rows are never read into memory.
    val _sql: String = "SELECT * FROM RoomConversation WHERE target = ?  AND unreadCount > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bound directly, as in getByTarget, since target can't be null.
    _statement.bindString(_argIndex, target)
    this.__db.assertNotSuspendingTransaction()
    val _cursor = query(this.__db, _statement, false, null)
    try {
      val _cursorIndexOfSignature: Int = getColumnIndexOrThrow(_cursor, "signature")
      val _cursorIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversationId")
      val _cursorIndexOfUnreadCount: Int = getColumnIndexOrThrow(_cursor, "unreadCount")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "timestamp")
      val _cursorIndexOfAwayAvatar: Int = getColumnIndexOrThrow(_cursor, "awayAvatar")
      val _cursorIndexOfAwayNickname: Int = getColumnIndexOrThrow(_cursor, "awayNickname")
      val _cursorIndexOfAwayAccountId: Int = getColumnIndexOrThrow(_cursor, "awayAccountId")
      val _cursorIndexOfAwayDisId: Int = getColumnIndexOrThrow(_cursor, "awayDisId")
      val _cursorIndexOfLastMsgContent: Int = getColumnIndexOrThrow(_cursor, "lastMsgContent")
      val _cursorIndexOfLastMsgContentFrom: Int = getColumnIndexOrThrow(_cursor, "lastMsgContentFrom")
      val _cursorIndexOfConversationType: Int = getColumnIndexOrThrow(_cursor, "conversationType")
      val _cursorIndexOfTarget: Int = getColumnIndexOrThrow(_cursor, "target")
      val _cursorIndexOfGiftUrl: Int = getColumnIndexOrThrow(_cursor, "giftUrl")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_cursor, "count")
      val _cursorIndexOfIsGiftMessage: Int = getColumnIndexOrThrow(_cursor, "isGiftMessage")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfRoomType: Int = getColumnIndexOrThrow(_cursor, "roomType")
      val _cursorIndexOfRoomTitle: Int = getColumnIndexOrThrow(_cursor, "roomTitle")
      // Row mapping mirrors getAll.
      val _result: ArrayList<RoomConversation> = ArrayList<RoomConversation>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: RoomConversation
        val _tmpSignature: String? = if (_cursor.isNull(_cursorIndexOfSignature)) null else _cursor.getString(_cursorIndexOfSignature)
        val _tmpConversationId: String? = if (_cursor.isNull(_cursorIndexOfConversationId)) null else _cursor.getString(_cursorIndexOfConversationId)
        val _tmpUnreadCount: Int = _cursor.getInt(_cursorIndexOfUnreadCount)
        val _tmpTimestamp: String? = if (_cursor.isNull(_cursorIndexOfTimestamp)) null else _cursor.getString(_cursorIndexOfTimestamp)
        val _tmpAwayAvatar: String? = if (_cursor.isNull(_cursorIndexOfAwayAvatar)) null else _cursor.getString(_cursorIndexOfAwayAvatar)
        val _tmpAwayNickname: String? = if (_cursor.isNull(_cursorIndexOfAwayNickname)) null else _cursor.getString(_cursorIndexOfAwayNickname)
        val _tmpAwayAccountId: Int = _cursor.getInt(_cursorIndexOfAwayAccountId)
        val _tmpAwayDisId: String? = if (_cursor.isNull(_cursorIndexOfAwayDisId)) null else _cursor.getString(_cursorIndexOfAwayDisId)
        val _tmpLastMsgContent: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContent)) null else _cursor.getString(_cursorIndexOfLastMsgContent)
        val _tmpLastMsgContentFrom: String? = if (_cursor.isNull(_cursorIndexOfLastMsgContentFrom)) null else _cursor.getString(_cursorIndexOfLastMsgContentFrom)
        val _tmpConversationType: Int = _cursor.getInt(_cursorIndexOfConversationType)
        val _tmpTarget: String? = if (_cursor.isNull(_cursorIndexOfTarget)) null else _cursor.getString(_cursorIndexOfTarget)
        val _tmpGiftUrl: String? = if (_cursor.isNull(_cursorIndexOfGiftUrl)) null else _cursor.getString(_cursorIndexOfGiftUrl)
        val _tmpCount: Int? = if (_cursor.isNull(_cursorIndexOfCount)) null else _cursor.getInt(_cursorIndexOfCount)
        val _tmpIsGiftMessage: Int? = if (_cursor.isNull(_cursorIndexOfIsGiftMessage)) null else _cursor.getInt(_cursorIndexOfIsGiftMessage)
        val _tmpType: Int? = if (_cursor.isNull(_cursorIndexOfType)) null else _cursor.getInt(_cursorIndexOfType)
        val _tmpRoomType: Int? = if (_cursor.isNull(_cursorIndexOfRoomType)) null else _cursor.getInt(_cursorIndexOfRoomType)
        val _tmpRoomTitle: String? = if (_cursor.isNull(_cursorIndexOfRoomTitle)) null else _cursor.getString(_cursorIndexOfRoomTitle)
        _item = RoomConversation(_tmpSignature!!,_tmpConversationId,_tmpUnreadCount,_tmpTimestamp,_tmpAwayAvatar,_tmpAwayNickname,_tmpAwayAccountId,_tmpAwayDisId,_tmpLastMsgContent,_tmpLastMsgContentFrom,_tmpConversationType,_tmpTarget,_tmpGiftUrl,_tmpCount,_tmpIsGiftMessage,_tmpType,_tmpRoomType,_tmpRoomTitle)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
