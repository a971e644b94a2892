/*
 * Declares Room operations on the RoomMessage table: replace-on-conflict inserts and updates,
 * deletes by entity or by signature, and reads within one conversation. Every read but the lookup
 * by signature filters on the conversation column; the preview and latest reads also skip types -1
 * and 17 and keep only the newest row by timestamp.
 */
package app.chat3

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.conversation.RoomMessage

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: RoomMessage)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(message: List<RoomMessage>)



    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateOne(message: RoomMessage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(message: ArrayList<RoomMessage>)

    /**
     * A call with no arguments deletes nothing; entities are matched by primary key.
     */
    @Delete
    fun deleteAll(vararg message: RoomMessage)

    @Query("DELETE FROM RoomMessage where signature = :id")
    fun deleteById(id: String)



    /**
     * Returns only the content column of the newest kept message, or null when the conversation
     * has none.
     */
    @Query("SELECT content FROM RoomMessage WHERE conversation = :conversationId AND type <> -1 AND type <> 17 ORDER BY timestamp DESC LIMIT 1")
    fun getPreview(conversationId: String): String?

    @Query("SELECT * FROM RoomMessage WHERE conversation = :conversationId AND type <> -1 AND type <> 17 ORDER BY timestamp DESC LIMIT 1")
    fun getLatest(conversationId: String): RoomMessage?

    @Query("SELECT * FROM RoomMessage where signature = :id")
    fun getOne(id: String): RoomMessage?

    @Query("SELECT * FROM RoomMessage where conversation = :conversationId AND type <> -1 ORDER BY localTimestamp DESC")
    fun getByConversation(conversationId: String): ArrayList<RoomMessage>

    /**
     * Orders by timestamp first and uses localTimestamp only to break ties.
     */
    @Query("SELECT * FROM RoomMessage where conversation = :conversationId AND type <> -1 ORDER BY timestamp DESC , localTimestamp DESC")
    fun getByConversationSorted(conversationId: String): ArrayList<RoomMessage>

    /**
     * type arrives as a String and is compared with the type column; results run oldest timestamp
     * first.
     */
    @Query("SELECT * FROM RoomMessage  WHERE conversation = :target  AND type = :type ORDER BY timestamp")
    fun getByTargetAndType(target: String, type: String): ArrayList<RoomMessage>

}
