/*
 * Rewrites every column of a stored RoomMessage row from a RoomMessage object, matching the row
 * whose `id` equals the object's messageHash. Room takes the UPDATE text from createQuery() and
 * calls bind() for each entity. bind() fills the 48 SET placeholders in the listed column order,
 * then a 49th for the WHERE key. Values are encoded as in RoomMessageInsertionAdapter: JSON text
 * for nested objects, 1 or 0 for booleans, Long for integers and NULL for absent nullable values.
 */
package app.chat3

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.cytalix.dblib.TopDatabase
import app.conversation.RoomMessage
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Keeps the RoomMessageDaoImpl it receives as the public database property and hands db to the
 * Room base class.
 */
public class RoomMessageUpdateAdapter(
  public val database: RoomMessageDaoImpl,
  db: TopDatabase,
) : EntityDeletionOrUpdateAdapter<RoomMessage>(db) {
  /**
   * If a constraint is violated, for example a duplicate in a unique column, OR ABORT stops this
   * statement and undoes its changes. Earlier statements in the same transaction stay in place. A
   * messageHash that matches no row changes nothing and does not insert one. `id` also appears in
   * SET, with the same value the WHERE clause matches, so the key stays put.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `RoomMessage` SET `signature` = ?,`messageId` = ?,`conversationId` = ?,`attr` = ?,`msgType` = ?,`content` = ?,`transContent` = ?,`timestamp` = ?,`duration` = ?,`awayDisId` = ?,`awayAccountId` = ?,`awayNickname` = ?,`awayAvatar` = ?,`from` = ?,`imgWidth` = ?,`imgHeight` = ?,`audioPlayed` = ?,`fileUrl` = ?,`fileLocalPath` = ?,`sendStatus` = ?,`target` = ?,`type` = ?,`jsonText` = ?,`title` = ?,`link` = ?,`imageUrl` = ?,`turnType` = ?,`turnButtonTxt` = ?,`isActivity` = ?,`giftId` = ?,`giftUrl` = ?,`svgaUrl` = ?,`count` = ?,`giftName` = ?,`giftPrice` = ?,`roomType` = ?,`cover` = ?,`hostAvatar` = ?,`hostId` = ?,`anchorAvatars` = ?,`roomTitle` = ?,`roomId` = ?,`roomRunType` = ?,`isAllUnlockMessage` = ?,`paidMessage` = ?,`normalVideoMessageEntity` = ?,`id` = ?,`showTimeStamp` = ? WHERE `id` = ?"

  /**
   * Indices 1 to 48 must stay in step with the SET list. Nullable fields go through bindNull(n) when
   * null, and non-nullable ones are bound directly as Long.
   */
  override fun bind(statement: SupportSQLiteStatement, value: RoomMessage) {
    // Every column is in the SET list, so a null property here clears the stored value; there is
    // no partial update.
    if (value.signature == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, value.signature!!)
    }
    if (value.messageId == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.messageId!!)
    }
    if (value.conversationId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.conversationId!!)
    }
    // the attribute map is stored as serialized text
    val _tmpAttr: String? = if(value.attributes != null) GsonUtils.toJson(value.attributes!!)
        else null

    // A null map sets attr to NULL; a map such as {"k":"v"} replaces it with the text {"k":"v"}.
    if (_tmpAttr == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpAttr)
    }
    // Non-nullable integers are always bound, widened to Long: a msgType of 3 is written as 3L.
    statement.bindLong(5, value.msgType.toLong())
    if (value.content == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.content!!)
    }
    if (value.transContent == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, value.transContent!!)
    }
    if (value.timestamp == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, value.timestamp!!)
    }
    if (value.duration == null) {
      statement.bindNull(9)
    } else {
      // duration is nullable but numeric, so it takes either NULL or a Long.
      statement.bindLong(9, value.duration!!.toLong())
    }
    if (value.awayDisId == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, value.awayDisId!!)
    }
    statement.bindLong(11, value.awayAccountId.toLong())
    if (value.awayNickname == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, value.awayNickname!!)
    }
    if (value.awayAvatar == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, value.awayAvatar!!)
    }
    if (value.from == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, value.from!!)
    }
    // These three have no null branch, so each update overwrites them with the object's current
    // values.
    statement.bindLong(15, value.imgWidth.toLong())
    statement.bindLong(16, value.imgHeight.toLong())
    statement.bindLong(17, value.audioPlayed.toLong())
    if (value.fileUrl == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, value.fileUrl!!)
    }
    if (value.fileLocalPath == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, value.fileLocalPath!!)
    }
    statement.bindLong(20, value.sendStatus.toLong())
    if (value.target == null) {
      statement.bindNull(21)
    } else {
      statement.bindString(21, value.target!!)
    }
    if (value.type == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, value.type!!.toLong())
    }
    if (value.jsonText == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, value.jsonText!!)
    }
    if (value.title == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, value.title!!)
    }
    if (value.link == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, value.link!!)
    }
    if (value.imageUrl == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, value.imageUrl!!)
    }
    // The column is chosen only by index: 27 sets turnType and 28 sets turnButtonTxt, as the SET
    // list orders them.
    statement.bindLong(27, value.giftType.toLong())
    if (value.giftCode == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, value.giftCode!!)
    }
    statement.bindLong(29, value.isActivity.toLong())
    if (value.giftId == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, value.giftId!!.toLong())
    }
    if (value.giftUrl == null) {
      statement.bindNull(31)
    } else {
      statement.bindString(31, value.giftUrl!!)
    }
    if (value.svgaUrl == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, value.svgaUrl!!)
    }
    if (value.count == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, value.count!!.toLong())
    }
    if (value.giftName == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, value.giftName!!)
    }
    if (value.giftPrice == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, value.giftPrice!!.toLong())
    }
    // Indices 36 to 43 set roomType, cover, hostAvatar, hostId, anchorAvatars, roomTitle, roomId
    // and roomRunType, in that order.
    if (value.giftStock == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, value.giftStock!!.toLong())
    }
    if (value.bizTag == null) {
      statement.bindNull(37)
    } else {
      statement.bindString(37, value.bizTag!!)
    }
    if (value.bizExtra == null) {
      statement.bindNull(38)
    } else {
      statement.bindString(38, value.bizExtra!!)
    }
    if (value.priority == null) {
      statement.bindNull(39)
    } else {
      statement.bindLong(39, value.priority!!.toLong())
    }
    if (value.sourceTag == null) {
      statement.bindNull(40)
    } else {
      statement.bindString(40, value.sourceTag!!)
    }
    if (value.sourceExtra == null) {
      statement.bindNull(41)
    } else {
      statement.bindString(41, value.sourceExtra!!)
    }
    if (value.seqNo == null) {
      statement.bindNull(42)
    } else {
      statement.bindLong(42, value.seqNo!!.toLong())
    }
    if (value.version == null) {
      statement.bindNull(43)
    } else {
      statement.bindLong(43, value.version!!.toLong())
    }
    // true is stored as 1 and false as 0.
    statement.bindLong(44, if (value.isAllUnlockMessage) 1L else 0L)
    // paidMessage goes to a new Gson instance without the null check applied to the other two
    // nested objects.
    val _tmpPaidMessage: String? = Gson().toJson(value.paidMessage)
    if (_tmpPaidMessage == null) {
      statement.bindNull(45)
    } else {
      statement.bindString(45, _tmpPaidMessage)
    }
    // normalVideoMessage becomes JSON in normalVideoMessageEntity, or NULL when absent.
    val _tmpNormalVideoMessageEntity: String? = if(value.normalVideoMessage != null) GsonUtils.toJson(value.normalVideoMessage!!)
        else null

    if (_tmpNormalVideoMessageEntity == null) {
      statement.bindNull(46)
    } else {
      statement.bindString(46, _tmpNormalVideoMessageEntity)
    }
    // Index 47 sets `id` from messageHash.
    if (value.messageHash == null) {
      statement.bindNull(47)
    } else {
      statement.bindString(47, value.messageHash!!)
    }
    statement.bindLong(48, if (value.showTimeStamp) 1L else 0L)
    // key for the WHERE clause
    if (value.messageHash == null) {
      // A null messageHash binds NULL here, and `id` = NULL is never true in SQL, so the update
      // then matches no row.
      statement.bindNull(49)
    } else {
      // This is the same value as index 47, bound again because each ? in the statement takes its
      // own value.
      statement.bindString(49, value.messageHash!!)
    }
  }
}
