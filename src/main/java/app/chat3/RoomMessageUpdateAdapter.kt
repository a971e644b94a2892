package app.chat3

import com.blankj.utilcode.util.h_2
import com.google.gson.Gson
import com.cytalix.dblib.TopDatabase
import app.conversation.RoomMessage
import m3.d_2
import app.database.query.f_2

/**
 * Binds one RoomMessage into an UPDATE that rewrites all 48 columns of the row whose `id` equals
 * its messageHash.
 */
public class RoomMessageUpdateAdapter(
  public val database: RoomMessageDaoImpl,
  db: TopDatabase,
) : d_2<RoomMessage>(db) {
  /**
   * There are 49 placeholders: 48 in SET, in the same order as the insert adapter's columns, and
   * one for the WHERE key. Under OR ABORT, a constraint failure stops this statement and undoes
   * only its own changes. Earlier statements in the surrounding transaction are kept.
   */
  override fun c(): String =
      "UPDATE OR ABORT `RoomMessage` SET `signature` = ?,`messageId` = ?,`conversationId` = ?,`attr` = ?,`msgType` = ?,`content` = ?,`transContent` = ?,`timestamp` = ?,`duration` = ?,`awayDisId` = ?,`awayAccountId` = ?,`awayNickname` = ?,`awayAvatar` = ?,`from` = ?,`imgWidth` = ?,`imgHeight` = ?,`audioPlayed` = ?,`fileUrl` = ?,`fileLocalPath` = ?,`sendStatus` = ?,`target` = ?,`type` = ?,`jsonText` = ?,`title` = ?,`link` = ?,`imageUrl` = ?,`turnType` = ?,`turnButtonTxt` = ?,`isActivity` = ?,`giftId` = ?,`giftUrl` = ?,`svgaUrl` = ?,`count` = ?,`giftName` = ?,`giftPrice` = ?,`roomType` = ?,`cover` = ?,`hostAvatar` = ?,`hostId` = ?,`anchorAvatars` = ?,`roomTitle` = ?,`roomId` = ?,`roomRunType` = ?,`isAllUnlockMessage` = ?,`paidMessage` = ?,`normalVideoMessageEntity` = ?,`id` = ?,`showTimeStamp` = ? WHERE `id` = ?"

  /**
   * Indices 1 to 48 must stay in step with the SET list. Nullable fields go through U(n) when
   * null, and non-nullable ones are bound directly as Long.
   */
  override fun e(statement: f_2, value: RoomMessage) {
    if (value.signature == null) {
      statement.U(1)
    } else {
      statement.i(1, value.signature!!)
    }
    if (value.messageId == null) {
      statement.U(2)
    } else {
      statement.i(2, value.messageId!!)
    }
    if (value.conversationId == null) {
      statement.U(3)
    } else {
      statement.i(3, value.conversationId!!)
    }
    // the attribute map is stored as serialized text
    val _tmpAttr: String? = if(value.attributes != null) h_2.d(value.attributes!!)
        else null

    if (_tmpAttr == null) {
      statement.U(4)
    } else {
      statement.i(4, _tmpAttr)
    }
    statement.D(5, value.msgType.toLong())
    if (value.content == null) {
      statement.U(6)
    } else {
      statement.i(6, value.content!!)
    }
    if (value.transContent == null) {
      statement.U(7)
    } else {
      statement.i(7, value.transContent!!)
    }
    if (value.timestamp == null) {
      statement.U(8)
    } else {
      statement.i(8, value.timestamp!!)
    }
    if (value.duration == null) {
      statement.U(9)
    } else {
      statement.D(9, value.duration!!.toLong())
    }
    if (value.awayDisId == null) {
      statement.U(10)
    } else {
      statement.i(10, value.awayDisId!!)
    }
    statement.D(11, value.awayAccountId.toLong())
    if (value.awayNickname == null) {
      statement.U(12)
    } else {
      statement.i(12, value.awayNickname!!)
    }
    if (value.awayAvatar == null) {
      statement.U(13)
    } else {
      statement.i(13, value.awayAvatar!!)
    }
    if (value.from == null) {
      statement.U(14)
    } else {
      statement.i(14, value.from!!)
    }
    statement.D(15, value.imgWidth.toLong())
    statement.D(16, value.imgHeight.toLong())
    statement.D(17, value.audioPlayed.toLong())
    if (value.fileUrl == null) {
      statement.U(18)
    } else {
      statement.i(18, value.fileUrl!!)
    }
    if (value.fileLocalPath == null) {
      statement.U(19)
    } else {
      statement.i(19, value.fileLocalPath!!)
    }
    statement.D(20, value.sendStatus.toLong())
    if (value.target == null) {
      statement.U(21)
    } else {
      statement.i(21, value.target!!)
    }
    if (value.type == null) {
      statement.U(22)
    } else {
      statement.D(22, value.type!!.toLong())
    }
    if (value.jsonText == null) {
      statement.U(23)
    } else {
      statement.i(23, value.jsonText!!)
    }
    if (value.title == null) {
      statement.U(24)
    } else {
      statement.i(24, value.title!!)
    }
    if (value.link == null) {
      statement.U(25)
    } else {
      statement.i(25, value.link!!)
    }
    if (value.imageUrl == null) {
      statement.U(26)
    } else {
      statement.i(26, value.imageUrl!!)
    }
    // Position decides the column, not the property name. giftType fills `turnType`, giftStock
    // fills `roomType`, and so on through version into `roomRunType`.
    statement.D(27, value.giftType.toLong())
    if (value.giftCode == null) {
      statement.U(28)
    } else {
      statement.i(28, value.giftCode!!)
    }
    statement.D(29, value.isActivity.toLong())
    if (value.giftId == null) {
      statement.U(30)
    } else {
      statement.D(30, value.giftId!!.toLong())
    }
    if (value.giftUrl == null) {
      statement.U(31)
    } else {
      statement.i(31, value.giftUrl!!)
    }
    if (value.svgaUrl == null) {
      statement.U(32)
    } else {
      statement.i(32, value.svgaUrl!!)
    }
    if (value.count == null) {
      statement.U(33)
    } else {
      statement.D(33, value.count!!.toLong())
    }
    if (value.giftName == null) {
      statement.U(34)
    } else {
      statement.i(34, value.giftName!!)
    }
    if (value.giftPrice == null) {
      statement.U(35)
    } else {
      statement.D(35, value.giftPrice!!.toLong())
    }
    if (value.giftStock == null) {
      statement.U(36)
    } else {
      statement.D(36, value.giftStock!!.toLong())
    }
    if (value.bizTag == null) {
      statement.U(37)
    } else {
      statement.i(37, value.bizTag!!)
    }
    if (value.bizExtra == null) {
      statement.U(38)
    } else {
      statement.i(38, value.bizExtra!!)
    }
    if (value.priority == null) {
      statement.U(39)
    } else {
      statement.D(39, value.priority!!.toLong())
    }
    if (value.sourceTag == null) {
      statement.U(40)
    } else {
      statement.i(40, value.sourceTag!!)
    }
    if (value.sourceExtra == null) {
      statement.U(41)
    } else {
      statement.i(41, value.sourceExtra!!)
    }
    if (value.seqNo == null) {
      statement.U(42)
    } else {
      statement.D(42, value.seqNo!!.toLong())
    }
    if (value.version == null) {
      statement.U(43)
    } else {
      statement.D(43, value.version!!.toLong())
    }
    statement.D(44, if (value.isAllUnlockMessage) 1L else 0L)
    // Gson writes a null paidMessage as the text null, so column 45 gets that text rather than SQL
    // NULL.
    val _tmpPaidMessage: String? = Gson().toJson(value.paidMessage)
    if (_tmpPaidMessage == null) {
      statement.U(45)
    } else {
      statement.i(45, _tmpPaidMessage)
    }
    val _tmpNormalVideoMessageEntity: String? = if(value.normalVideoMessage != null) h_2.d(value.normalVideoMessage!!)
        else null

    if (_tmpNormalVideoMessageEntity == null) {
      statement.U(46)
    } else {
      statement.i(46, _tmpNormalVideoMessageEntity)
    }
    // `id` is set to the same messageHash that serves as the key, so a matched row keeps its id.
    if (value.messageHash == null) {
      statement.U(47)
    } else {
      statement.i(47, value.messageHash!!)
    }
    statement.D(48, if (value.showTimeStamp) 1L else 0L)
    // key for the WHERE clause
    if (value.messageHash == null) {
      // With a null messageHash the WHERE reads `id` = NULL, which SQL never treats as true, so no
      // row changes.
      statement.U(49)
    } else {
      statement.i(49, value.messageHash!!)
    }
  }
}
