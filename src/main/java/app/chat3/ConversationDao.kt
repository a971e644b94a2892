/*
 * Declares the Room contract for the RoomConversation table: replace-on-conflict writes, a list
 * delete, and reads filtered by target, by account id plus targets, or by signature.
 * ConversationDaoImpl implements it by hand in this package.
 */
package app.chat3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import app.conversation.RoomConversation

@Dao
interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(conversations: List<RoomConversation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(conversation: RoomConversation)

    /**
     * Same annotation as insert; ConversationDaoImpl routes save through a separate replace
     * adapter.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(conversation: RoomConversation)

    /**
     * Matches by primary key; REPLACE turns a constraint clash during the update into replacing
     * the conflicting row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(conversation: RoomConversation)

    /**
     * Deletes by primary key (signature); rows with no match are ignored.
     */
    @Delete
    fun delete(conversations: List<RoomConversation>)

    @Query("SELECT * FROM RoomConversation WHERE target = :target  AND unreadCount > 0")
    fun getUnreadByTarget(target: String): ArrayList<RoomConversation>

    @Query("SELECT * FROM RoomConversation")
    fun getAll():ArrayList<RoomConversation>

    @Query("SELECT * FROM RoomConversation WHERE awayAccountId = :mId AND target IN (:targets)")
    fun getByAccountIdAndTargets(mId: Int, targets: Array<String?>): ArrayList<RoomConversation>

    /**
     * Null when no row has this signature.
     */
    @Query("SELECT * FROM RoomConversation WHERE signature = :signature LIMIT 1")
    fun getBySignature(signature: String): RoomConversation?

    @Query("SELECT * FROM RoomConversation WHERE target = :target  ORDER BY conversationType DESC , timestamp DESC")
    fun getByTarget(target: String): ArrayList<RoomConversation>

}
