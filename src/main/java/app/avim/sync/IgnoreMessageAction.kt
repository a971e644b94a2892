package app.avim.sync

import app.conversation.RoomMessage

/**
 * Does nothing with the message. Usable wherever a (RoomMessage) -> Unit is required.
 */
private val IgnoreMessageAction: (RoomMessage) -> Unit = { _ -> }
