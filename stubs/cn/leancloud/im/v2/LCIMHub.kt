// Stands in for the LeanCloud realtime IM service (cn.leancloud), which can't be had here: the service itself,
// held in this JVM. It keeps the clients (open or closed), the conversations with their members, attributes,
// stored messages, unread counts and read/delivered marks, and delivers each sent message to the other
// members' handlers (LCIMMessageManager). Results and events reach the app on the Android main looper.
package cn.leancloud.im.v2

import android.os.Handler
import android.os.Looper
import cn.leancloud.LCException
import cn.leancloud.im.LCIMOptions
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.callback.LCIMConversationCallback
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback
import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback
import java.util.Date
import java.util.Random

/**
 * Serves every IM call from maps shared by all clients in this JVM, behind one lock. Each call
 * answers by posting its callback and events to the Android main looper rather than going through
 * a connection to the cloud service. All state lasts only as long as the process, or until reset.
 */
object LCIMHub {
    class Record(
        val id: String,
        val creator: String,
        members: Collection<String>,
        val name: String?,
        attributes: Map<String, Any?>?,
        val isTransient: Boolean,
        val isUnique: Boolean,
        val createdAt: Date,
    ) {
        val members = ArrayList(members.distinct())
        val attributes = HashMap<String, Any?>(attributes ?: emptyMap())
        var updatedAt = createdAt
        val messages = ArrayList<LCIMMessage>()
        val unread = HashMap<String, Int>()
        val readAt = HashMap<String, Long>()
        val deliveredAt = HashMap<String, Long>()
        val lastMessage: LCIMMessage? get() = messages.lastOrNull()
        fun others(clientId: String) = members.filter { it != clientId }
    }

    private val lock = Any()
    private val clients = HashMap<String, LCIMClient>()
    private val records = LinkedHashMap<String, Record>()
    private val random = Random()
    private var lastTimestamp = 0L

    /** Forgets every client, conversation and message, as a fresh service would hold none. */
    @JvmStatic
    fun reset() = synchronized(lock) {
        clients.clear()
        records.clear()
    }

    /** The service logs the client out because it logged in elsewhere: it is closed and told so. */
    @JvmStatic
    fun kickOffline(clientId: String) {
        val client = synchronized(lock) { clients[clientId]?.takeIf { it.opened }?.also { it.opened = false } } ?: return
        post { LCIMClient.getClientEventHandler()?.onClientOffline(client, LCIMException.SESSION_CONFLICT) }
    }

    @JvmStatic
    fun client(clientId: String): LCIMClient = synchronized(lock) { clients.getOrPut(clientId) { LCIMClient(clientId) } }

    /** Reads a conversation's record under the service's lock; null when no such conversation exists. */
    @JvmStatic
    fun <T> read(conversationId: String, reader: (Record) -> T): T? =
        synchronized(lock) { records[conversationId]?.let(reader) }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun nextTimestamp(): Long {
        lastTimestamp = maxOf(System.currentTimeMillis(), lastTimestamp + 1)
        return lastTimestamp
    }

    private fun newId(): String =
        "%08x%08x%08x".format(System.currentTimeMillis() / 1000, random.nextInt(), random.nextInt())

    private fun notOpen(client: LCIMClient) =
        LCIMException(LCException.CONNECTION_FAILED, "client ${client.clientId} is not open")

    private fun notFound(conversationId: String) =
        LCIMException(LCIMException.CONVERSATION_NOT_FOUND, "conversation $conversationId not found")

    /** A copy of a stored message as [client] sees it. */
    private fun seenBy(message: LCIMMessage, client: LCIMClient) = message.duplicate().apply {
        messageIOType = if (from == client.clientId) LCIMMessage.MessageIOType.TypeOut else LCIMMessage.MessageIOType.TypeIn
    }

    @JvmStatic
    fun lastMessage(client: LCIMClient, conversationId: String): LCIMMessage? =
        synchronized(lock) { records[conversationId]?.lastMessage?.let { seenBy(it, client) } }

    @JvmStatic
    fun open(client: LCIMClient, callback: LCIMClientCallback?) {
        val unread = synchronized(lock) {
            if (client.clientId.isEmpty()) null
            else {
                client.opened = true
                if (!LCIMOptions.getGlobalOptions().isUnreadNotificationEnabled) emptyList()
                else records.values.filter { (it.unread[client.clientId] ?: 0) > 0 }.map { it.id }
            }
        }
        post {
            if (unread == null) {
                callback?.internalDone(client, LCIMException(LCException.OTHER_CAUSE, "empty client id"))
                return@post
            }
            callback?.internalDone(client, null)
            val events = LCIMMessageManager.getConversationEventHandler()
            unread.forEach { events?.onUnreadMessagesCountUpdated(client, client.getConversation(it)) }
        }
    }

    @JvmStatic
    fun close(client: LCIMClient, callback: LCIMClientCallback?) {
        synchronized(lock) { client.opened = false }
        post { callback?.internalDone(client, null) }
    }

    @JvmStatic
    fun createConversation(
        client: LCIMClient, members: List<String>, name: String?, attributes: Map<String, Any?>?,
        isTransient: Boolean, isUnique: Boolean, callback: LCIMConversationCreatedCallback?,
    ) {
        val all = (members + client.clientId).distinct()
        var created = false
        val result: Any = synchronized(lock) {
            if (!client.opened) return@synchronized notOpen(client)
            records.values.firstOrNull { isUnique && it.isUnique && it.members.toSet() == all.toSet() }
                ?: Record(newId(), client.clientId, all, name, attributes, isTransient, isUnique, Date(nextTimestamp()))
                    .also { records[it.id] = it; created = true }
        }
        if (result is LCIMException) {
            post { callback?.internalDone(null, result) }
            return
        }
        val record = result as Record
        val invited = if (!created) emptyList() else synchronized(lock) {
            record.others(client.clientId).mapNotNull { clients[it]?.takeIf { c -> c.opened } }
        }
        post {
            callback?.internalDone(client.getConversation(record.id), null)
            val events = LCIMMessageManager.getConversationEventHandler()
            invited.forEach { events?.onInvited(it, it.getConversation(record.id), client.clientId) }
        }
    }

    @JvmStatic
    fun sendMessage(
        client: LCIMClient, conversationId: String, message: LCIMMessage, option: LCIMMessageOption?,
        callback: LCIMConversationCallback?,
    ) {
        val transient = option?.isTransient == true
        val deliveries = ArrayList<Pair<LCIMClient, LCIMMessage>>()
        message.messageStatus = LCIMMessage.MessageStatus.StatusSending
        val error = synchronized(lock) {
            val record = records[conversationId]
            when {
                !client.opened -> notOpen(client)
                record == null -> notFound(conversationId)
                client.clientId !in record.members -> LCIMException(
                    LCIMException.INVALID_MESSAGING_TARGET, "${client.clientId} is not a member of $conversationId"
                )
                else -> {
                    message.beforeSend()
                    message.conversationId = conversationId
                    message.from = client.clientId
                    message.timestamp = nextTimestamp()
                    message.messageId = newId()
                    message.messageStatus = LCIMMessage.MessageStatus.StatusSent
                    message.messageIOType = LCIMMessage.MessageIOType.TypeOut
                    if (!transient) {
                        record.messages.add(message.duplicate())
                        record.updatedAt = Date(message.timestamp)
                        record.readAt[client.clientId] = message.timestamp
                    }
                    // A member who isn't logged in finds the message as unread, and in the history, when
                    // they open their client.
                    for (member in record.others(client.clientId)) {
                        if (!transient) record.unread[member] = (record.unread[member] ?: 0) + 1
                        val online = clients[member]?.takeIf { it.opened } ?: continue
                        deliveries += online to seenBy(message, online)
                    }
                    null
                }
            }
        }
        if (error != null) {
            message.messageStatus = LCIMMessage.MessageStatus.StatusFailed
            post { callback?.internalDone(error) }
            return
        }
        post {
            callback?.internalDone(null)
            val events = LCIMMessageManager.getConversationEventHandler()
            for ((member, copy) in deliveries) {
                val conversation = member.getConversation(conversationId)
                LCIMMessageManager.handlersFor(copy).forEach { it.onMessage(copy, conversation, member) }
                if (!transient) events?.onUnreadMessagesCountUpdated(member, conversation)
            }
            // The delivered mark is stamped with this device's clock right after the local
            // handlers ran, so the sender's receipt comes in the same main-looper task as the
            // delivery. The real service sends it only once the receiving client has acknowledged
            // the message.
            if (option?.isReceipt == true && deliveries.isNotEmpty()) {
                val at = System.currentTimeMillis()
                synchronized(lock) { deliveries.forEach { records[conversationId]?.deliveredAt?.put(it.first.clientId, at) } }
                message.deliveredAt = at
                message.messageStatus = LCIMMessage.MessageStatus.StatusReceipt
                val conversation = client.getConversation(conversationId)
                LCIMMessageManager.handlersFor(message).forEach { it.onMessageReceipt(message, conversation, client) }
                events?.onLastDeliveredAtUpdated(client, conversation)
            }
        }
    }

    /** Stored messages older than [beforeTimestamp] (all when null), the newest [limit] of them, oldest first. */
    @JvmStatic
    fun queryMessages(
        client: LCIMClient, conversationId: String, beforeMessageId: String?, beforeTimestamp: Long?, limit: Int,
        callback: LCIMMessagesQueryCallback?,
    ) {
        val result: Any = synchronized(lock) {
            val record = records[conversationId]
            when {
                !client.opened -> notOpen(client)
                record == null -> notFound(conversationId)
                else -> record.messages
                    .filter { beforeTimestamp == null || (it.timestamp < beforeTimestamp && it.messageId != beforeMessageId) }
                    .takeLast(maxOf(limit, 0))
                    .map { seenBy(it, client) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        post {
            if (result is LCIMException) callback?.internalDone(null, result)
            else callback?.internalDone((result as List<LCIMMessage>).toMutableList(), null)
        }
    }

    @JvmStatic
    fun queryConversations(
        client: LCIMClient, filter: (Record) -> Boolean, order: Comparator<Record>?, skip: Int, limit: Int,
        callback: LCIMConversationQueryCallback?,
    ) {
        val result: Any = synchronized(lock) {
            if (!client.opened) notOpen(client)
            else records.values.filter(filter).let { if (order == null) it else it.sortedWith(order) }
                .drop(maxOf(skip, 0)).take(maxOf(limit, 0)).map { it.id }
        }
        @Suppress("UNCHECKED_CAST")
        post {
            if (result is LCIMException) callback?.internalDone(null, result)
            else callback?.internalDone((result as List<String>).map { client.getConversation(it) }.toMutableList(), null)
        }
    }

    /** Marks everything in the conversation read for [client]; the other online members hear of it. */
    @JvmStatic
    fun read(client: LCIMClient, conversationId: String) {
        val others = synchronized(lock) {
            val record = records[conversationId] ?: return
            record.unread[client.clientId] = 0
            record.readAt[client.clientId] = record.lastMessage?.timestamp ?: nextTimestamp()
            record.others(client.clientId).mapNotNull { clients[it]?.takeIf { c -> c.opened } }
        }
        post {
            val events = LCIMMessageManager.getConversationEventHandler()
            others.forEach { events?.onLastReadAtUpdated(it, it.getConversation(conversationId)) }
        }
    }

    @JvmStatic
    fun fetch(client: LCIMClient, conversationId: String, callback: LCIMConversationCallback?) {
        val error = synchronized(lock) {
            when {
                !client.opened -> notOpen(client)
                records[conversationId] == null -> notFound(conversationId)
                else -> null
            }
        }
        post { callback?.internalDone(error) }
    }
}
