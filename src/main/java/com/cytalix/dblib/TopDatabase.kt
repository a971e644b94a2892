/*
 * Declares the app's Room database with three DAO accessors, one lazily built instance shared by
 * the whole process, and a chain of hand-written migrations that bring an older on-disk schema up
 * to version 9 one step at a time. getInstance builds the database once from the application
 * context, registers every migration, and lets queries run on the main thread. Each migration
 * either creates a table or adds columns with plain SQL. The columns it leaves behind must match
 * what the schema check in TopDatabase_Impl expects, or opening an upgraded file fails.
 */
package com.cytalix.dblib

import com.cytalix.toplib.top.TopApplication

import app.chat3.ConversationDao
import app.chat3.MessageDao
import app.chat3.SearchRecordDao

import androidx.room.Room
import androidx.room.RoomDatabase

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Abstract, so Room's concrete subclass TopDatabase_Impl supplies the DAO bodies and the schema.
 */
abstract class TopDatabase : RoomDatabase() {
    abstract fun messageDao(): ConversationDao
    abstract fun conversationDao(): MessageDao
    abstract fun searchRecordDao(): SearchRecordDao

    /**
     * The companion object's monitor is the lock that getInstance synchronizes on.
     */
    companion object holder {
        /**
         * Volatile lets the unlocked first null check see an instance published by another thread
         * without taking the lock.
         */
        @Volatile
        private var instance: TopDatabase? = null

        /**
         * Double-checked locking: the outer check skips the lock once built, and the inner check
         * stops two threads that both saw null from building two databases on the same file.
         */
        fun getInstance(): TopDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // The file name must stay the same across releases, or existing installs
                        // open an empty new file instead of migrating their data.
                        val builder = Room.databaseBuilder(TopApplication.instance, TopDatabase::class.java, "lzlz_qifei")
                        // Room otherwise rejects queries issued on the main thread.
                        builder.allowMainThreadQueries()
                        // Room picks the chain by start and end version, not by the order of
                        // registration. A file at version 3 runs 3→4, 4→5 and so on up to 9. If a
                        // step were missing, Room would fail to open the file because no migration
                        // path exists.
                        builder.addMigrations(MIGRATION_1_2)
                        builder.addMigrations(MIGRATION_2_3)
                        builder.addMigrations(MIGRATION_3_4)
                        builder.addMigrations(MIGRATION_4_5)
                        builder.addMigrations(MIGRATION_5_6)
                        builder.addMigrations(MIGRATION_6_7)
                        builder.addMigrations(MIGRATION_7_8)
                        builder.addMigrations(MIGRATION_8_9)
                        instance = builder.build()
                    }
                }
            }
            // Cannot be null here unless build threw, and that exception propagates to the caller.
            return instance!!
        }

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // keyword is the primary key, so each search term is stored once and inserting a
                // duplicate keyword conflicts with the existing row.
                database.execSQL("CREATE TABLE SearchRecord (keyword TEXT PRIMARY KEY NOT NULL,recordTime TEXT)")
            }
        }

        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get NULL in the new nullable column. VARCHAR has TEXT affinity in
                // SQLite, the same as the TEXT type used for fresh installs.
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN transContent VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN title VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN link VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN imageUrl VARCHAR")
                // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 fills
                // isActivity for every existing row.
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN isActivity INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN type INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN jsonText VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This step changes both tables, and every added column here is nullable, so old
                // rows simply read NULL.
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN giftUrl VARCHAR")
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN count INTEGER")
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN isGiftMessage INTEGER")

                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN giftId INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN giftUrl VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN svgaUrl VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN count INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN giftName VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN giftPrice INTEGER")
            }
        }

        @JvmField
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ===== RoomConversation 新增字段 =====
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN type INTEGER")
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN roomType INTEGER")
                database.execSQL("ALTER TABLE RoomConversation  ADD COLUMN roomTitle VARCHAR")

                // ===== RoomMessage 新增字段 =====
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN roomType INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN cover VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN hostAvatar VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN hostId INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN anchorAvatars VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN roomTitle VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN roomId INTEGER")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN roomRunType INTEGER")
                // NOT NULL again needs a default, so existing messages start with
                // isAllUnlockMessage = 0.
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN isAllUnlockMessage INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN paidMessage VARCHAR")
                database.execSQL("ALTER TABLE RoomMessage  ADD COLUMN normalVideoMessageEntity VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds the only RoomConversation column that version 8 introduces.
                db.execSQL("ALTER TABLE RoomConversation  ADD COLUMN lastMsgContentFrom VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing messages get turnType 1, the same default that createAllTables declares
                // and that schema validation expects.
                db.execSQL("ALTER TABLE RoomMessage ADD COLUMN turnType INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE RoomMessage ADD COLUMN turnButtonTxt VARCHAR")
            }
        }

    }
}
