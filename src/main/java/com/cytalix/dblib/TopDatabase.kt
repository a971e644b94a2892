package com.cytalix.dblib

import com.cytalix.toplib.top.TopApplication

import app.chat3.ConversationDao
import app.chat3.MessageDao
import app.chat3.SearchRecordDao

import m3.k_2
import m3.l_2

import n3.a_2

import sqlite.c_2

/**
 * Declares the three DAO accessors; getInstance is the only place here that builds the database,
 * from the file "lzlz_qifei".
 */
abstract class TopDatabase : l_2() {
    abstract fun messageDao(): ConversationDao
    abstract fun conversationDao(): MessageDao
    abstract fun searchRecordDao(): SearchRecordDao

    companion object {
        /**
         * Volatile so a thread taking the unlocked fast path sees the fully assigned instance
         * rather than a stale null.
         */
        @Volatile
        private var instance: TopDatabase? = null

        fun getInstance(): TopDatabase {
            if (instance == null) {
                synchronized(this) {
                    // Checked again under the lock because two threads can both pass the outer
                    // check; only the first builds, the second finds instance already set.
                    if (instance == null) {
                        val builder = k_2.a(TopApplication.getContext(), "lzlz_qifei", TopDatabase::class.java)
                        builder.j = true
                        // The steps form an unbroken chain 1→2 through 8→9, so a stored file at
                        // any version from 1 to 8 can reach 9. A new schema version needs its own
                        // step here, and the 9 passed in TopDatabase_Impl must be raised to match.
                        builder.a(MIGRATION_1_2)
                        builder.a(MIGRATION_2_3)
                        builder.a(MIGRATION_3_4)
                        builder.a(MIGRATION_4_5)
                        builder.a(MIGRATION_5_6)
                        builder.a(MIGRATION_6_7)
                        builder.a(MIGRATION_7_8)
                        builder.a(MIGRATION_8_9)
                        instance = builder.b() as TopDatabase
                    }
                }
            }
            // Non-null here because the block above assigns it whenever it was null.
            return instance!!
        }

        @JvmField
        val MIGRATION_1_2: a_2 = object : a_2(1, 2) {
            override fun a(database: c_2) {
                // keyword is the primary key and NOT NULL, which is what the SearchRecord check in
                // TopDatabase_Impl expects.
                database.h("CREATE TABLE SearchRecord (keyword TEXT PRIMARY KEY NOT NULL,recordTime TEXT)")
            }
        }

        @JvmField
        val MIGRATION_2_3: a_2 = object : a_2(2, 3) {
            override fun a(database: c_2) {
                // VARCHAR has TEXT affinity in SQLite. The column is nullable, so existing rows
                // get NULL.
                database.h("ALTER TABLE RoomMessage  ADD COLUMN transContent VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_3_4: a_2 = object : a_2(3, 4) {
            override fun a(database: c_2) {
                database.h("ALTER TABLE RoomMessage  ADD COLUMN title VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN link VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN imageUrl VARCHAR")
                // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given;
                // existing rows take 0.
                database.h("ALTER TABLE RoomMessage  ADD COLUMN isActivity INTEGER NOT NULL DEFAULT 0")
            }
        }

        @JvmField
        val MIGRATION_4_5: a_2 = object : a_2(4, 5) {
            override fun a(database: c_2) {
                database.h("ALTER TABLE RoomMessage  ADD COLUMN type INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN jsonText VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_5_6: a_2 = object : a_2(5, 6) {
            override fun a(database: c_2) {
                database.h("ALTER TABLE RoomConversation  ADD COLUMN giftUrl VARCHAR")
                database.h("ALTER TABLE RoomConversation  ADD COLUMN count INTEGER")
                database.h("ALTER TABLE RoomConversation  ADD COLUMN isGiftMessage INTEGER")

                // giftUrl and count are also added to RoomConversation above; they are separate
                // columns in each table.
                database.h("ALTER TABLE RoomMessage  ADD COLUMN giftId INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN giftUrl VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN svgaUrl VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN count INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN giftName VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN giftPrice INTEGER")
            }
        }

        @JvmField
        val MIGRATION_6_7: a_2 = object : a_2(6, 7) {
            override fun a(database: c_2) {
                // ===== RoomConversation 新增字段 =====
                database.h("ALTER TABLE RoomConversation  ADD COLUMN type INTEGER")
                database.h("ALTER TABLE RoomConversation  ADD COLUMN roomType INTEGER")
                database.h("ALTER TABLE RoomConversation  ADD COLUMN roomTitle VARCHAR")

                // ===== RoomMessage 新增字段 =====
                database.h("ALTER TABLE RoomMessage  ADD COLUMN roomType INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN cover VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN hostAvatar VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN hostId INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN anchorAvatars VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN roomTitle VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN roomId INTEGER")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN roomRunType INTEGER")
                // NOT NULL needs the default here too; existing rows become 0.
                database.h("ALTER TABLE RoomMessage  ADD COLUMN isAllUnlockMessage INTEGER NOT NULL DEFAULT 0")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN paidMessage VARCHAR")
                database.h("ALTER TABLE RoomMessage  ADD COLUMN normalVideoMessageEntity VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_7_8: a_2 = object : a_2(7, 8) {
            override fun a(db: c_2) {
                db.h("ALTER TABLE RoomConversation  ADD COLUMN lastMsgContentFrom VARCHAR")
            }
        }

        @JvmField
        val MIGRATION_8_9: a_2 = object : a_2(8, 9) {
            override fun a(db: c_2) {
                // Existing rows get 1. The create statement and the schema check in
                // TopDatabase_Impl also carry default 1, so all three must change together.
                db.h("ALTER TABLE RoomMessage ADD COLUMN turnType INTEGER NOT NULL DEFAULT 1")
                db.h("ALTER TABLE RoomMessage ADD COLUMN turnButtonTxt VARCHAR")
            }
        }

    }
}
