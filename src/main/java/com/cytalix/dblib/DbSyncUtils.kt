/*
 * Merges incoming conversation and message records into TopDatabase, updating stored rows rather
 * than adding duplicates. mergeConversation moves messages from older conversations of the same
 * account onto the incoming signature, deletes those old rows, then inserts or updates the
 * conversation. mergeMessage inserts or updates one message keyed by messageHash. Here
 * messageDao() serves conversation rows and conversationDao() serves message rows.
 */
package com.cytalix.dblib

import com.blankj.utilcode.util.SPUtils
import app.conversation.RoomConversation
import app.conversation.RoomMessage
import logging.Logger
import app.actions.UserSession

object DbSyncUtils {

    /**
     * With isRoot, the stored unread count is added to the incoming one before the update:
     * incoming 2 plus stored 3 saves 5. Without isRoot, 2 replaces it.
     */
    fun mergeConversation(conversation: RoomConversation, isRoot: Boolean) {
        val accountId = conversation.awayAccountId
        val messageDao = TopDatabase.getInstance().messageDao()

        // 需要重新指向的数据
        val oldConversations = messageDao.getByAccountIdAndTargets(
            accountId,
            arrayOf(UserSession.userKey(), UserSession.currentDisId())
        )

        val conversationId = conversation.signature
        if (oldConversations.isNotEmpty()) {
            val conversationDao = TopDatabase.getInstance().conversationDao()
            val sdArray = arrayOf(UserSession.userKey(), UserSession.currentDisId())
            for (oldConv in oldConversations) {
                // The row that already has the incoming signature is kept; only rows with other
                // signatures are deleted and their messages re-pointed.
                if (oldConv.signature != conversationId) {
                    // 把旧会话下的消息改挂到当前会话
                    messageDao.delete(listOf(oldConv))
                    val oldList = conversationDao.getByConversation(oldConv.signature)

                    val newList = ArrayList<RoomMessage>()
                    // A sender that is the user key or dis id becomes the account id, and any
                    // other sender becomes awayDisId; every target becomes the account id.
                    oldList.forEach { message ->
                        val sendId = if (sdArray.contains(message.from)) UserSession.accountId()
                        else conversation.awayDisId
                        var receiveId = UserSession.accountId()
                        val messageNew = message.copy(
                            signature = conversation.signature,
                            awayDisId = conversation.awayDisId,
                            from = sendId?.toString(),
                            target = receiveId.toString()
                        )
                        // messageHash is set again after copy() so the rewritten rows keep the key
                        // that mergeMessage looks them up by.
                        messageNew.messageHash = message.messageHash
                        newList.add(messageNew)
                    }
                    if (newList.isEmpty()) {
                        continue
                    }
                    conversationDao.updateAll(newList)
                }
            }
        }

        val signatureDao = TopDatabase.getInstance().messageDao()
        val existing = signatureDao.getBySignature(conversationId)
        Logger.log("addAVIMConversation-- 查询到数据库 会话 数据：$existing")
        existing?.let { old ->
            Logger.log("addAVIMConversation-- 更新数据库 会话 数据,${conversation.unreadCount},${old.unreadCount}")
            if (isRoot) {
                conversation.unreadCount = conversation.unreadCount + old.unreadCount
            }
            signatureDao.update(conversation)
        } ?: run {
            signatureDao.save(conversation)
        }
    }

    /**
     * The stored copy wins for audioPlayed 1 and for a translation when the incoming one is empty.
     * fileLocalPath is always taken from it, even when null.
     */
    fun mergeMessage(message: RoomMessage) {
        val messageDao = TopDatabase.getInstance().conversationDao()
        val oldMessage = messageDao.getLatest(message.messageHash)
        Logger.log("addAVIMMessage-- 查询到数据库 消息 数据：$oldMessage")
        if (oldMessage != null) {
            if (oldMessage.audioPlayed == 1) {
                message.audioPlayed = oldMessage.audioPlayed
            }
            if (message.transContent.isNullOrEmpty()
                && !oldMessage.transContent.isNullOrEmpty()
            ) {
                message.transContent = oldMessage.transContent
            }
            message.fileLocalPath = oldMessage.fileLocalPath // 无论什么，都需要做此必要同步
            messageDao.updateOne(message)
        } else {
            messageDao.insert(message)
        }
    }


    // 是否显示消息翻译
    fun isMessageTranslateEnabled(): Boolean {
        // The flag is stored per account, because the account key prefixes the preference name.
        return SPUtils.getInstance("").getBoolean("${UserSession.currentAccountKey()}message_translate")
    }

}
