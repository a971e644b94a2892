// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: the registry
// of message and conversation-event handlers the in-process hub (LCIMHub) delivers to.
package cn.leancloud.im.v2

object LCIMMessageManager {
    private var defaultHandler: MessageHandler<*>? = null
    private val handlers = LinkedHashMap<Class<*>, MutableSet<MessageHandler<*>>>()
    private var conversationEventHandler: LCIMConversationEventHandler? = null

    @JvmStatic
    @Synchronized
    fun registerDefaultMessageHandler(handler: MessageHandler<*>?) {
        defaultHandler = handler
    }

    @JvmStatic
    @Synchronized
    fun registerMessageHandler(clazz: Class<out LCIMMessage>, handler: MessageHandler<*>) {
        handlers.getOrPut(clazz) { LinkedHashSet() }.add(handler)
    }

    @JvmStatic
    @Synchronized
    fun unregisterMessageHandler(clazz: Class<out LCIMMessage>, handler: MessageHandler<*>) {
        handlers[clazz]?.remove(handler)
    }

    /** Typed classes need no registration here: the hub hands messages on as objects. */
    @JvmStatic
    fun registerLCIMMessageType(clazz: Class<out LCIMTypedMessage>) {}

    @JvmStatic
    @Synchronized
    fun setConversationEventHandler(handler: LCIMConversationEventHandler?) {
        conversationEventHandler = handler
    }

    @JvmStatic
    @Synchronized
    fun getConversationEventHandler(): LCIMConversationEventHandler? = conversationEventHandler

    /** The handlers registered for the message's class (or its nearest registered superclass), else the default one. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    internal fun handlersFor(message: LCIMMessage): List<MessageHandler<LCIMMessage>> {
        var c: Class<*>? = message.javaClass
        while (c != null && c != Any::class.java) {
            val set = handlers[c]
            if (!set.isNullOrEmpty()) return set.map { it as MessageHandler<LCIMMessage> }
            c = c.superclass
        }
        return listOfNotNull(defaultHandler as MessageHandler<LCIMMessage>?)
    }
}
