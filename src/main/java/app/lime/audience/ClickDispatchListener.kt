/*
 * Type 0 sends a list row's position to an AnchorActionListener. Any other type acts on a room
 * message through its MessageAdapter.
 */
package app.lime.audience

import android.view.View
import app.chat.message.MessageAdapter
import app.conversation.RoomMessage
import app.dialog2.ItemClickListener
import app.report.ListViewHolder
import listener.AnchorActionListener
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.uselib.bianjava.video.UnlockPaidMessageEntity

// Serves two unrelated click sources; type selects how the two containers are read.
class ClickDispatchListener(
    val type: Int,
    val targetContainer: Any,
    val ownerContainer: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val listener = targetContainer as AnchorActionListener
                val holder = ownerContainer as ListViewHolder
                // bindingAdapterPosition is read at click time, so it reflects later moves, and it
                // is NO_POSITION (-1) if the row has been removed.
                listener.onItemClick(holder.bindingAdapterPosition)
            }

            else -> {
                val message = targetContainer as RoomMessage
                val adapter = ownerContainer as MessageAdapter
                // type 4 carries an unlock-paid payload
                if (message.type == 4) {
                    // jsonText is parsed only to get messageId. Messages of any other type are
                    // ignored, and nothing runs when onShortcutSelected is null.
                    val messageEntity = GsonUtils.fromJson(message.jsonText, UnlockPaidMessageEntity::class.java)
                    adapter.onShortcutSelected?.invoke(messageEntity.messageId)
                }
            }
        }
    }
}
