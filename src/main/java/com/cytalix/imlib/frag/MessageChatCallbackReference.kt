/*
 * Callable function-reference object that takes a RoomMessage: invoke casts the bound receiver to
 * MessageChatFragment and returns whatever its handleIncomingMessage returns, so a receiver of
 * another type makes the cast throw.
 */
package com.cytalix.imlib.frag

import app.conversation.RoomMessage
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 函数引用：把收到的消息转交给 MessageChatFragment.handleIncomingMessage。
 */
class MessageChatCallbackReference(
    arity: Int,
    owner: Any, unixClass: Class<*>, functName: String, funcSpecifics: String, flag: Int
) : FunctionReferenceImpl(arity, owner, unixClass, functName, funcSpecifics, flag), (RoomMessage) -> Any? {
    override fun invoke(p1: RoomMessage): Any? {
        return (receiver as MessageChatFragment).handleIncomingMessage(p1)
    }
}
