package chat

import account.UserManager
import app.avim.sync.AVIMManager
import app.avim.sync.MessageBridge
import app.conversation.RoomMessage
import chat.audio.ConversationCallback
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.dialog.HintCoinDialog
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import logging.Logger
import me.yokeyword.fragmentation.SupportActivity

/**
 * The one-to-one chat that is open on screen: its LeanCloud conversation (opened through
 * AVIMManager), the partner, and where its new and sent messages go ([onNewMessage]). The chat
 * page clears it when it closes.
 */
object ChatManager {
    private const val TAG = "ChatManager"

    /** Messages per page of history. */
    private const val PAGE_SIZE = 20

    /** Sent: 0; failed: 2 (as SendMessageCallback stores them). */
    private const val STATUS_SENT = 0
    private const val STATUS_FAILED = 2

    private val scope = MainScope()

    /** The open chat's conversation; null while none is open. */
    var conversation: LCIMConversation? = null

    /** The partner's IM client id. */
    @set:JvmName("assignTargetClientId")
    var targetClientId: String? = null

    /** The partner. */
    var targetPerson: PP_PersonData? = null

    /** Told, on the main thread, of every message of the open chat: received, sending or sent. */
    var onNewMessage: (RoomMessage) -> Unit = { }

    /** Hands received messages to [onNewMessage]; cancelled when the chat closes. */
    var receiveJob: Job? = null

    private var received = Channel<RoomMessage>(Channel.UNLIMITED)

    /** A history query asked for before the conversation was open, run once it is. */
    private var pendingQuery: (() -> Unit)? = null

    /**
     * Hands a message of the open chat to [onNewMessage] through the receiving job. Received messages reach it from
     * AVIMManager's handler, once onReceiveMessage stored (and, when asked, translated) them.
     */
    fun deliver(message: RoomMessage) {
        received.trySend(message)
    }

    fun setTargetClientId(clientId: String?) {
        targetClientId = clientId
    }

    /**
     * Opens the conversation with person (anew when needDelete), starts handing its received
     * messages to [onNewMessage], then runs onReady on the main thread.
     */
    fun initConversation(person: PP_PersonData?, needDelete: Boolean, onReady: () -> Unit) {
        person ?: return
        targetPerson = person
        AVIMManager.openChat(person, needDelete, object : ConversationCallback {
            override fun onResult(success: Boolean) {
                scope.launch {
                    if (!success || targetPerson !== person) {
                        Logger.error(TAG, "initConversation-- 失败 ${person.accountId}")
                        return@launch
                    }
                    conversation = AVIMManager.conversation
                    markRead()
                    startReceiving()
                    onReady()
                    pendingQuery?.let {
                        pendingQuery = null
                        it()
                    }
                }
            }
        })
    }

    private fun startReceiving() {
        receiveJob?.cancel()
        received = Channel(Channel.UNLIMITED)
        val channel = received
        receiveJob = scope.launch {
            for (message in channel) {
                onNewMessage(message)
                if (message.from != UserManager.imClientId()) markRead()
            }
        }
    }

    /**
     * The open chat's messages are read: the IM service is told, the stored conversation with the partner goes to no
     * unread, and the conversation lists are told.
     */
    private fun markRead() {
        val partner = targetPerson ?: return
        conversation?.read()
        scope.launch(Dispatchers.IO) {
            val stored = TopDatabase.getInstance().messageDao()
            stored.getByAccountIdAndTargets(partner.accountId, arrayOf(UserManager.imClientId()))
                .filter { it.unreadCount > 0 }
                .forEach { it.unreadCount = 0; stored.update(it) }
            AVIMManager.notifyConversationsChanged()
        }
    }

    /** A paid message the user unlocked is stored unlocked (MessageStore): the history's copy of it is too. */
    private fun withStoredUnlock(message: RoomMessage): RoomMessage {
        if (message.type != 7) return message
        val stored: RoomMessage? = TopDatabase.getInstance().conversationDao().getLatest(message.messageHash)
        if (stored != null && stored.isUnlocked) {
            message.isUnlocked = true
            message.paidMessage = stored.paidMessage
        }
        return message
    }

    /**
     * Sends message with attrs (the message's custom fields) into the open chat. It shows once
     * sent or failed; onSent runs once it is sent.
     */
    @JvmOverloads
    fun sendMessage(message: LCIMMessage, attrs: Map<String, Any>?, onSent: (() -> Unit)? = null) {
        AVIMManager.sendMessage(message, attrs, { sent ->
            MessageBridge.dispatchMessage(message, if (sent) STATUS_SENT else STATUS_FAILED) { roomMessage ->
                onNewMessage(roomMessage)
                if (sent) onSent?.invoke()
            }
        })
    }

    /** Told of a page of history: oldest first, or an error message with an empty list. */
    interface QueryCallback {
        fun onNoNetWork()
        fun onDataLoaded(dataList: List<RoomMessage>, errorMessage: String?)
    }

    /**
     * The page of messages before timestamp (the newest page when isRefresh). Waits for the
     * conversation when it is still opening.
     */
    @Suppress("UNUSED_PARAMETER")
    fun queryMessages(timestamp: Long, isRefresh: Boolean, callback: QueryCallback) {
        if (!NetworkUtils.isConnected()) {
            callback.onNoNetWork()
        }
        val conv = conversation
        if (conv == null) {
            pendingQuery = { queryMessages(timestamp, isRefresh, callback) }
            return
        }
        conv.queryMessages(null, timestamp, PAGE_SIZE, object : LCIMMessagesQueryCallback() {
            override fun done(messages: MutableList<LCIMMessage>?, e: LCIMException?) {
                if (e != null) {
                    callback.onDataLoaded(emptyList(), e.message ?: "")
                    return
                }
                scope.launch(Dispatchers.IO) {
                    val result = messages.orEmpty()
                        .sortedBy { it.timestamp }
                        .map { withStoredUnlock(MessageBridge.createRoomMessage(MessageBridge.convertToParseBean(it))) }
                    scope.launch { callback.onDataLoaded(result, null) }
                }
            }
        })
    }

    /**
     * The first time a message needs coins, explains that chatting costs coins; the flag is kept
     * per user, under the own IM client id.
     */
    fun showChatHintDialog(activity: SupportActivity) {
        SPUtils.getInstance("").put(UserManager.imClientId() + "show_chat_hint", true)
        HintCoinDialog(activity).show()
    }
}
