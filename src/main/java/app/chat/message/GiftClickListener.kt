/*
 * On tap, passes the message's giftStock, priority, seqNo and version to the adapter's
 * onMomentImageClick callback, with each null replaced by 0; a null callback does nothing.
 */
package app.chat.message

import android.view.View
import app.conversation.RoomMessage

class GiftClickListener(
    val message: RoomMessage,
    val owner: MessageAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onMomentImageClick?.invoke(
            message.giftStock ?: 0,
            message.priority ?: 0,
            message.seqNo ?: 0,
            message.version ?: 0
        )
    }
}
