/*
 * Forwards each received RoomMessage to the fragment's handleIncomingMessage.
 */
package com.cytalix.imlib.frag

import app.conversation.RoomMessage

class HandleMessageRef(private val fragment: MessageChatFragment) : (RoomMessage) -> Unit {
    override fun invoke(m: RoomMessage) {
        fragment.handleIncomingMessage(m)
    }
}
