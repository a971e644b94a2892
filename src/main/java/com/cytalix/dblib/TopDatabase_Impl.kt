/*
 * Concrete database class behind TopDatabase. It tells Room which tables to watch, how to create,
 * drop and check the version-9 schema, and which DAO object to hand out for each accessor.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks run while the file is opened:
 * createAllTables for a new file, or the migrations from TopDatabase followed by onValidateSchema
 * for an older one, then onOpen. onOpen stores the connection and starts change tracking. The SQL
 * in createAllTables, the expected columns in onValidateSchema and the migrations must all
 * describe the same tables. The identity hash stored in room_master_table ties an existing file to
 * this schema.
 */
package com.cytalix.dblib

import java.util.Collections

import app.chat3.ConversationDao
import app.chat3.ConversationDaoImpl
import app.chat3.MessageDao
import app.chat3.RoomMessageDaoImpl
import app.chat3.SearchRecordDao
import app.chat3.SearchRecordDaoImpl

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
class TopDatabase_Impl : TopDatabase() {
    /**
     * Each DAO is built on first use and then reused. Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance.
     */
    private val messageDao by lazy { ConversationDaoImpl(this) }
    private val conversationDao by lazy { RoomMessageDaoImpl(this) }
    private val searchRecordDao by lazy { SearchRecordDaoImpl(this) }

    /**
     * Observers of these three tables are told when writes touch them. The shadow-table and view
     * maps are empty because the schema has no FTS tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomConversation", "RoomMessage", "SearchRecord")
    }
    override fun createOpenHelper(_rdbConfig: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 9 must equal the end version of the last migration, MIGRATION_8_9, or
        // upgraded files would have no path to this version.
        val _rdbOpenCallback = RoomOpenHelper(_rdbConfig, object : RoomOpenHelper.Delegate(9) {
            // Runs before any migration and drops Room's FTS sync triggers, if present, so
            // migrations do not collide with them.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Only used for a brand-new file. It creates the version-9 tables directly, so a fresh
            // install never runs the migrations.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomConversation` (`signature` TEXT NOT NULL, `conversationId` TEXT, `unreadCount` INTEGER NOT NULL, `timestamp` TEXT, `awayAvatar` TEXT, `awayNickname` TEXT, `awayAccountId` INTEGER NOT NULL, `awayDisId` TEXT, `lastMsgContent` TEXT, `lastMsgContentFrom` TEXT, `conversationType` INTEGER NOT NULL, `target` TEXT, `giftUrl` TEXT, `count` INTEGER, `isGiftMessage` INTEGER, `type` INTEGER, `roomType` INTEGER, `roomTitle` TEXT, PRIMARY KEY(`signature`))")
                // Unlike RoomConversation, RoomMessage is keyed by id, and signature is just a
                // required column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomMessage` (`signature` TEXT NOT NULL, `messageId` TEXT, `conversationId` TEXT, `attr` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, `transContent` TEXT, `timestamp` TEXT, `duration` INTEGER, `awayDisId` TEXT, `awayAccountId` INTEGER NOT NULL, `awayNickname` TEXT, `awayAvatar` TEXT, `from` TEXT, `imgWidth` INTEGER NOT NULL, `imgHeight` INTEGER NOT NULL, `audioPlayed` INTEGER NOT NULL, `fileUrl` TEXT, `fileLocalPath` TEXT, `sendStatus` INTEGER NOT NULL, `target` TEXT, `type` INTEGER, `jsonText` TEXT, `title` TEXT, `link` TEXT, `imageUrl` TEXT, `turnType` INTEGER NOT NULL DEFAULT 1, `turnButtonTxt` TEXT, `isActivity` INTEGER NOT NULL, `giftId` INTEGER, `giftUrl` TEXT, `svgaUrl` TEXT, `count` INTEGER, `giftName` TEXT, `giftPrice` INTEGER, `roomType` INTEGER, `cover` TEXT, `hostAvatar` TEXT, `hostId` INTEGER, `anchorAvatars` TEXT, `roomTitle` TEXT, `roomId` INTEGER, `roomRunType` INTEGER, `isAllUnlockMessage` INTEGER NOT NULL, `paidMessage` TEXT, `normalVideoMessageEntity` TEXT, `id` TEXT NOT NULL, `showTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchRecord` (`keyword` TEXT NOT NULL, `recordTime` TEXT, PRIMARY KEY(`keyword`))")
                // The row with id 42 holds the schema identity hash. On each later open,
                // RoomOpenHelper compares it with the hashes passed to the RoomOpenHelper
                // constructor and refuses a file whose hash matches neither.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87f741ead700ec349e9c0fe26ef75b46')")
            }

            // Drops the three entity tables, then tells each registered callback that a
            // destructive migration happened. mCallbacks is null when no callback was added to the
            // builder.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `RoomConversation`")
                db.execSQL("DROP TABLE IF EXISTS `RoomMessage`")
                db.execSQL("DROP TABLE IF EXISTS `SearchRecord`")
                val _callbacks = this@TopDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file and forwards the event to every registered
            // callback.
            override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = this@TopDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Stores the open connection first and sets up change tracking on it, both before user
            // callbacks run, so callbacks see a database ready for observed queries.
            override fun onOpen(db: SupportSQLiteDatabase) {
                this@TopDatabase_Impl.mDatabase = db
                this@TopDatabase_Impl.internalInitInvalidationTracker(db)
                val _callbacks = this@TopDatabase_Impl.mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // For each table, builds the expected layout, reads the real layout with
            // TableInfo.read and returns on the first mismatch with both descriptions. For
            // example, if MIGRATION_8_9 left out turnButtonTxt, the RoomMessage check fails and
            // the message shows that column missing under Found. Each Column argument list is
            // name, type, notNull, primary-key position, default value and origin.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The initial capacity 18 equals the number of RoomConversation columns put below.
                val _columnsRoomConversation = HashMap<String, TableInfo.Column>(18)
                // Primary-key position 1 marks signature as the only key column of
                // RoomConversation.
                _columnsRoomConversation.put("signature", TableInfo.Column("signature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("conversationId", TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("timestamp", TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("awayAvatar", TableInfo.Column("awayAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("awayNickname", TableInfo.Column("awayNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("awayAccountId", TableInfo.Column("awayAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("awayDisId", TableInfo.Column("awayDisId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("lastMsgContent", TableInfo.Column("lastMsgContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("lastMsgContentFrom", TableInfo.Column("lastMsgContentFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("conversationType", TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("target", TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("giftUrl", TableInfo.Column("giftUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("count", TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("isGiftMessage", TableInfo.Column("isGiftMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("roomType", TableInfo.Column("roomType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomConversation.put("roomTitle", TableInfo.Column("roomTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRoomConversation = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRoomConversation = HashSet<TableInfo.Index>(0)
                val _infoRoomConversation = TableInfo("RoomConversation", _columnsRoomConversation, _foreignKeysRoomConversation, _indicesRoomConversation)
                val _existingRoomConversation = TableInfo.read(db, "RoomConversation")
                // Tables are checked in a fixed order, so the error names only the first table
                // found to differ.
                if (_infoRoomConversation != _existingRoomConversation) {
                    return RoomOpenHelper.ValidationResult(false, "RoomConversation(com.cytalix.dblib.entity.RoomConversation).\n Expected:\n" + _infoRoomConversation + "\n Found:\n" + _existingRoomConversation)
                }
                // The initial capacity 48 equals the number of RoomMessage columns put below.
                val _columnsRoomMessage = HashMap<String, TableInfo.Column>(48)
                // Position 0 means signature is not part of this table's key; id at position 1 is
                // the key.
                _columnsRoomMessage.put("signature", TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("messageId", TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("conversationId", TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("attr", TableInfo.Column("attr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("msgType", TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("content", TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("transContent", TableInfo.Column("transContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("timestamp", TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("awayDisId", TableInfo.Column("awayDisId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("awayAccountId", TableInfo.Column("awayAccountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("awayNickname", TableInfo.Column("awayNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("awayAvatar", TableInfo.Column("awayAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("from", TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("imgWidth", TableInfo.Column("imgWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("imgHeight", TableInfo.Column("imgHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("audioPlayed", TableInfo.Column("audioPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("fileUrl", TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("fileLocalPath", TableInfo.Column("fileLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("sendStatus", TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("target", TableInfo.Column("target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("jsonText", TableInfo.Column("jsonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The only column here with an expected default; "1" matches the DEFAULT 1 that
                // both the 8→9 migration and createAllTables declare.
                _columnsRoomMessage.put("turnType", TableInfo.Column("turnType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("turnButtonTxt", TableInfo.Column("turnButtonTxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("isActivity", TableInfo.Column("isActivity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("giftId", TableInfo.Column("giftId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("giftUrl", TableInfo.Column("giftUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("svgaUrl", TableInfo.Column("svgaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("count", TableInfo.Column("count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("giftName", TableInfo.Column("giftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("giftPrice", TableInfo.Column("giftPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("roomType", TableInfo.Column("roomType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("hostAvatar", TableInfo.Column("hostAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("hostId", TableInfo.Column("hostId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("anchorAvatars", TableInfo.Column("anchorAvatars", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("roomTitle", TableInfo.Column("roomTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("roomId", TableInfo.Column("roomId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("roomRunType", TableInfo.Column("roomRunType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("isAllUnlockMessage", TableInfo.Column("isAllUnlockMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("paidMessage", TableInfo.Column("paidMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("normalVideoMessageEntity", TableInfo.Column("normalVideoMessageEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRoomMessage.put("showTimeStamp", TableInfo.Column("showTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRoomMessage = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRoomMessage = HashSet<TableInfo.Index>(0)
                val _infoRoomMessage = TableInfo("RoomMessage", _columnsRoomMessage, _foreignKeysRoomMessage, _indicesRoomMessage)
                val _existingRoomMessage = TableInfo.read(db, "RoomMessage")
                if (_infoRoomMessage != _existingRoomMessage) {
                    return RoomOpenHelper.ValidationResult(false, "RoomMessage(com.cytalix.dblib.entity.RoomMessage).\n Expected:\n" + _infoRoomMessage + "\n Found:\n" + _existingRoomMessage)
                }
                val _columnsSearchRecord = HashMap<String, TableInfo.Column>(2)
                _columnsSearchRecord.put("keyword", TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchRecord.put("recordTime", TableInfo.Column("recordTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchRecord = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSearchRecord = HashSet<TableInfo.Index>(0)
                val _infoSearchRecord = TableInfo("SearchRecord", _columnsSearchRecord, _foreignKeysSearchRecord, _indicesSearchRecord)
                val _existingSearchRecord = TableInfo.read(db, "SearchRecord")
                if (_infoSearchRecord != _existingSearchRecord) {
                    return RoomOpenHelper.ValidationResult(false, "SearchRecord(com.cytalix.dblib.entity.SearchRecord).\n Expected:\n" + _infoSearchRecord + "\n Found:\n" + _existingSearchRecord)
                }
                // Reached only when all three tables match. A failing result makes Room stop the
                // open with the Expected/Found text.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "87f741ead700ec349e9c0fe26ef75b46", "91126ae3dfb110b9721a277127dde71b")
        // The factory carried by the configuration builds the actual open helper around the
        // database name and the RoomOpenHelper callback.
        val configuration = SupportSQLiteOpenHelper.Configuration(_rdbConfig.context, _rdbConfig.name, _rdbOpenCallback, false, false)
        return _rdbConfig.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Empty list: every upgrade comes from the hand-written migrations registered in
     * TopDatabase.getInstance.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    /**
     * No auto migrations, so no migration specs have to be supplied to the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    /**
     * Each DAO maps to an empty list, so no type converters must be registered with the builder
     * for these DAOs.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(MessageDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ConversationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SearchRecordDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /** Empties the three tables in one transaction, then reclaims the file space. */
    override fun clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM below can be slow.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // One transaction means the three tables are emptied together or, on failure, not at
            // all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `RoomConversation`")
            _db.execSQL("DELETE FROM `RoomMessage`")
            _db.execSQL("DELETE FROM `SearchRecord`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even if a delete threw. Without setTransactionSuccessful the work is rolled
            // back, so no table is left half cleared.
            super.endTransaction()
            // A full WAL checkpoint copies logged pages into the main file so the following VACUUM
            // can shrink it. The cursor is closed right away because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Each accessor returns the lazily built DAO, creating it on the first call.
     */
    override fun messageDao() = messageDao

    override fun conversationDao() = conversationDao

    override fun searchRecordDao() = searchRecordDao
}
