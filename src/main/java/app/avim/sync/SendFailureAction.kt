/*
 * Passes a room message to the manager's bean update dispatch; the send callback uses it after a
 * failed send.
 */
package app.avim.sync

import app.conversation.RoomMessage

/**
 * 类型: (RoomMessage) -> Unit
 */

object SendFailureAction : (RoomMessage) -> Unit {
    override fun invoke(roomMessage: RoomMessage) {
        AVIMManager.dispatchBeanUpdate(roomMessage)
    }
}
