package app.avim.sync

import app.actions.UserSession
import chat.audio.ConversationCallback
import cn.leancloud.im.v2.LCIMClient
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.LCIMMessageManager
import cn.leancloud.im.v2.MessageHandler
import cn.leancloud.im.v2.callback.LCIMClientCallback
import cn.leancloud.im.v2.callback.LCIMConversationCreatedCallback
import cn.leancloud.im.v2.messages.LCIMFileMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import app.conversation.RoomMessage
import com.cytalix.dblib.DbSyncUtils
import logging.Logger

/**
 * The app's LeanCloud IM client: logs the current user in (client id = account id), keeps the
 * conversation with the chat partner, and sends messages into it.
 */
object AVIMManager {
    const val TAG = "AVIMManager"

    /** Pause before a history query (QueryMessagesCoroutine). */
    var delayMillis = 500L

    /** The account ids the user follows. */
    val scope = MutableStateFlow<List<Int?>>(emptyList())

    val scopeCopy: StateFlow<List<Int?>> = scope.asStateFlow()

    /** The logged-in client; null while logged out. */
    @JvmStatic
    var client: LCIMClient? = null

    /** The conversation with the current chat partner. */
    @JvmStatic
    var conversation: LCIMConversation? = null

    /** The person whose chat was last opened with openChat. */
    var currentPerson: PP_PersonData? = null

    /** The person the open chat screen talks to. */
    var chatTargetPerson: PP_PersonData? = null

    /** Client id of the other member of the current conversation. */
    var currentChatId: String? = null

    /** Run (on the main thread) when the local messages were marked read. */
    val pendingActions = ArrayList<() -> Unit>()

    /** Conversation lists that refresh themselves from outside: the same list as [pendingActions] (read all runs it). */
    val refreshListeners: ArrayList<() -> Unit> get() = pendingActions

    /** Told the total unread count each time the conversation lists reload. */
    var unreadCountListener: (Int) -> Unit = {}

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs background IM work that must outlive the screen that started it. */
    fun launchInServiceScope(block: suspend CoroutineScope.() -> Unit): Job = serviceScope.launch(block = block)

    /**
     * Saves each message the service delivers (the conversation, with one more unread for a message from the
     * other side, and the message) and tells the conversation lists; dispatchBeanUpdate hands those of the open
     * chat to it.
     */
    private val receiveHandler = object : MessageHandler<LCIMMessage>() {
        override fun onMessage(message: LCIMMessage, conversation: LCIMConversation, client: LCIMClient) {
            // onReceiveMessage stores it, translates it when asked and notifies the user.
            val bean = MessageBridge.convertToParseBean(message)
            val roomMessage = MessageBridge.createRoomMessage(bean).also { it.sendStatus = 0 }
            launchInServiceScope {
                onReceiveMessage(MessageBridge.createRoomConversation(conversation, bean), roomMessage, bean)
                notifyConversationsChanged()
            }
        }

        override fun onMessageReceipt(message: LCIMMessage, conversation: LCIMConversation, client: LCIMClient) {}
    }

    private fun selfId(): String = UserSession.accountId().toString()

    /** Opens the IM client of the logged-in user; [callback] is told whether it is open. */
    @JvmStatic
    @JvmOverloads
    fun login(callback: ((Boolean) -> Unit)? = null) {
        val accountId = UserSession.accountId()
        if (accountId == 0) {
            callback?.invoke(false)
            return
        }
        val lcClient = LCIMClient.getInstance(accountId.toString())
        if (lcClient.clientStatus == LCIMClient.LCIMClientStatus.LCIMClientStatusOpened) {
            client = lcClient
            callback?.invoke(true)
            return
        }
        lcClient.open(object : LCIMClientCallback() {
            override fun done(c: LCIMClient?, e: LCIMException?) {
                if (e == null) {
                    Logger.log("$TAG login-- 成功 ${c?.clientId}")
                    client = c
                    LCIMMessageManager.registerDefaultMessageHandler(receiveHandler)
                    // The server's recent conversations are merged in (when the sync is switched on and needed).
                    launchInServiceScope { SyncConversationsCoroutine.run() }
                    callback?.invoke(true)
                } else {
                    Logger.error(TAG, "login-- 失败 ${e.message}")
                    callback?.invoke(false)
                }
            }
        })
    }

    /** Closes the client and forgets the current chat. */
    @JvmStatic
    fun logout() {
        val c = client
        client = null
        conversation = null
        currentPerson = null
        chatTargetPerson = null
        currentChatId = null
        c?.close(object : LCIMClientCallback() {
            override fun done(client: LCIMClient?, e: LCIMException?) {
                Logger.log("$TAG logout-- ${e?.message ?: "ok"}")
            }
        })
    }

    /** Opens (creating when needed) the conversation with [person]. */
    @JvmStatic
    fun openChat(person: PP_PersonData, needDelete: Boolean, callback: ConversationCallback?) {
        currentPerson = person
        chatTargetPerson = person
        createConversation(person.accountId.toString(), needDelete, callback)
    }

    /**
     * Gets the unique conversation with [chatId] into [conversation]. The one already held is reused,
     * unless [needDelete] asks to drop it and create it anew. Logs in first when the client is closed.
     */
    @JvmStatic
    fun createConversation(chatId: String, needDelete: Boolean, callback: ConversationCallback?) {
        val held = conversation
        if (!needDelete && held != null && chatId == currentChatId && client != null) {
            callback?.onResult(true)
            return
        }
        if (needDelete || chatId != currentChatId) conversation = null
        currentChatId = chatId
        val lcClient = client
        if (lcClient == null) {
            login { opened ->
                if (opened) createConversation(chatId, false, callback) else callback?.onResult(false)
            }
            return
        }
        lcClient.createConversation(
            listOf(chatId), "", null, false, true,
            object : LCIMConversationCreatedCallback() {
                override fun done(conv: LCIMConversation?, e: LCIMException?) {
                    if (e == null && conv != null) {
                        if (currentChatId == chatId) conversation = conv
                        callback?.onResult(true)
                    } else {
                        Logger.error(TAG, "createConversation-- 失败 $chatId ${e?.message}")
                        callback?.onResult(false)
                    }
                }
            })
    }

    /**
     * Sends [message] into the current conversation. Its attrs carry the sender's and the partner's
     * ids, names and avatars (read back by MessageBridge.convertToParseBean) plus [attrs].
     * [callback] is told the outcome, and [resultCallback] with [position].
     */
    @JvmStatic
    @JvmOverloads
    fun sendMessage(
        message: LCIMMessage,
        attrs: Map<*, *>?,
        callback: ((Boolean) -> Unit)? = null,
        position: Int = 0,
        resultCallback: ((Int, Boolean) -> Unit)? = null,
    ) {
        val self = UserSession.getPersonData()
        val target = chatTargetPerson ?: currentPerson
        val allAttrs = HashMap<String, Any>()
        self?.let {
            allAttrs["userId"] = it.displayAccountId ?: ""
            allAttrs["accountId"] = it.accountId
            allAttrs["nickName"] = it.nickName ?: ""
            allAttrs["headUrl"] = it.avatar ?: ""
        }
        target?.let {
            allAttrs["targetUserId"] = it.displayAccountId ?: ""
            allAttrs["targetAccountId"] = it.accountId
            allAttrs["targetNickName"] = it.nickName ?: ""
            allAttrs["targetAvatar"] = it.avatar ?: ""
        }
        attrs?.forEach { (k, v) -> if (k != null && v != null) allAttrs[k.toString()] = v }
        // The local send time: the own message's messageHash reads it, so the same text sent again is another message.
        val sentAt = System.currentTimeMillis()
        allAttrs["timestamp"] = sentAt.toString()
        when (message) {
            is LCIMTextMessage -> message.attrs = allAttrs
            is LCIMFileMessage -> message.attrs = allAttrs
        }
        message.from = selfId()
        message.timestamp = sentAt
        val conv = conversation
        if (conv == null) {
            Logger.error(TAG, "sendMsg-- 没有会话")
            callback?.invoke(false)
            resultCallback?.invoke(position, false)
            return
        }
        message.conversationId = conv.conversationId
        // SendMessageCallback stores the message as sent (0) or failed (2, with this local timestamp) and tells the open chat.
        conv.sendMessage(message, SendMessageCallback(message, callback, resultCallback, position, hashMapOf("timestamp" to message.timestamp)))
    }

    /** The followed account ids (the same flow as [scope]). */
    val contactAccountIds: StateFlow<List<Int?>> get() = scope

    /**
     * A stored message (sent, failed, received or translated) is handed to the open chat when it is
     * the chat's partner's (ChatManager.onNewMessage replaces its row by messageHash), and the
     * conversation lists are told.
     */
    fun dispatchBeanUpdate(message: RoomMessage) {
        notifyConversationsChanged()
        val partner = chat.ChatManager.targetPerson ?: return
        if (chat.ChatManager.conversation != null && message.awayAccountId == partner.accountId) {
            chat.ChatManager.deliver(message)
        }
    }

    /** A message of [conversation]'s history from the server (QueryServerMessagesCallback): stored, then shown. */
    fun handleMessage(message: LCIMMessage, conversation: LCIMConversation) {
        val roomMessage = MessageBridge.createRoomMessage(MessageBridge.convertToParseBean(message))
        launchInServiceScope {
            DbSyncUtils.mergeMessage(roomMessage)
            withContext(Dispatchers.Main) { dispatchBeanUpdate(roomMessage) }
        }
    }

    /**
     * One page of [conversation]'s history, older than [msgId]/[timestamp] (the newest page when null),
     * keeping only messages newer than [syncMinTime]; the kept ones are stored (QueryMessagesCallback).
     */
    suspend fun queryMessagesAwait(
        conversation: LCIMConversation,
        limit: Int,
        msgId: String?,
        timestamp: Long?,
        syncMinTime: Long,
        owner: CoroutineScope,
    ): List<RoomMessage> = suspendCoroutine { cont ->
        val callback = QueryMessagesCallback(owner, cont, syncMinTime)
        if (msgId == null || timestamp == null) conversation.queryMessages(limit, callback)
        else conversation.queryMessages(msgId, timestamp, limit, callback)
    }

    /** The SVIP subscription offer, for a chat the server answered with "SVIP needed". */
    fun showSVipDialog(activity: me.yokeyword.fragmentation.SupportActivity) {
        com.cytalix.uilib.dialog.SVipSubscriptionDialog(activity).show()
    }

    /** The open conversation lists (ConversationsFragment adds itself while its view exists). */
    val conversationLists = java.util.concurrent.CopyOnWriteArrayList<com.cytalix.imlib.frag.ConversationsFragment>()

    private val conversationsChanged = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits each time a conversation was stored or changed (notifyConversationsChanged). */
    val conversationsFlow: kotlinx.coroutines.flow.SharedFlow<Unit> = conversationsChanged

    /** Tells the open conversation lists that the stored conversations changed. */
    fun notifyConversationsChanged() {
        conversationsChanged.tryEmit(Unit)
    }

    /** The followed account ids as they are when read (their conversations stay in the main list). */
    val knownAccountIds: java.util.function.Supplier<List<Int?>> = java.util.function.Supplier { scope.value }

    /**
     * Reloads every open conversation list from the conversations the IM sync stored (the ones the
     * server delivered) for the current user.
     */
    suspend fun reloadConversationListFromRemote() {
        val target = UserSession.userKey()
        val rows = com.cytalix.dblib.TopDatabase.holder.getInstance().messageDao().getByTarget(target)
            .sortedByDescending { it.timestamp?.toLongOrNull() ?: 0L }
        val person = UserSession.getPersonData()
        val known = knownAccountIds.get()
        // The activity conversation sits in the list header; with stranger messages blocked, only
        // conversations with followed accounts stay in the main list, the others go to the header's
        // strangers entry (the newest, with their unread count). Newest first.
        val (list, strangers) = rows.filter { it.conversationType != 1 }.partition { conv ->
            person == null || person.blockStrangerMessageStatus != 1 || known.contains(conv.awayAccountId)
        }
        // The total unread: the activity conversation's and the main list's, the strangers' left out.
        val totalUnread = rows.filter { it.conversationType == 1 }.sumOf { it.unreadCount } + list.sumOf { it.unreadCount }
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            conversationLists.forEach {
                it.conversationAdapter?.submitList(list)
                it.bindStrangerMessage(strangers.firstOrNull(), strangers.sumOf { conv -> conv.unreadCount })
            }
            unreadCountListener(totalUnread)
        }
    }

    /**
     * Deletes the signed-in user's local chats (the account is being deleted): the user's
     * conversations and the messages of each. They are found by the user's key (UserSession.userKey()).
     */
    fun deleteUserData() {
        val db = com.cytalix.dblib.TopDatabase.getInstance()
        val conversations = db.messageDao().getByTarget(UserSession.userKey())
        for (conversation in conversations) {
            db.conversationDao().deleteAll(*db.conversationDao().getByConversation(conversation.signature).toTypedArray())
        }
        db.messageDao().delete(conversations)
    }
}
