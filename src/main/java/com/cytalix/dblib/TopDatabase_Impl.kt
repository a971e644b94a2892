package com.cytalix.dblib

import java.util.Collections

import app.chat3.ConversationDao
import app.chat3.ConversationDaoImpl
import app.chat3.MessageDao
import app.chat3.RoomMessageDaoImpl
import app.chat3.SearchRecordDao
import app.chat3.SearchRecordDaoImpl

import m3.b_2
import m3.i_2
import m3.l_2
import m3.m_2

import sqlite.c_2

@Suppress("UNCHECKED_CAST")
class TopDatabase_Impl : TopDatabase() {
    /**
     * lazy is synchronized by default, so concurrent first calls share one DAO object per
     * database.
     */
    private val messageDao by lazy { ConversationDaoImpl(this) }
    private val conversationDao by lazy { RoomMessageDaoImpl(this) }
    private val searchRecordDao by lazy { SearchRecordDaoImpl(this) }

    override fun d(): i_2 {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // These names must match the tables created in a() and dropped in b(); a new table has to
        // be added in all three places.
        return i_2(this, _shadowTablesMap, _viewTables, "RoomConversation", "RoomMessage", "SearchRecord")
    }
    override fun e(_rdbConfig: b_2): q3.c_2 {
        // 9 must equal the end version of the last migration in TopDatabase.getInstance.
        val _rdbOpenCallback = m_2(_rdbConfig, object : m_2.a_2(9) {
            override fun e(db: c_2) {
                o3.b_2.a(db)
            }

            override fun a(db: c_2) {
                // A fresh install runs these statements and no migration. Each one must give the
                // same columns, types, nullability and defaults as running migrations 1→9 on an
                // older file; otherwise f() reports a mismatch only for users who upgraded or only
                // for new ones.
                db.h("CREATE TABLE IF NOT EXISTS `RoomConversation` (`signature` TEXT NOT NULL, `conversationId` TEXT, `unreadCount` INTEGER NOT NULL, `timestamp` TEXT, `awayAvatar` TEXT, `awayNickname` TEXT, `awayAccountId` INTEGER NOT NULL, `awayDisId` TEXT, `lastMsgContent` TEXT, `lastMsgContentFrom` TEXT, `conversationType` INTEGER NOT NULL, `target` TEXT, `giftUrl` TEXT, `count` INTEGER, `isGiftMessage` INTEGER, `type` INTEGER, `roomType` INTEGER, `roomTitle` TEXT, PRIMARY KEY(`signature`))")
                db.h("CREATE TABLE IF NOT EXISTS `RoomMessage` (`signature` TEXT NOT NULL, `messageId` TEXT, `conversationId` TEXT, `attr` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, `transContent` TEXT, `timestamp` TEXT, `duration` INTEGER, `awayDisId` TEXT, `awayAccountId` INTEGER NOT NULL, `awayNickname` TEXT, `awayAvatar` TEXT, `from` TEXT, `imgWidth` INTEGER NOT NULL, `imgHeight` INTEGER NOT NULL, `audioPlayed` INTEGER NOT NULL, `fileUrl` TEXT, `fileLocalPath` TEXT, `sendStatus` INTEGER NOT NULL, `target` TEXT, `type` INTEGER, `jsonText` TEXT, `title` TEXT, `link` TEXT, `imageUrl` TEXT, `turnType` INTEGER NOT NULL DEFAULT 1, `turnButtonTxt` TEXT, `isActivity` INTEGER NOT NULL, `giftId` INTEGER, `giftUrl` TEXT, `svgaUrl` TEXT, `count` INTEGER, `giftName` TEXT, `giftPrice` INTEGER, `roomType` INTEGER, `cover` TEXT, `hostAvatar` TEXT, `hostId` INTEGER, `anchorAvatars` TEXT, `roomTitle` TEXT, `roomId` INTEGER, `roomRunType` INTEGER, `isAllUnlockMessage` INTEGER NOT NULL, `paidMessage` TEXT, `normalVideoMessageEntity` TEXT, `id` TEXT NOT NULL, `showTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.h("CREATE TABLE IF NOT EXISTS `SearchRecord` (`keyword` TEXT NOT NULL, `recordTime` TEXT, PRIMARY KEY(`keyword`))")
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash literal is the same string passed after the callback below; if one
                // changes, the other must change with it.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87f741ead700ec349e9c0fe26ef75b46')")
            }

            override fun b(db: c_2) {
                // Drops only the three entity tables; room_master_table is kept.
                db.h("DROP TABLE IF EXISTS `RoomConversation`")
                db.h("DROP TABLE IF EXISTS `RoomMessage`")
                db.h("DROP TABLE IF EXISTS `SearchRecord`")
                val _callbacks = this@TopDatabase_Impl.f as List<l_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // registered callbacks do nothing on destructive migration
                    }
                }
            }

            override fun c(db: c_2) {
                val _callbacks = this@TopDatabase_Impl.f as List<l_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // registered callbacks do nothing on create
                    }
                }
            }

            override fun d(db: c_2) {
                // a is assigned before k(db) and the callbacks, so anything they read through a
                // already refers to this db.
                this@TopDatabase_Impl.a = db
                this@TopDatabase_Impl.k(db)
                val _callbacks = this@TopDatabase_Impl.f as List<l_2.b_2>?
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.a(db)
                    }
                }
            }

            // Tables are checked in order, and the first mismatch returns at once with the
            // expected and found descriptions. Later tables are then not checked, and success
            // needs all three to match.
            override fun f(db: c_2): m_2.b_2 {
                // The initial capacity of 18 equals the column count; it is only a sizing hint.
                val _columnsRoomConversation = HashMap<String, o3.c_2.a_2>(18)
                // The first argument is 1 only on primary key columns; here that is signature.
                _columnsRoomConversation.put("signature", o3.c_2.a_2(1, 1, "signature", "TEXT", null, true))
                _columnsRoomConversation.put("conversationId", o3.c_2.a_2(0, 1, "conversationId", "TEXT", null, false))
                _columnsRoomConversation.put("unreadCount", o3.c_2.a_2(0, 1, "unreadCount", "INTEGER", null, true))
                _columnsRoomConversation.put("timestamp", o3.c_2.a_2(0, 1, "timestamp", "TEXT", null, false))
                _columnsRoomConversation.put("awayAvatar", o3.c_2.a_2(0, 1, "awayAvatar", "TEXT", null, false))
                _columnsRoomConversation.put("awayNickname", o3.c_2.a_2(0, 1, "awayNickname", "TEXT", null, false))
                _columnsRoomConversation.put("awayAccountId", o3.c_2.a_2(0, 1, "awayAccountId", "INTEGER", null, true))
                _columnsRoomConversation.put("awayDisId", o3.c_2.a_2(0, 1, "awayDisId", "TEXT", null, false))
                _columnsRoomConversation.put("lastMsgContent", o3.c_2.a_2(0, 1, "lastMsgContent", "TEXT", null, false))
                _columnsRoomConversation.put("lastMsgContentFrom", o3.c_2.a_2(0, 1, "lastMsgContentFrom", "TEXT", null, false))
                _columnsRoomConversation.put("conversationType", o3.c_2.a_2(0, 1, "conversationType", "INTEGER", null, true))
                _columnsRoomConversation.put("target", o3.c_2.a_2(0, 1, "target", "TEXT", null, false))
                _columnsRoomConversation.put("giftUrl", o3.c_2.a_2(0, 1, "giftUrl", "TEXT", null, false))
                _columnsRoomConversation.put("count", o3.c_2.a_2(0, 1, "count", "INTEGER", null, false))
                _columnsRoomConversation.put("isGiftMessage", o3.c_2.a_2(0, 1, "isGiftMessage", "INTEGER", null, false))
                _columnsRoomConversation.put("type", o3.c_2.a_2(0, 1, "type", "INTEGER", null, false))
                _columnsRoomConversation.put("roomType", o3.c_2.a_2(0, 1, "roomType", "INTEGER", null, false))
                _columnsRoomConversation.put("roomTitle", o3.c_2.a_2(0, 1, "roomTitle", "TEXT", null, false))
                val _foreignKeysRoomConversation = HashSet<o3.c_2.b_2>(0)
                val _indicesRoomConversation = HashSet<o3.c_2.d_2>(0)
                val _infoRoomConversation = o3.c_2("RoomConversation", _columnsRoomConversation, _foreignKeysRoomConversation, _indicesRoomConversation)
                val _existingRoomConversation = o3.c_2.a(db, "RoomConversation")
                // Equality covers each column's type, nullability and default. A column added by
                // ALTER without NOT NULL must therefore be expected with false.
                if (_infoRoomConversation != _existingRoomConversation) {
                    return m_2.b_2(false, "RoomConversation(com.cytalix.dblib.entity.RoomConversation).\n Expected:\n" + _infoRoomConversation + "\n Found:\n" + _existingRoomConversation)
                }
                // 48 entries, one per RoomMessage column in the create statement.
                val _columnsRoomMessage = HashMap<String, o3.c_2.a_2>(48)
                // In RoomMessage, signature is a plain NOT NULL column (0); the primary key is id.
                _columnsRoomMessage.put("signature", o3.c_2.a_2(0, 1, "signature", "TEXT", null, true))
                _columnsRoomMessage.put("messageId", o3.c_2.a_2(0, 1, "messageId", "TEXT", null, false))
                _columnsRoomMessage.put("conversationId", o3.c_2.a_2(0, 1, "conversationId", "TEXT", null, false))
                _columnsRoomMessage.put("attr", o3.c_2.a_2(0, 1, "attr", "TEXT", null, false))
                _columnsRoomMessage.put("msgType", o3.c_2.a_2(0, 1, "msgType", "INTEGER", null, true))
                _columnsRoomMessage.put("content", o3.c_2.a_2(0, 1, "content", "TEXT", null, false))
                _columnsRoomMessage.put("transContent", o3.c_2.a_2(0, 1, "transContent", "TEXT", null, false))
                _columnsRoomMessage.put("timestamp", o3.c_2.a_2(0, 1, "timestamp", "TEXT", null, false))
                _columnsRoomMessage.put("duration", o3.c_2.a_2(0, 1, "duration", "INTEGER", null, false))
                _columnsRoomMessage.put("awayDisId", o3.c_2.a_2(0, 1, "awayDisId", "TEXT", null, false))
                _columnsRoomMessage.put("awayAccountId", o3.c_2.a_2(0, 1, "awayAccountId", "INTEGER", null, true))
                _columnsRoomMessage.put("awayNickname", o3.c_2.a_2(0, 1, "awayNickname", "TEXT", null, false))
                _columnsRoomMessage.put("awayAvatar", o3.c_2.a_2(0, 1, "awayAvatar", "TEXT", null, false))
                _columnsRoomMessage.put("from", o3.c_2.a_2(0, 1, "from", "TEXT", null, false))
                _columnsRoomMessage.put("imgWidth", o3.c_2.a_2(0, 1, "imgWidth", "INTEGER", null, true))
                _columnsRoomMessage.put("imgHeight", o3.c_2.a_2(0, 1, "imgHeight", "INTEGER", null, true))
                _columnsRoomMessage.put("audioPlayed", o3.c_2.a_2(0, 1, "audioPlayed", "INTEGER", null, true))
                _columnsRoomMessage.put("fileUrl", o3.c_2.a_2(0, 1, "fileUrl", "TEXT", null, false))
                _columnsRoomMessage.put("fileLocalPath", o3.c_2.a_2(0, 1, "fileLocalPath", "TEXT", null, false))
                _columnsRoomMessage.put("sendStatus", o3.c_2.a_2(0, 1, "sendStatus", "INTEGER", null, true))
                _columnsRoomMessage.put("target", o3.c_2.a_2(0, 1, "target", "TEXT", null, false))
                _columnsRoomMessage.put("type", o3.c_2.a_2(0, 1, "type", "INTEGER", null, false))
                _columnsRoomMessage.put("jsonText", o3.c_2.a_2(0, 1, "jsonText", "TEXT", null, false))
                _columnsRoomMessage.put("title", o3.c_2.a_2(0, 1, "title", "TEXT", null, false))
                _columnsRoomMessage.put("link", o3.c_2.a_2(0, 1, "link", "TEXT", null, false))
                _columnsRoomMessage.put("imageUrl", o3.c_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
                // This is the only column with a non-null default; "1" must match DEFAULT 1 in the
                // create statement and in migration 8→9.
                _columnsRoomMessage.put("turnType", o3.c_2.a_2(0, 1, "turnType", "INTEGER", "1", true))
                _columnsRoomMessage.put("turnButtonTxt", o3.c_2.a_2(0, 1, "turnButtonTxt", "TEXT", null, false))
                _columnsRoomMessage.put("isActivity", o3.c_2.a_2(0, 1, "isActivity", "INTEGER", null, true))
                _columnsRoomMessage.put("giftId", o3.c_2.a_2(0, 1, "giftId", "INTEGER", null, false))
                _columnsRoomMessage.put("giftUrl", o3.c_2.a_2(0, 1, "giftUrl", "TEXT", null, false))
                _columnsRoomMessage.put("svgaUrl", o3.c_2.a_2(0, 1, "svgaUrl", "TEXT", null, false))
                _columnsRoomMessage.put("count", o3.c_2.a_2(0, 1, "count", "INTEGER", null, false))
                _columnsRoomMessage.put("giftName", o3.c_2.a_2(0, 1, "giftName", "TEXT", null, false))
                _columnsRoomMessage.put("giftPrice", o3.c_2.a_2(0, 1, "giftPrice", "INTEGER", null, false))
                _columnsRoomMessage.put("roomType", o3.c_2.a_2(0, 1, "roomType", "INTEGER", null, false))
                _columnsRoomMessage.put("cover", o3.c_2.a_2(0, 1, "cover", "TEXT", null, false))
                _columnsRoomMessage.put("hostAvatar", o3.c_2.a_2(0, 1, "hostAvatar", "TEXT", null, false))
                _columnsRoomMessage.put("hostId", o3.c_2.a_2(0, 1, "hostId", "INTEGER", null, false))
                _columnsRoomMessage.put("anchorAvatars", o3.c_2.a_2(0, 1, "anchorAvatars", "TEXT", null, false))
                _columnsRoomMessage.put("roomTitle", o3.c_2.a_2(0, 1, "roomTitle", "TEXT", null, false))
                _columnsRoomMessage.put("roomId", o3.c_2.a_2(0, 1, "roomId", "INTEGER", null, false))
                _columnsRoomMessage.put("roomRunType", o3.c_2.a_2(0, 1, "roomRunType", "INTEGER", null, false))
                _columnsRoomMessage.put("isAllUnlockMessage", o3.c_2.a_2(0, 1, "isAllUnlockMessage", "INTEGER", null, true))
                _columnsRoomMessage.put("paidMessage", o3.c_2.a_2(0, 1, "paidMessage", "TEXT", null, false))
                _columnsRoomMessage.put("normalVideoMessageEntity", o3.c_2.a_2(0, 1, "normalVideoMessageEntity", "TEXT", null, false))
                _columnsRoomMessage.put("id", o3.c_2.a_2(1, 1, "id", "TEXT", null, true))
                _columnsRoomMessage.put("showTimeStamp", o3.c_2.a_2(0, 1, "showTimeStamp", "INTEGER", null, true))
                val _foreignKeysRoomMessage = HashSet<o3.c_2.b_2>(0)
                val _indicesRoomMessage = HashSet<o3.c_2.d_2>(0)
                val _infoRoomMessage = o3.c_2("RoomMessage", _columnsRoomMessage, _foreignKeysRoomMessage, _indicesRoomMessage)
                val _existingRoomMessage = o3.c_2.a(db, "RoomMessage")
                if (_infoRoomMessage != _existingRoomMessage) {
                    return m_2.b_2(false, "RoomMessage(com.cytalix.dblib.entity.RoomMessage).\n Expected:\n" + _infoRoomMessage + "\n Found:\n" + _existingRoomMessage)
                }
                val _columnsSearchRecord = HashMap<String, o3.c_2.a_2>(2)
                // keyword is both the primary key and NOT NULL, as created by migration 1→2.
                _columnsSearchRecord.put("keyword", o3.c_2.a_2(1, 1, "keyword", "TEXT", null, true))
                _columnsSearchRecord.put("recordTime", o3.c_2.a_2(0, 1, "recordTime", "TEXT", null, false))
                val _foreignKeysSearchRecord = HashSet<o3.c_2.b_2>(0)
                val _indicesSearchRecord = HashSet<o3.c_2.d_2>(0)
                val _infoSearchRecord = o3.c_2("SearchRecord", _columnsSearchRecord, _foreignKeysSearchRecord, _indicesSearchRecord)
                val _existingSearchRecord = o3.c_2.a(db, "SearchRecord")
                if (_infoSearchRecord != _existingSearchRecord) {
                    return m_2.b_2(false, "SearchRecord(com.cytalix.dblib.entity.SearchRecord).\n Expected:\n" + _infoSearchRecord + "\n Found:\n" + _existingSearchRecord)
                }
                // Reached only when all three tables match; no message is needed.
                return m_2.b_2(true, null)
            }
        }, "87f741ead700ec349e9c0fe26ef75b46", "91126ae3dfb110b9721a277127dde71b")
        val configuration = q3.c_2.b_2(_rdbConfig.a, _rdbConfig.b, _rdbOpenCallback, false, false)
        return _rdbConfig.c.a(configuration)
    }

    override fun f(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>): List<n3.a_2> {
        return ArrayList()
    }

    override fun h(): Set<Class<Any>> {
        return HashSet()
    }

    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(MessageDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ConversationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SearchRecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun messageDao() = messageDao

    override fun conversationDao() = conversationDao

    override fun searchRecordDao() = searchRecordDao
}
