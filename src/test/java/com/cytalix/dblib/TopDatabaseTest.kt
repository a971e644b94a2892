/*
 * Writes a schema-8 database file by hand, with one conversation and one message, then opens
 * TopDatabase afresh and checks that its migration keeps both rows readable through the DAOs. The
 * raw SQL fills the file before the database class opens it. Clearing the singleton forces
 * getInstance to open that file and upgrade it from version 8.
 */
package com.cytalix.dblib

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TopDatabaseTest {
    /** The tables as schema version 8 left them: RoomMessage without turnType and turnButtonTxt. */
    private val version8 = listOf(
        "CREATE TABLE IF NOT EXISTS `RoomConversation` (`signature` TEXT NOT NULL, `conversationId` TEXT, " +
            "`unreadCount` INTEGER NOT NULL, `timestamp` TEXT, `awayAvatar` TEXT, `awayNickname` TEXT, " +
            "`awayAccountId` INTEGER NOT NULL, `awayDisId` TEXT, `lastMsgContent` TEXT, " +
            "`lastMsgContentFrom` TEXT, `conversationType` INTEGER NOT NULL, `target` TEXT, `giftUrl` TEXT, " +
            "`count` INTEGER, `isGiftMessage` INTEGER, `type` INTEGER, `roomType` INTEGER, `roomTitle` TEXT, " +
            "PRIMARY KEY(`signature`))",
        "CREATE TABLE IF NOT EXISTS `RoomMessage` (`signature` TEXT NOT NULL, `messageId` TEXT, " +
            "`conversationId` TEXT, `attr` TEXT, `msgType` INTEGER NOT NULL, `content` TEXT, " +
            "`transContent` TEXT, `timestamp` TEXT, `duration` INTEGER, `awayDisId` TEXT, " +
            "`awayAccountId` INTEGER NOT NULL, `awayNickname` TEXT, `awayAvatar` TEXT, `from` TEXT, " +
            "`imgWidth` INTEGER NOT NULL, `imgHeight` INTEGER NOT NULL, `audioPlayed` INTEGER NOT NULL, " +
            "`fileUrl` TEXT, `fileLocalPath` TEXT, `sendStatus` INTEGER NOT NULL, `target` TEXT, `type` INTEGER, " +
            "`jsonText` TEXT, `title` TEXT, `link` TEXT, `imageUrl` TEXT, `isActivity` INTEGER NOT NULL, " +
            "`giftId` INTEGER, `giftUrl` TEXT, `svgaUrl` TEXT, `count` INTEGER, `giftName` TEXT, " +
            "`giftPrice` INTEGER, `roomType` INTEGER, `cover` TEXT, `hostAvatar` TEXT, `hostId` INTEGER, " +
            "`anchorAvatars` TEXT, `roomTitle` TEXT, `roomId` INTEGER, `roomRunType` INTEGER, " +
            "`isAllUnlockMessage` INTEGER NOT NULL, `paidMessage` TEXT, `normalVideoMessageEntity` TEXT, " +
            "`id` TEXT NOT NULL, `showTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `SearchRecord` (`keyword` TEXT NOT NULL, `recordTime` TEXT, PRIMARY KEY(`keyword`))",
    )

    @Test
    fun aVersion8DatabaseMigratesAndKeepsItsConversationsAndMessages() {
        // getDatabasePath gives the path TopDatabase opens under this name; its directory may not
        // exist yet in a fresh Robolectric app, so mkdirs runs before openOrCreateDatabase.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("lzlz_qifei")
        file.parentFile!!.mkdirs()
        // use closes this handle at the end of the block, so the file is released before
        // TopDatabase opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            version8.forEach { db.execSQL(it) }
            // Every NOT NULL column is given a value, because the CREATE statements declare no
            // defaults and the insert would fail without them; the other values are the ones
            // asserted below.
            db.execSQL(
                "INSERT INTO RoomConversation (signature, unreadCount, awayAccountId, conversationType, lastMsgContent, target) " +
                    "VALUES ('u1&u2', 2, 7, 0, 'See you', 'u1')"
            )
            // The message shares the conversation's signature, which is the key getByConversation
            // looks up below; 'm1' fills the primary key id.
            db.execSQL(
                "INSERT INTO RoomMessage (signature, msgType, content, awayAccountId, imgWidth, imgHeight, audioPlayed, " +
                    "sendStatus, isActivity, isAllUnlockMessage, id, showTimeStamp) VALUES ('u1&u2', 1, 'See you', 7, 0, 0, 0, 0, 0, 0, 'm1', 0)"
            )
            // Stores 8 as the file's schema version, so the next open sees an older schema and
            // runs the upgrade from 8.
            db.version = 8
        }
        // the app starts again: the database is opened anew (turnType, added by 8 to 9, is read as giftType)
        ReflectionHelpers.setStaticField(TopDatabase::class.java, "instance", null)

        // Builds the database anew after the reset above, so it opens the file written earlier.
        val database = TopDatabase.getInstance()
        // The !! fails the test right here if the conversation row did not survive the upgrade.
        val conversation = database.messageDao().getBySignature("u1&u2")!!
        assertEquals("See you", conversation.lastMsgContent)
        assertEquals(2, conversation.unreadCount)
        // single() also fails if the upgrade dropped or duplicated the message: exactly one row
        // must come back for the signature.
        val message = database.conversationDao().getByConversation("u1&u2").single()
        assertEquals("See you", message.content)
        assertEquals(1, message.giftType)
    }
}
