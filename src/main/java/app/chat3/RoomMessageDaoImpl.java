/*
 * Reads and writes RoomMessage rows for the MessageDao interface on top of Room's runtime helpers.
 * Each write checks it is not inside a suspending transaction, then opens a transaction and hands
 * the message or messages to one insert, update or delete helper, or binds and runs the shared
 * delete statement. It marks success and ends the transaction in a finally block, so an exception
 * rolls the change back. Each read acquires a pooled RoomSQLiteQuery, binds its arguments and runs
 * it through DBUtil.query. It then looks up column indexes by name, builds RoomMessage objects row
 * by row, and closes the cursor and releases the query. The constructor builds the helpers once
 * from the same database object and keeps them in final fields for every call.
 */
package app.chat3;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cytalix.dblib.TopDatabase;
import com.cytalix.uselib.bianjava.NormalVideoMessageEntity;
import com.cytalix.uselib.bianjava.PaidMessageEntity;

import app.conversation.RoomMessage;
import app.message.MessageJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DAO implementation for the RoomMessage table.
 */
public final class RoomMessageDaoImpl implements MessageDao {
    /**
     * Every read in this class maps rows to RoomMessage the same way: nullable columns go through
     * an isNull check, primitive columns are read directly, and the JSON columns go through
     * MessageJson. Every write brackets one adapter call between __db.beginTransaction() and __db.endTransaction().
     */
    public final MessageJson __messageConverter = MessageJson.INSTANCE;
    /**
     * The database every method here works on. Reads pass it to DBUtil.query, and writes begin,
     * mark and end their transactions on it. It is the same object the insert, update and delete
     * helpers and the delete statement were built with.
     */
    public final RoomDatabase __db;
    /**
     * Insert helper used by insert and insertAll. Both call it only inside a transaction opened on
     * __db, so a multi-row insert that fails part way leaves none of its rows behind.
     */
    public final RoomMessageInsertAdapter __insertAdapterOfRoomMessage;
    /**
     * Delete helper used only by deleteAll, which passes it the whole varargs array in one call.
     * deleteById does not use it and runs deleteStatement instead.
     */
    public final RoomMessageDeletionAdapter __deletionAdapterOfRoomMessage;
    /**
     * Update helper used by updateOne for a single message and by updateAll for a list. Unlike the
     * other helpers, it is built with this DAO as well as the database.
     */
    public final RoomMessageUpdateAdapter __updateAdapterOfRoomMessage;
    /**
     * Reusable compiled statement for deleteById. Each call must acquire it, bind argument 1 and
     * release it afterwards, so the same instance can be handed out again on the next call.
     */
    public final RoomMessageDeleteStatement deleteStatement;

    /**
     * Passes the varargs array to __deletionAdapterOfRoomMessage.handleMultiple within one c/n/j bracket. A
     * call with no arguments passes an empty array.
     */
    @Override
    public final void deleteAll(RoomMessage... message) {
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // in progress. It comes before beginTransaction, so a failure here leaves no transaction
        // open.
        this.__db.assertNotSuspendingTransaction();
        // If the caller already holds a transaction on __db, this one nests inside it. The deletes
        // made here then become permanent only when that outer transaction commits.
        this.__db.beginTransaction();
        try {
            // The helper receives the array in a single call. An exception thrown here skips the
            // success mark on the next line, so none of the deletes survive.
            this.__deletionAdapterOfRoomMessage.handleMultiple(message);
            // Reached only when handleMultiple returned normally. Without this mark,
            // endTransaction rolls the deletes back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike. It commits when the success mark was set and
            // rolls back otherwise, so the transaction is never left open.
            this.__db.endTransaction();
        }
    }

    /**
     * Pages backwards through one signature's messages, returning up to 20 rows with a timestamp
     * below maxTimestamp, taken from the newest end and returned oldest first. For example, with
     * rows timestamped "100" to "149" and maxTimestamp "141", the inner query takes "140" down to
     * "121" and the outer query returns "121" up to "140". Passing the first returned timestamp as
     * the next maxTimestamp reaches the page before it. An empty list means nothing older matches.
     */
    @Override
    public final ArrayList getByTargetAndType(String signature, String maxTimestamp) {
        // The inner SELECT sorts newest first so that LIMIT keeps the rows closest to
        // maxTimestamp, and the outer SELECT, named SRC, re-sorts only those rows in ascending
        // order. Without the outer query the same rows would come back newest first. Both
        // arguments are bound as text, so the timestamp comparison follows SQLite's rules for
        // comparing the column with a string.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM (SELECT * FROM RoomMessage WHERE signature = ? AND timestamp < ? ORDER BY timestamp DESC LIMIT ? ) SRC ORDER BY timestamp ASC ", 3);
        // A null signature is bound as SQL NULL, and "signature = NULL" is never true. The result
        // is then an empty list, even if some rows store NULL in signature.
        if (signature == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, signature);
        }
        // A null maxTimestamp likewise makes "timestamp < NULL" unknown for every row, so the
        // method returns nothing rather than the newest page.
        if (maxTimestamp == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, maxTimestamp);
        }
        // page size
        _statement.bindLong(3, 20);
        // Every method in this class calls __db.assertNotSuspendingTransaction() before touching
        // the database. Keep that call ahead of DBUtil.query when adding a query.
        this.__db.assertNotSuspendingTransaction();
        // Runs the query on __db without copying the cursor into memory and without a cancellation
        // signal. The cursor stays open until the finally block closes it.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList _result;
        try {
            // Each column index is looked up by name once, before the loop, so the mapping does
            // not depend on the column order SELECT * produces. A column missing from the result
            // makes this throw before any row is read, and the finally block still closes the
            // cursor and releases the query.
            int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "transContent");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAwayDisId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayDisId");
            int _cursorIndexOfAwayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAccountId");
            int _cursorIndexOfAwayNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "awayNickname");
            int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAvatar");
            // The column named from is found by plain name match on the cursor, so its being an
            // SQL keyword plays no part in this lookup.
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWidth");
            int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeight");
            int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
            int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfJsonText = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonText");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfTurnType = CursorUtil.getColumnIndexOrThrow(_cursor, "turnType");
            int _cursorIndexOfTurnButtonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "turnButtonTxt");
            int _cursorIndexOfIsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivity");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
            int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgaUrl");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
            int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfHostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hostAvatar");
            int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            int _cursorIndexOfAnchorAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorAvatars");
            int _cursorIndexOfRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTitle");
            int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            int _cursorIndexOfRoomRunType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRunType");
            int _cursorIndexOfIsAllUnlockMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllUnlockMessage");
            // paidMessage and normalVideoMessageEntity hold text that MessageJson turns back into
            // objects while each row is mapped.
            int _cursorIndexOfPaidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paidMessage");
            int _cursorIndexOfNormalVideoMessageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "normalVideoMessageEntity");
            // The id column is not passed to the constructor; the loop reads it afterwards and
            // stores it through setMessageHash.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // showTimeStamp is likewise not a constructor argument; each row writes it straight to
            // the public field after the object is built.
            int _cursorIndexOfShowTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimeStamp");
            // The list is sized to the cursor's row count, so appending rows never grows it. A
            // query with no matches returns an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends once it moves past the last row.
            while (_cursor.moveToNext()) {
                String _tmpSignature;
                // Text columns that may hold NULL are checked first so that a NULL cell becomes a
                // Java null, rather than whatever getString would return for it.
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                // The attr text is held in a plain String first because it still has to be
                // converted into a Map before construction.
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttr)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttr);
                }
                // The static MessageJson.parseMap does the conversion, and it receives null when
                // the cell was NULL. The __messageConverter field is not used for this call.
                Map _tmpAttr = MessageJson.parseMap(_tmp);
                // Primitive int columns get no isNull check, so a NULL in msgType reaches the
                // constructor as whatever getInt returns for that cell.
                int _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                String _tmpTransContent;
                if (_cursor.isNull(_cursorIndexOfTransContent)) {
                    _tmpTransContent = null;
                } else {
                    _tmpTransContent = _cursor.getString(_cursorIndexOfTransContent);
                }
                String _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                // Nullable whole-number columns are boxed as Integer, which keeps NULL distinct
                // from zero: a NULL duration stays null, while a stored 0 becomes Integer 0.
                Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
                // This one-line conditional gives the same result as the if/else blocks used for
                // the neighbouring text columns.
                String _tmpAwayDisId = _cursor.isNull(_cursorIndexOfAwayDisId) ? null : _cursor.getString(_cursorIndexOfAwayDisId);
                // awayAccountId is a primitive int column and is read without a null check.
                int _tmpAwayAccountId = _cursor.getInt(_cursorIndexOfAwayAccountId);
                String _tmpAwayNickname;
                if (_cursor.isNull(_cursorIndexOfAwayNickname)) {
                    _tmpAwayNickname = null;
                } else {
                    _tmpAwayNickname = _cursor.getString(_cursorIndexOfAwayNickname);
                }
                String _tmpAwayAvatar;
                if (_cursor.isNull(_cursorIndexOfAwayAvatar)) {
                    _tmpAwayAvatar = null;
                } else {
                    _tmpAwayAvatar = _cursor.getString(_cursorIndexOfAwayAvatar);
                }
                String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                // imgWidth, imgHeight and audioPlayed are all read as primitive ints without null
                // checks, so each always produces a number.
                int _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
                int _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
                int _tmpAudioPlayed = _cursor.getInt(_cursorIndexOfAudioPlayed);
                String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                String _tmpFileLocalPath;
                if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
                    _tmpFileLocalPath = null;
                } else {
                    _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
                }
                // sendStatus is read as a plain int and passed through unchanged; this method
                // gives it no meaning of its own.
                int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                // type is boxed like duration, so a NULL cell gives a null Integer rather than
                // zero.
                Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                String _tmpJsonText;
                if (_cursor.isNull(_cursorIndexOfJsonText)) {
                    _tmpJsonText = null;
                } else {
                    _tmpJsonText = _cursor.getString(_cursorIndexOfJsonText);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                // turnType is a primitive int with no null check.
                int _tmpTurnType = _cursor.getInt(_cursorIndexOfTurnType);
                String _tmpTurnButtonTxt;
                if (_cursor.isNull(_cursorIndexOfTurnButtonTxt)) {
                    _tmpTurnButtonTxt = null;
                } else {
                    _tmpTurnButtonTxt = _cursor.getString(_cursorIndexOfTurnButtonTxt);
                }
                // isActivity stays an int here. In contrast, isAllUnlockMessage and showTimeStamp
                // are turned into booleans.
                int _tmpIsActivity = _cursor.getInt(_cursorIndexOfIsActivity);
                // giftId and the other Integer locals below, through roomRunType, use the same
                // boxed pattern: null for a NULL cell, otherwise the stored number.
                Integer _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftId));
                String _tmpGiftUrl;
                if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
                    _tmpGiftUrl = null;
                } else {
                    _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
                }
                String _tmpSvgaUrl;
                if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                    _tmpSvgaUrl = null;
                } else {
                    _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                }
                Integer _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCount));
                String _tmpGiftName;
                if (_cursor.isNull(_cursorIndexOfGiftName)) {
                    _tmpGiftName = null;
                } else {
                    _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                }
                Integer _tmpGiftPrice = _cursor.isNull(_cursorIndexOfGiftPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftPrice));
                Integer _tmpRoomType = _cursor.isNull(_cursorIndexOfRoomType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomType));
                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                String _tmpHostAvatar;
                if (_cursor.isNull(_cursorIndexOfHostAvatar)) {
                    _tmpHostAvatar = null;
                } else {
                    _tmpHostAvatar = _cursor.getString(_cursorIndexOfHostAvatar);
                }
                Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHostId));
                String _tmpAnchorAvatars;
                if (_cursor.isNull(_cursorIndexOfAnchorAvatars)) {
                    _tmpAnchorAvatars = null;
                } else {
                    _tmpAnchorAvatars = _cursor.getString(_cursorIndexOfAnchorAvatars);
                }
                String _tmpRoomTitle;
                if (_cursor.isNull(_cursorIndexOfRoomTitle)) {
                    _tmpRoomTitle = null;
                } else {
                    _tmpRoomTitle = _cursor.getString(_cursorIndexOfRoomTitle);
                }
                Integer _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomId));
                Integer _tmpRoomRunType = _cursor.isNull(_cursorIndexOfRoomRunType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomRunType));
                // The value is stored as a whole number and converted with != 0. So 0 gives false,
                // and any other value, such as 1 or 2, gives true.
                boolean _tmpIsAllUnlockMessage = _cursor.getInt(_cursorIndexOfIsAllUnlockMessage) != 0;
                // A NULL cell is passed to the parser as null. So MessageJson.parsePaidMessage
                // also runs for rows that have no paid message stored.
                PaidMessageEntity _tmpPaidMessage = MessageJson.parsePaidMessage(_cursor.isNull(_cursorIndexOfPaidMessage) ? null : _cursor.getString(_cursorIndexOfPaidMessage));
                // The video entity column follows the same pattern, through
                // MessageJson.parseNormalVideoMessage.
                NormalVideoMessageEntity _tmpNormalVideoMessageEntity = MessageJson.parseNormalVideoMessage(_cursor.isNull(_cursorIndexOfNormalVideoMessageEntity) ? null : _cursor.getString(_cursorIndexOfNormalVideoMessageEntity));
                // Arguments are positional, and many neighbours share a type (String or Integer).
                // Swapping two of them still compiles and silently fills the wrong field. A change
                // to RoomMessage's constructor has to be copied into every mapping block in this
                // class.
                RoomMessage _item = new RoomMessage(_tmpSignature, _tmpMessageId, _tmpConversationId, _tmpAttr, _tmpMsgType, _tmpContent, _tmpTransContent, _tmpTimestamp, _tmpDuration, _tmpAwayDisId, _tmpAwayAccountId, _tmpAwayNickname, _tmpAwayAvatar, _tmpFrom, _tmpImgWidth, _tmpImgHeight, _tmpAudioPlayed, _tmpFileUrl, _tmpFileLocalPath, _tmpSendStatus, _tmpTarget, _tmpType, _tmpJsonText, _tmpTitle, _tmpLink, _tmpImageUrl, _tmpTurnType, _tmpTurnButtonTxt, _tmpIsActivity, _tmpGiftId, _tmpGiftUrl, _tmpSvgaUrl, _tmpCount, _tmpGiftName, _tmpGiftPrice, _tmpRoomType, _tmpCover, _tmpHostAvatar, _tmpHostId, _tmpAnchorAvatars, _tmpRoomTitle, _tmpRoomId, _tmpRoomRunType, _tmpIsAllUnlockMessage, _tmpPaidMessage, _tmpNormalVideoMessageEntity);
                // The id column becomes the message hash instead of going through the constructor.
                // A NULL id hands setMessageHash a null.
                _item.setMessageHash(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                // showTimeStamp is written directly after construction and converted with the same
                // != 0 rule as isAllUnlockMessage.
                _item.showTimeStamp = _cursor.getInt(_cursorIndexOfShowTimeStamp) != 0;
                // Rows are appended in cursor order, which here is ascending timestamp because of
                // the outer ORDER BY.
                _result.add(_item);
            }
        } finally {
            // Runs even when a column lookup or a parser throws, so the cursor is never left open.
            _cursor.close();
            // Returns the query to Room's shared pool once the cursor is closed. The statement
            // must not be touched again after release.
            _statement.release();
        }
        // Non-null on every normal return. An exception from the query or the mapping propagates
        // after the finally block has cleaned up.
        return _result;
    }

    /**
     * Inserts the whole list in one transaction: either every row from the list is written or, if
     * the helper throws, none is.
     */
    @Override
    public final void insertAll(List<RoomMessage> msgs) {
        // Same suspending-transaction guard as the other writes, checked before anything is
        // opened.
        this.__db.assertNotSuspendingTransaction();
        // Nests inside a caller's transaction if one is already open on __db.
        this.__db.beginTransaction();
        try {
            // The helper receives the list as it is. What happens when a row collides with an
            // existing key is decided by the insert helper, not by this method.
            this.__insertAdapterOfRoomMessage.insert(msgs);
            // Skipped when insert throws; endTransaction then rolls back any rows already written.
            this.__db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, so a failed insert does not leave __db inside an open
            // transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes through the shared delete statement rather than a helper, binding messageId as its
     * only argument and running inside its own transaction.
     */
    @Override
    public final void deleteById(String messageId) {
        // The guard comes before acquire, so a failure here leaves the statement free for other
        // callers.
        this.__db.assertNotSuspendingTransaction();
        // Takes the statement for this call. The outer finally releases it so the next caller can
        // reuse it.
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null messageId is bound as SQL NULL instead of being passed to bindString.
        if (messageId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, messageId);
        }
        // Two nested try blocks: the inner one ends the transaction and the outer one releases the
        // statement. Both run whether the delete succeeds or throws.
        try {
            this.__db.beginTransaction();
            try {
                // The count of deleted rows is discarded. An id that matches nothing deletes zero
                // rows and raises no error.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released after the transaction has ended, on both normal and exceptional exits.
            this.deleteStatement.release(_stmt);
        }
    }

    /**
     * Returns every row whose signature equals the argument, with no limit. A null signature gives
     * an empty list for the same reason as in getByTargetAndType.
     */
    @Override
    public final ArrayList getByConversation(String signature) {
        // SQLite table names are case-insensitive, so ROOMMESSAGE is the same table as RoomMessage
        // elsewhere. There is no ORDER BY, so rows come back in whatever order SQLite yields.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ROOMMESSAGE WHERE signature = ?", 1);
        if (signature == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, signature);
        }
        // The guard sits after binding and before the query runs, as in the other reads.
        this.__db.assertNotSuspendingTransaction();
        // Same query call as the other reads: no in-memory copy and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList _result;
        try {
            // Indexes are resolved again for this cursor. Each query returns its own cursor, so
            // indexes are not shared between methods.
            int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "transContent");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAwayDisId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayDisId");
            int _cursorIndexOfAwayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAccountId");
            int _cursorIndexOfAwayNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "awayNickname");
            int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAvatar");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWidth");
            int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeight");
            int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
            int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfJsonText = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonText");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfTurnType = CursorUtil.getColumnIndexOrThrow(_cursor, "turnType");
            int _cursorIndexOfTurnButtonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "turnButtonTxt");
            int _cursorIndexOfIsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivity");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
            int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgaUrl");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
            int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfHostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hostAvatar");
            int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            int _cursorIndexOfAnchorAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorAvatars");
            int _cursorIndexOfRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTitle");
            int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            int _cursorIndexOfRoomRunType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRunType");
            int _cursorIndexOfIsAllUnlockMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllUnlockMessage");
            int _cursorIndexOfPaidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paidMessage");
            int _cursorIndexOfNormalVideoMessageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "normalVideoMessageEntity");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfShowTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimeStamp");
            // An empty list comes back when no row has this signature.
            _result = new ArrayList<>(_cursor.getCount());
            // Each pass maps the current row and appends it, stopping after the last row.
            while (_cursor.moveToNext()) {
                // This row mapping is a separate copy of the one in getByTargetAndType. A column
                // added to or removed from RoomMessage must be handled here too.
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttr)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttr);
                }
                // parseMap sees null here as well whenever the attr cell is NULL.
                Map _tmpAttr = MessageJson.parseMap(_tmp);
                int _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                String _tmpTransContent;
                if (_cursor.isNull(_cursorIndexOfTransContent)) {
                    _tmpTransContent = null;
                } else {
                    _tmpTransContent = _cursor.getString(_cursorIndexOfTransContent);
                }
                String _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
                String _tmpAwayDisId = _cursor.isNull(_cursorIndexOfAwayDisId) ? null : _cursor.getString(_cursorIndexOfAwayDisId);
                int _tmpAwayAccountId = _cursor.getInt(_cursorIndexOfAwayAccountId);
                String _tmpAwayNickname;
                if (_cursor.isNull(_cursorIndexOfAwayNickname)) {
                    _tmpAwayNickname = null;
                } else {
                    _tmpAwayNickname = _cursor.getString(_cursorIndexOfAwayNickname);
                }
                String _tmpAwayAvatar;
                if (_cursor.isNull(_cursorIndexOfAwayAvatar)) {
                    _tmpAwayAvatar = null;
                } else {
                    _tmpAwayAvatar = _cursor.getString(_cursorIndexOfAwayAvatar);
                }
                String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                int _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
                int _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
                int _tmpAudioPlayed = _cursor.getInt(_cursorIndexOfAudioPlayed);
                String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                String _tmpFileLocalPath;
                if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
                    _tmpFileLocalPath = null;
                } else {
                    _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
                }
                int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                String _tmpJsonText;
                if (_cursor.isNull(_cursorIndexOfJsonText)) {
                    _tmpJsonText = null;
                } else {
                    _tmpJsonText = _cursor.getString(_cursorIndexOfJsonText);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                int _tmpTurnType = _cursor.getInt(_cursorIndexOfTurnType);
                String _tmpTurnButtonTxt;
                if (_cursor.isNull(_cursorIndexOfTurnButtonTxt)) {
                    _tmpTurnButtonTxt = null;
                } else {
                    _tmpTurnButtonTxt = _cursor.getString(_cursorIndexOfTurnButtonTxt);
                }
                int _tmpIsActivity = _cursor.getInt(_cursorIndexOfIsActivity);
                Integer _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftId));
                String _tmpGiftUrl;
                if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
                    _tmpGiftUrl = null;
                } else {
                    _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
                }
                String _tmpSvgaUrl;
                if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                    _tmpSvgaUrl = null;
                } else {
                    _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                }
                Integer _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCount));
                String _tmpGiftName;
                if (_cursor.isNull(_cursorIndexOfGiftName)) {
                    _tmpGiftName = null;
                } else {
                    _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                }
                Integer _tmpGiftPrice = _cursor.isNull(_cursorIndexOfGiftPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftPrice));
                Integer _tmpRoomType = _cursor.isNull(_cursorIndexOfRoomType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomType));
                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                String _tmpHostAvatar;
                if (_cursor.isNull(_cursorIndexOfHostAvatar)) {
                    _tmpHostAvatar = null;
                } else {
                    _tmpHostAvatar = _cursor.getString(_cursorIndexOfHostAvatar);
                }
                Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHostId));
                String _tmpAnchorAvatars;
                if (_cursor.isNull(_cursorIndexOfAnchorAvatars)) {
                    _tmpAnchorAvatars = null;
                } else {
                    _tmpAnchorAvatars = _cursor.getString(_cursorIndexOfAnchorAvatars);
                }
                String _tmpRoomTitle;
                if (_cursor.isNull(_cursorIndexOfRoomTitle)) {
                    _tmpRoomTitle = null;
                } else {
                    _tmpRoomTitle = _cursor.getString(_cursorIndexOfRoomTitle);
                }
                Integer _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomId));
                Integer _tmpRoomRunType = _cursor.isNull(_cursorIndexOfRoomRunType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomRunType));
                // Same != 0 rule: a stored 0 is false and any other number is true.
                boolean _tmpIsAllUnlockMessage = _cursor.getInt(_cursorIndexOfIsAllUnlockMessage) != 0;
                PaidMessageEntity _tmpPaidMessage = MessageJson.parsePaidMessage(_cursor.isNull(_cursorIndexOfPaidMessage) ? null : _cursor.getString(_cursorIndexOfPaidMessage));
                NormalVideoMessageEntity _tmpNormalVideoMessageEntity = MessageJson.parseNormalVideoMessage(_cursor.isNull(_cursorIndexOfNormalVideoMessageEntity) ? null : _cursor.getString(_cursorIndexOfNormalVideoMessageEntity));
                // Built with the same positional order as the other readers, which must match
                // RoomMessage's constructor exactly.
                RoomMessage _item = new RoomMessage(_tmpSignature, _tmpMessageId, _tmpConversationId, _tmpAttr, _tmpMsgType, _tmpContent, _tmpTransContent, _tmpTimestamp, _tmpDuration, _tmpAwayDisId, _tmpAwayAccountId, _tmpAwayNickname, _tmpAwayAvatar, _tmpFrom, _tmpImgWidth, _tmpImgHeight, _tmpAudioPlayed, _tmpFileUrl, _tmpFileLocalPath, _tmpSendStatus, _tmpTarget, _tmpType, _tmpJsonText, _tmpTitle, _tmpLink, _tmpImageUrl, _tmpTurnType, _tmpTurnButtonTxt, _tmpIsActivity, _tmpGiftId, _tmpGiftUrl, _tmpSvgaUrl, _tmpCount, _tmpGiftName, _tmpGiftPrice, _tmpRoomType, _tmpCover, _tmpHostAvatar, _tmpHostId, _tmpAnchorAvatars, _tmpRoomTitle, _tmpRoomId, _tmpRoomRunType, _tmpIsAllUnlockMessage, _tmpPaidMessage, _tmpNormalVideoMessageEntity);
                _item.setMessageHash(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.showTimeStamp = _cursor.getInt(_cursorIndexOfShowTimeStamp) != 0;
                // Appended in the order the cursor yields rows; no sort is applied in Java.
                _result.add(_item);
            }
        } finally {
            // Closed on every path, including when a parser throws part way through the rows.
            _cursor.close();
            // The pooled query goes back only after the cursor is closed.
            _statement.release();
        }
        // The list may be empty but is never null on a normal return.
        return _result;
    }

    /**
     * Writes one message in its own transaction. If the caller already holds one, this write
     * commits only with it.
     */
    @Override
    public final void insert(RoomMessage message) {
        // The guard runs before the transaction starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Single-object overload of the insert helper. How it treats an existing row with the
            // same key is decided by the helper.
            this.__insertAdapterOfRoomMessage.insert(message);
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the insert threw. Without the success mark, the
            // insert is rolled back.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the newest message for a signature, or null when the signature has no rows.
     */
    @Override
    public final RoomMessage getOne(String signature) {
        // Sorting by timestamp descending with LIMIT 1 keeps only the newest row. For example,
        // rows timestamped "100", "105" and "103" give the "105" row. If two rows share the newest
        // timestamp, which one is returned is not defined.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomMessage WHERE signature=? ORDER BY timestamp DESC LIMIT 1", 1);
        // A null signature matches no row, so the method then returns null.
        if (signature == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, signature);
        }
        this.__db.assertNotSuspendingTransaction();
        // Because of LIMIT 1, the cursor holds at most one row.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        RoomMessage _result;
        try {
            int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "transContent");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAwayDisId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayDisId");
            int _cursorIndexOfAwayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAccountId");
            int _cursorIndexOfAwayNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "awayNickname");
            int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAvatar");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWidth");
            int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeight");
            int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
            int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfJsonText = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonText");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfTurnType = CursorUtil.getColumnIndexOrThrow(_cursor, "turnType");
            int _cursorIndexOfTurnButtonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "turnButtonTxt");
            int _cursorIndexOfIsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivity");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
            int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgaUrl");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
            int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfHostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hostAvatar");
            int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            int _cursorIndexOfAnchorAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorAvatars");
            int _cursorIndexOfRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTitle");
            int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            int _cursorIndexOfRoomRunType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRunType");
            int _cursorIndexOfIsAllUnlockMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllUnlockMessage");
            int _cursorIndexOfPaidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paidMessage");
            int _cursorIndexOfNormalVideoMessageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "normalVideoMessageEntity");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfShowTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimeStamp");
            // moveToFirst returns false on an empty cursor, which sends control to the else branch
            // and a null result.
            if (_cursor.moveToFirst()) {
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttr)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttr);
                }
                // The Map is parsed before construction, so an exception from parseMap reaches the
                // caller instead of a half-built result.
                Map _tmpAttr = MessageJson.parseMap(_tmp);
                int _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                String _tmpTransContent;
                if (_cursor.isNull(_cursorIndexOfTransContent)) {
                    _tmpTransContent = null;
                } else {
                    _tmpTransContent = _cursor.getString(_cursorIndexOfTransContent);
                }
                // The local is spelled _tmpTimeStamp here, but it reads the same timestamp column
                // as the list queries.
                String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
                String _tmpAwayDisId = _cursor.isNull(_cursorIndexOfAwayDisId) ? null : _cursor.getString(_cursorIndexOfAwayDisId);
                int _tmpAwayAccountId = _cursor.getInt(_cursorIndexOfAwayAccountId);
                String _tmpAwayNickname;
                if (_cursor.isNull(_cursorIndexOfAwayNickname)) {
                    _tmpAwayNickname = null;
                } else {
                    _tmpAwayNickname = _cursor.getString(_cursorIndexOfAwayNickname);
                }
                String _tmpAwayAvatar;
                if (_cursor.isNull(_cursorIndexOfAwayAvatar)) {
                    _tmpAwayAvatar = null;
                } else {
                    _tmpAwayAvatar = _cursor.getString(_cursorIndexOfAwayAvatar);
                }
                String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                int _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
                int _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
                int _tmpAudioPlayed = _cursor.getInt(_cursorIndexOfAudioPlayed);
                String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                String _tmpFileLocalPath;
                if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
                    _tmpFileLocalPath = null;
                } else {
                    _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
                }
                int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                String _tmpJsonText;
                if (_cursor.isNull(_cursorIndexOfJsonText)) {
                    _tmpJsonText = null;
                } else {
                    _tmpJsonText = _cursor.getString(_cursorIndexOfJsonText);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                int _tmpTurnType = _cursor.getInt(_cursorIndexOfTurnType);
                String _tmpTurnButtonTxt;
                if (_cursor.isNull(_cursorIndexOfTurnButtonTxt)) {
                    _tmpTurnButtonTxt = null;
                } else {
                    _tmpTurnButtonTxt = _cursor.getString(_cursorIndexOfTurnButtonTxt);
                }
                int _tmpIsActivity = _cursor.getInt(_cursorIndexOfIsActivity);
                Integer _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftId));
                String _tmpGiftUrl;
                if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
                    _tmpGiftUrl = null;
                } else {
                    _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
                }
                String _tmpSvgaUrl;
                if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                    _tmpSvgaUrl = null;
                } else {
                    _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                }
                Integer _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCount));
                String _tmpGiftName;
                if (_cursor.isNull(_cursorIndexOfGiftName)) {
                    _tmpGiftName = null;
                } else {
                    _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                }
                Integer _tmpGiftPrice = _cursor.isNull(_cursorIndexOfGiftPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftPrice));
                Integer _tmpRoomType = _cursor.isNull(_cursorIndexOfRoomType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomType));
                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                String _tmpHostAvatar;
                if (_cursor.isNull(_cursorIndexOfHostAvatar)) {
                    _tmpHostAvatar = null;
                } else {
                    _tmpHostAvatar = _cursor.getString(_cursorIndexOfHostAvatar);
                }
                Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHostId));
                String _tmpAnchorAvatars;
                if (_cursor.isNull(_cursorIndexOfAnchorAvatars)) {
                    _tmpAnchorAvatars = null;
                } else {
                    _tmpAnchorAvatars = _cursor.getString(_cursorIndexOfAnchorAvatars);
                }
                String _tmpRoomTitle;
                if (_cursor.isNull(_cursorIndexOfRoomTitle)) {
                    _tmpRoomTitle = null;
                } else {
                    _tmpRoomTitle = _cursor.getString(_cursorIndexOfRoomTitle);
                }
                Integer _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomId));
                Integer _tmpRoomRunType = _cursor.isNull(_cursorIndexOfRoomRunType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomRunType));
                boolean _tmpIsAllUnlockMessage = _cursor.getInt(_cursorIndexOfIsAllUnlockMessage) != 0;
                PaidMessageEntity _tmpPaidMessage = MessageJson.parsePaidMessage(_cursor.isNull(_cursorIndexOfPaidMessage) ? null : _cursor.getString(_cursorIndexOfPaidMessage));
                NormalVideoMessageEntity _tmpNormalVideoMessageEntity = MessageJson.parseNormalVideoMessage(_cursor.isNull(_cursorIndexOfNormalVideoMessageEntity) ? null : _cursor.getString(_cursorIndexOfNormalVideoMessageEntity));
                // The single row is mapped with the same positional argument order as in the list
                // queries.
                _result = new RoomMessage(_tmpSignature, _tmpMessageId, _tmpConversationId, _tmpAttr, _tmpMsgType, _tmpContent, _tmpTransContent, _tmpTimeStamp, _tmpDuration, _tmpAwayDisId, _tmpAwayAccountId, _tmpAwayNickname, _tmpAwayAvatar, _tmpFrom, _tmpImgWidth, _tmpImgHeight, _tmpAudioPlayed, _tmpFileUrl, _tmpFileLocalPath, _tmpSendStatus, _tmpTarget, _tmpType, _tmpJsonText, _tmpTitle, _tmpLink, _tmpImageUrl, _tmpTurnType, _tmpTurnButtonTxt, _tmpIsActivity, _tmpGiftId, _tmpGiftUrl, _tmpSvgaUrl, _tmpCount, _tmpGiftName, _tmpGiftPrice, _tmpRoomType, _tmpCover, _tmpHostAvatar, _tmpHostId, _tmpAnchorAvatars, _tmpRoomTitle, _tmpRoomId, _tmpRoomRunType, _tmpIsAllUnlockMessage, _tmpPaidMessage, _tmpNormalVideoMessageEntity);
                // The id column becomes the message hash here too, null when the cell is NULL.
                _result.setMessageHash(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                // Converted with != 0 and written after construction, as in the other readers.
                _result.showTimeStamp = _cursor.getInt(_cursorIndexOfShowTimeStamp) != 0;
            } else {
                // No row matched, so callers must handle a null return.
                _result = null;
            }
        } finally {
            // Closed on both the found and the null path.
            _cursor.close();
            _statement.release();
        }
        // Either a fully mapped message or null; a mapping failure throws instead of returning.
        return _result;
    }

    /**
     * Applies the update helper to the whole list in one transaction, so either every update is
     * kept or, on an exception, none is.
     */
    @Override
    public final void updateAll(ArrayList msgs) {
        // Guard first, before the transaction begins.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The raw ArrayList gives no compile-time check of its element type, so a list holding
            // anything other than RoomMessage objects is not caught here.
            this.__updateAdapterOfRoomMessage.handleMultiple(msgs);
            // Reached only if every update in the list went through without throwing.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back the whole batch at once.
            this.__db.endTransaction();
        }
    }

    /**
     * Looks up one message by its id column, the same column the readers store through
     * setMessageHash. Returns null when no row has that id.
     */
    @Override
    public final RoomMessage getLatest(String id) {
        // LIMIT 1 stops after the first match. With no ORDER BY, if several rows shared an id,
        // which one comes back is not defined.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomMessage WHERE id = ? LIMIT 1", 1);
        // A null id is bound as NULL and matches nothing, giving a null result.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        // The cursor is closed in the finally block, whether or not a row was found.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        RoomMessage _result;
        try {
            int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "transContent");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAwayDisId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayDisId");
            int _cursorIndexOfAwayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAccountId");
            int _cursorIndexOfAwayNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "awayNickname");
            int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAvatar");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWidth");
            int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeight");
            int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
            int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfJsonText = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonText");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfTurnType = CursorUtil.getColumnIndexOrThrow(_cursor, "turnType");
            int _cursorIndexOfTurnButtonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "turnButtonTxt");
            int _cursorIndexOfIsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivity");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
            int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgaUrl");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
            int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfHostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hostAvatar");
            int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            int _cursorIndexOfAnchorAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorAvatars");
            int _cursorIndexOfRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTitle");
            int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            int _cursorIndexOfRoomRunType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRunType");
            int _cursorIndexOfIsAllUnlockMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllUnlockMessage");
            int _cursorIndexOfPaidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paidMessage");
            int _cursorIndexOfNormalVideoMessageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "normalVideoMessageEntity");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfShowTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimeStamp");
            // Only the first row is read, and an empty cursor goes to the else branch.
            if (_cursor.moveToFirst()) {
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttr)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttr);
                }
                // As in the other readers, parseMap runs before the RoomMessage is built.
                Map _tmpAttr = MessageJson.parseMap(_tmp);
                int _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                String _tmpTransContent;
                if (_cursor.isNull(_cursorIndexOfTransContent)) {
                    _tmpTransContent = null;
                } else {
                    _tmpTransContent = _cursor.getString(_cursorIndexOfTransContent);
                }
                String _tmpTimeStamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimeStamp = null;
                } else {
                    _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
                String _tmpAwayDisId = _cursor.isNull(_cursorIndexOfAwayDisId) ? null : _cursor.getString(_cursorIndexOfAwayDisId);
                int _tmpAwayAccountId = _cursor.getInt(_cursorIndexOfAwayAccountId);
                String _tmpAwayNickname;
                if (_cursor.isNull(_cursorIndexOfAwayNickname)) {
                    _tmpAwayNickname = null;
                } else {
                    _tmpAwayNickname = _cursor.getString(_cursorIndexOfAwayNickname);
                }
                String _tmpAwayAvatar;
                if (_cursor.isNull(_cursorIndexOfAwayAvatar)) {
                    _tmpAwayAvatar = null;
                } else {
                    _tmpAwayAvatar = _cursor.getString(_cursorIndexOfAwayAvatar);
                }
                // The from column is read with a one-line conditional here, instead of the if/else
                // used in the other methods. The result is the same.
                String _tmpFrom = _cursor.isNull(_cursorIndexOfFrom) ? null : _cursor.getString(_cursorIndexOfFrom);
                int _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
                int _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
                int _tmpAudioPlayed = _cursor.getInt(_cursorIndexOfAudioPlayed);
                String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                String _tmpFileLocalPath;
                if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
                    _tmpFileLocalPath = null;
                } else {
                    _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
                }
                int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                String _tmpJsonText;
                if (_cursor.isNull(_cursorIndexOfJsonText)) {
                    _tmpJsonText = null;
                } else {
                    _tmpJsonText = _cursor.getString(_cursorIndexOfJsonText);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                int _tmpTurnType = _cursor.getInt(_cursorIndexOfTurnType);
                String _tmpTurnButtonTxt;
                if (_cursor.isNull(_cursorIndexOfTurnButtonTxt)) {
                    _tmpTurnButtonTxt = null;
                } else {
                    _tmpTurnButtonTxt = _cursor.getString(_cursorIndexOfTurnButtonTxt);
                }
                int _tmpIsActivity = _cursor.getInt(_cursorIndexOfIsActivity);
                Integer _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftId));
                String _tmpGiftUrl;
                if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
                    _tmpGiftUrl = null;
                } else {
                    _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
                }
                String _tmpSvgaUrl;
                if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                    _tmpSvgaUrl = null;
                } else {
                    _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                }
                Integer _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCount));
                String _tmpGiftName;
                if (_cursor.isNull(_cursorIndexOfGiftName)) {
                    _tmpGiftName = null;
                } else {
                    _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                }
                Integer _tmpGiftPrice = _cursor.isNull(_cursorIndexOfGiftPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftPrice));
                Integer _tmpRoomType = _cursor.isNull(_cursorIndexOfRoomType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomType));
                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                String _tmpHostAvatar;
                if (_cursor.isNull(_cursorIndexOfHostAvatar)) {
                    _tmpHostAvatar = null;
                } else {
                    _tmpHostAvatar = _cursor.getString(_cursorIndexOfHostAvatar);
                }
                Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHostId));
                String _tmpAnchorAvatars;
                if (_cursor.isNull(_cursorIndexOfAnchorAvatars)) {
                    _tmpAnchorAvatars = null;
                } else {
                    _tmpAnchorAvatars = _cursor.getString(_cursorIndexOfAnchorAvatars);
                }
                String _tmpRoomTitle;
                if (_cursor.isNull(_cursorIndexOfRoomTitle)) {
                    _tmpRoomTitle = null;
                } else {
                    _tmpRoomTitle = _cursor.getString(_cursorIndexOfRoomTitle);
                }
                Integer _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomId));
                Integer _tmpRoomRunType = _cursor.isNull(_cursorIndexOfRoomRunType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomRunType));
                // Zero gives false; any other stored number gives true.
                boolean _tmpIsAllUnlockMessage = _cursor.getInt(_cursorIndexOfIsAllUnlockMessage) != 0;
                PaidMessageEntity _tmpPaidMessage = MessageJson.parsePaidMessage(_cursor.isNull(_cursorIndexOfPaidMessage) ? null : _cursor.getString(_cursorIndexOfPaidMessage));
                NormalVideoMessageEntity _tmpNormalVideoMessageEntity = MessageJson.parseNormalVideoMessage(_cursor.isNull(_cursorIndexOfNormalVideoMessageEntity) ? null : _cursor.getString(_cursorIndexOfNormalVideoMessageEntity));
                // Same positional argument order as the other readers.
                _result = new RoomMessage(_tmpSignature, _tmpMessageId, _tmpConversationId, _tmpAttr, _tmpMsgType, _tmpContent, _tmpTransContent, _tmpTimeStamp, _tmpDuration, _tmpAwayDisId, _tmpAwayAccountId, _tmpAwayNickname, _tmpAwayAvatar, _tmpFrom, _tmpImgWidth, _tmpImgHeight, _tmpAudioPlayed, _tmpFileUrl, _tmpFileLocalPath, _tmpSendStatus, _tmpTarget, _tmpType, _tmpJsonText, _tmpTitle, _tmpLink, _tmpImageUrl, _tmpTurnType, _tmpTurnButtonTxt, _tmpIsActivity, _tmpGiftId, _tmpGiftUrl, _tmpSvgaUrl, _tmpCount, _tmpGiftName, _tmpGiftPrice, _tmpRoomType, _tmpCover, _tmpHostAvatar, _tmpHostId, _tmpAnchorAvatars, _tmpRoomTitle, _tmpRoomId, _tmpRoomRunType, _tmpIsAllUnlockMessage, _tmpPaidMessage, _tmpNormalVideoMessageEntity);
                // The message hash is the id value this method searched for, since that is the
                // column the WHERE clause matched.
                _result.setMessageHash(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _result.showTimeStamp = _cursor.getInt(_cursorIndexOfShowTimeStamp) != 0;
            } else {
                // No row has this id.
                _result = null;
            }
        } finally {
            // Closed on both the found and the null path.
            _cursor.close();
            _statement.release();
        }
        // A mapped message or null.
        return _result;
    }

    /**
     * Returns every row whose target column equals the argument, unlike the other list queries,
     * which filter on signature.
     */
    @Override
    public final ArrayList getByConversationSorted(String target) {
        // The SQL has no ORDER BY, so the list comes back in whatever order SQLite yields, not
        // sorted by timestamp.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomMessage WHERE target= ?", 1);
        // Unlike every other query in this class, this argument has no bindNull branch. A null
        // target therefore reaches bindString directly.
        _statement.bindString(1, target);
        this.__db.assertNotSuspendingTransaction();
        // Same query call as the other reads, with no cursor copy and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        ArrayList _result;
        try {
            int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            int _cursorIndexOfAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "attr");
            int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfTransContent = CursorUtil.getColumnIndexOrThrow(_cursor, "transContent");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfAwayDisId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayDisId");
            int _cursorIndexOfAwayAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAccountId");
            int _cursorIndexOfAwayNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "awayNickname");
            int _cursorIndexOfAwayAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "awayAvatar");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            int _cursorIndexOfImgWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imgWidth");
            int _cursorIndexOfImgHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imgHeight");
            int _cursorIndexOfAudioPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlayed");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
            int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
            int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfJsonText = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonText");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            int _cursorIndexOfTurnType = CursorUtil.getColumnIndexOrThrow(_cursor, "turnType");
            int _cursorIndexOfTurnButtonTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "turnButtonTxt");
            int _cursorIndexOfIsActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivity");
            int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
            int _cursorIndexOfGiftUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "giftUrl");
            int _cursorIndexOfSvgaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "svgaUrl");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
            int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
            int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomType");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfHostAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "hostAvatar");
            int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
            int _cursorIndexOfAnchorAvatars = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorAvatars");
            int _cursorIndexOfRoomTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "roomTitle");
            int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            int _cursorIndexOfRoomRunType = CursorUtil.getColumnIndexOrThrow(_cursor, "roomRunType");
            int _cursorIndexOfIsAllUnlockMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllUnlockMessage");
            int _cursorIndexOfPaidMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paidMessage");
            int _cursorIndexOfNormalVideoMessageEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "normalVideoMessageEntity");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfShowTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimeStamp");
            // An empty list comes back when no row has this target.
            _result = new ArrayList<>(_cursor.getCount());
            // One RoomMessage is built per row, in the order the cursor returns them.
            while (_cursor.moveToNext()) {
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpMessageId;
                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                }
                String _tmpConversationId;
                if (_cursor.isNull(_cursorIndexOfConversationId)) {
                    _tmpConversationId = null;
                } else {
                    _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                }
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfAttr)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAttr);
                }
                // Attr text is turned into a Map through the static parser, as in every other
                // reader.
                Map _tmpAttr = MessageJson.parseMap(_tmp);
                int _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                String _tmpTransContent;
                if (_cursor.isNull(_cursorIndexOfTransContent)) {
                    _tmpTransContent = null;
                } else {
                    _tmpTransContent = _cursor.getString(_cursorIndexOfTransContent);
                }
                String _tmpTimestamp;
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _tmpTimestamp = null;
                } else {
                    _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
                }
                Integer _tmpDuration = _cursor.isNull(_cursorIndexOfDuration) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDuration));
                String _tmpAwayDisId = _cursor.isNull(_cursorIndexOfAwayDisId) ? null : _cursor.getString(_cursorIndexOfAwayDisId);
                int _tmpAwayAccountId = _cursor.getInt(_cursorIndexOfAwayAccountId);
                String _tmpAwayNickname;
                if (_cursor.isNull(_cursorIndexOfAwayNickname)) {
                    _tmpAwayNickname = null;
                } else {
                    _tmpAwayNickname = _cursor.getString(_cursorIndexOfAwayNickname);
                }
                String _tmpAwayAvatar;
                if (_cursor.isNull(_cursorIndexOfAwayAvatar)) {
                    _tmpAwayAvatar = null;
                } else {
                    _tmpAwayAvatar = _cursor.getString(_cursorIndexOfAwayAvatar);
                }
                String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                int _tmpImgWidth = _cursor.getInt(_cursorIndexOfImgWidth);
                int _tmpImgHeight = _cursor.getInt(_cursorIndexOfImgHeight);
                int _tmpAudioPlayed = _cursor.getInt(_cursorIndexOfAudioPlayed);
                String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                String _tmpFileLocalPath;
                if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
                    _tmpFileLocalPath = null;
                } else {
                    _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
                }
                int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                String _tmpTarget;
                if (_cursor.isNull(_cursorIndexOfTarget)) {
                    _tmpTarget = null;
                } else {
                    _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                }
                Integer _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfType));
                String _tmpJsonText;
                if (_cursor.isNull(_cursorIndexOfJsonText)) {
                    _tmpJsonText = null;
                } else {
                    _tmpJsonText = _cursor.getString(_cursorIndexOfJsonText);
                }
                String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                int _tmpTurnType = _cursor.getInt(_cursorIndexOfTurnType);
                String _tmpTurnButtonTxt;
                if (_cursor.isNull(_cursorIndexOfTurnButtonTxt)) {
                    _tmpTurnButtonTxt = null;
                } else {
                    _tmpTurnButtonTxt = _cursor.getString(_cursorIndexOfTurnButtonTxt);
                }
                int _tmpIsActivity = _cursor.getInt(_cursorIndexOfIsActivity);
                Integer _tmpGiftId = _cursor.isNull(_cursorIndexOfGiftId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftId));
                String _tmpGiftUrl;
                if (_cursor.isNull(_cursorIndexOfGiftUrl)) {
                    _tmpGiftUrl = null;
                } else {
                    _tmpGiftUrl = _cursor.getString(_cursorIndexOfGiftUrl);
                }
                String _tmpSvgaUrl;
                if (_cursor.isNull(_cursorIndexOfSvgaUrl)) {
                    _tmpSvgaUrl = null;
                } else {
                    _tmpSvgaUrl = _cursor.getString(_cursorIndexOfSvgaUrl);
                }
                Integer _tmpCount = _cursor.isNull(_cursorIndexOfCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCount));
                String _tmpGiftName;
                if (_cursor.isNull(_cursorIndexOfGiftName)) {
                    _tmpGiftName = null;
                } else {
                    _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
                }
                Integer _tmpGiftPrice = _cursor.isNull(_cursorIndexOfGiftPrice) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfGiftPrice));
                Integer _tmpRoomType = _cursor.isNull(_cursorIndexOfRoomType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomType));
                String _tmpCover;
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _tmpCover = null;
                } else {
                    _tmpCover = _cursor.getString(_cursorIndexOfCover);
                }
                String _tmpHostAvatar;
                if (_cursor.isNull(_cursorIndexOfHostAvatar)) {
                    _tmpHostAvatar = null;
                } else {
                    _tmpHostAvatar = _cursor.getString(_cursorIndexOfHostAvatar);
                }
                Integer _tmpHostId = _cursor.isNull(_cursorIndexOfHostId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHostId));
                String _tmpAnchorAvatars;
                if (_cursor.isNull(_cursorIndexOfAnchorAvatars)) {
                    _tmpAnchorAvatars = null;
                } else {
                    _tmpAnchorAvatars = _cursor.getString(_cursorIndexOfAnchorAvatars);
                }
                String _tmpRoomTitle;
                if (_cursor.isNull(_cursorIndexOfRoomTitle)) {
                    _tmpRoomTitle = null;
                } else {
                    _tmpRoomTitle = _cursor.getString(_cursorIndexOfRoomTitle);
                }
                Integer _tmpRoomId = _cursor.isNull(_cursorIndexOfRoomId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomId));
                Integer _tmpRoomRunType = _cursor.isNull(_cursorIndexOfRoomRunType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRoomRunType));
                boolean _tmpIsAllUnlockMessage = _cursor.getInt(_cursorIndexOfIsAllUnlockMessage) != 0;
                // The paid message is parsed from its text column, or from null when the cell is
                // NULL.
                PaidMessageEntity _tmpPaidMessage = MessageJson.parsePaidMessage(_cursor.isNull(_cursorIndexOfPaidMessage) ? null : _cursor.getString(_cursorIndexOfPaidMessage));
                NormalVideoMessageEntity _tmpNormalVideoMessageEntity = MessageJson.parseNormalVideoMessage(_cursor.isNull(_cursorIndexOfNormalVideoMessageEntity) ? null : _cursor.getString(_cursorIndexOfNormalVideoMessageEntity));
                // Same positional order as the other readers; keep it in step with RoomMessage's
                // constructor.
                RoomMessage _item = new RoomMessage(_tmpSignature, _tmpMessageId, _tmpConversationId, _tmpAttr, _tmpMsgType, _tmpContent, _tmpTransContent, _tmpTimestamp, _tmpDuration, _tmpAwayDisId, _tmpAwayAccountId, _tmpAwayNickname, _tmpAwayAvatar, _tmpFrom, _tmpImgWidth, _tmpImgHeight, _tmpAudioPlayed, _tmpFileUrl, _tmpFileLocalPath, _tmpSendStatus, _tmpTarget, _tmpType, _tmpJsonText, _tmpTitle, _tmpLink, _tmpImageUrl, _tmpTurnType, _tmpTurnButtonTxt, _tmpIsActivity, _tmpGiftId, _tmpGiftUrl, _tmpSvgaUrl, _tmpCount, _tmpGiftName, _tmpGiftPrice, _tmpRoomType, _tmpCover, _tmpHostAvatar, _tmpHostId, _tmpAnchorAvatars, _tmpRoomTitle, _tmpRoomId, _tmpRoomRunType, _tmpIsAllUnlockMessage, _tmpPaidMessage, _tmpNormalVideoMessageEntity);
                // The id column goes into the message hash after construction.
                _item.setMessageHash(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.showTimeStamp = _cursor.getInt(_cursorIndexOfShowTimeStamp) != 0;
                // Appended in cursor order.
                _result.add(_item);
            }
        } finally {
            // Closed even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
        // Never null on a normal return.
        return _result;
    }

    /**
     * Updates one message in its own transaction; the helper decides which row is touched.
     */
    @Override
    public final void updateOne(RoomMessage message) {
        // Same guard as the other writes.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle takes a single message, while updateAll passes a list to handleMultiple.
            this.__updateAdapterOfRoomMessage.handle(message);
            this.__db.setTransactionSuccessful();
        } finally {
            // Without the success mark, the update is rolled back here.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first non-empty conversationId stored for a signature, or null when none of its
     * rows has one.
     */
    @Override
    public final String getPreview(String signature) {
        // The WHERE clause skips rows whose conversationId is NULL or the empty string, so a
        // signature with rows "", NULL and "c1" yields "c1". With several non-empty values, LIMIT
        // 1 without ORDER BY leaves the choice undefined.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT conversationId FROM  RoomMessage WHERE signature = ? AND conversationId IS NOT NULL AND conversationId != '' LIMIT 1", 1);
        if (signature == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, signature);
        }
        // The guard runs after binding, just before the query.
        this.__db.assertNotSuspendingTransaction();
        // Only one column is selected, so the value sits at index 0 and no name lookup is needed.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // moveToFirst is false when nothing matched, which gives null. The isNull check gives
            // null for a NULL cell as well.
            return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
            // The return value is computed before this block runs, so the cursor is read before it
            // is closed.
            _cursor.close();
            // Released after the cursor is closed, on every exit.
            _statement.release();
        }
    }

    /**
     * The same db instance is stored in __db and handed to every adapter and to the delete
     * statement, so all reads and writes here go through one database object. TopDatabase must
     * stay assignable to RoomDatabase for the first assignment to compile.
     */
    public RoomMessageDaoImpl(@NonNull TopDatabase db) {
        // Assigned before any helper is built, so the update helper, which receives this, already
        // sees a non-null __db if it reads that field.
        this.__db = db;
        // The update adapter receives this while the constructor is still running, before
        // deleteStatement is assigned; it must not read that field from its own constructor.
        this.__deletionAdapterOfRoomMessage = new RoomMessageDeletionAdapter(db);
        // The insert helper is built from the same db as the other helpers.
        this.__insertAdapterOfRoomMessage = new RoomMessageInsertAdapter(db);
        // When this runs, __db and the delete and insert helpers are already set.
        // __updateAdapterOfRoomMessage itself stays null until this line finishes.
        this.__updateAdapterOfRoomMessage = new RoomMessageUpdateAdapter(this, db);
        // Built last from the same db. deleteById acquires and releases it on every call.
        this.deleteStatement = new RoomMessageDeleteStatement(db);
    }
}
