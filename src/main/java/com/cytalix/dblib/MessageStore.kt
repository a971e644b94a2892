package com.cytalix.dblib

import app.conversation.RoomMessage

/** Saves a message to the local database, replacing the stored copy with the same key. */
object MessageStore {
    fun save(message: RoomMessage) {
        TopDatabase.getInstance().conversationDao().insert(message)
    }
}
