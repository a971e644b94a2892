/*
 * Receives the result of a LeanCloud message send. It decides whether the send succeeded,
 * dispatches the message with a status code and an update action, and then reports the outcome to
 * the optional boolean callback. It also calls the optional result callback with the stored
 * position.
 */
package app.avim.sync

import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.callback.LCIMConversationCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import logging.Logger

class SendMessageCallback(
    private val message: LCIMMessage,
    private val booleanCallBack: ((Boolean) -> Unit)?,
    private val resultCallback: ((Int, Boolean) -> Unit)?,
    private val position: Int,
    private val extras: HashMap<String, Any>,
) : LCIMConversationCallback() {
    override fun done(e: LCIMException?) {
        val mPosition = position
        val mResultCallback = resultCallback
        val mBooleanCallBack = booleanCallBack
        val msg = message
        // An error whose text contains "Timeout Exception" counts as success, so the message is
        // dispatched with status 0 and both callbacks receive true.
        if (e == null || e.message?.contains("Timeout Exception") == true) {
            Logger.log("sendMsg-- 成功 ${msg.timestamp}    ${(msg as? LCIMTextMessage)?.text}")
            MessageBridge.dispatchMessage(msg, 0, SendSuccessAction)
            mBooleanCallBack?.invoke(true)
            mResultCallback?.invoke(mPosition, true)
        } else {
            Logger.error(AVIMManager.TAG, "sendMsg-- 失败!!! ${msg.timestamp}    ${e.message}")
            e.printStackTrace()
            // Restores the timestamp from extras before dispatch with status 2; a missing or
            // non-numeric "timestamp" entry makes toLong throw here.
            msg.timestamp = extras["timestamp"].toString().toLong()
            MessageBridge.dispatchMessage(msg, 2, SendFailureAction)
            mBooleanCallBack?.invoke(false)
            mResultCallback?.invoke(mPosition, false)
        }
    }

    object SendSuccessAction : (RoomMessage) -> Unit {
        override fun invoke(roomMessage: RoomMessage) {
            AVIMManager.dispatchBeanUpdate(roomMessage)
        }
    }
}
