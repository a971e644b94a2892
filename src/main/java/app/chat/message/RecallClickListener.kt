/*
 * Resends a failed message when tapped. The message leaves the list, a ResendMessageCoroutine runs
 * on an IO dispatcher in a MainScope shared through MessageBridge, and a new LeanCloud typed
 * message is built from the stored fields and sent through AVIMManager.sendMessage. The scope is
 * created on first use and kept for later calls.
 */
package app.chat.message

import android.view.View
import app.avim.sync.AVIMManager
import app.avim.sync.DoBackgroundCoroutine
import app.avim.sync.IntBoolLambdaR
import app.avim.sync.MessageBridge
import app.avim.sync.ResendMessageCoroutine
import app.conversation.RoomMessage
import cn.leancloud.im.v2.LCIMTypedMessage
import cn.leancloud.im.v2.messages.LCIMAudioMessage
import cn.leancloud.im.v2.messages.LCIMImageMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import adapter.MessageChatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.AccountManager

/**
 * 重试发送点击监听器
 * 处理消息重发的点击事件
 */
class RecallClickListener(
    val message: RoomMessage,
    val owner: MessageChatAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Runs only for sendStatus 2 and only when AccountManager.isFastClick() reports false,
        // which filters out repeated taps.
        if (!AccountManager.isFastClick() && message.sendStatus == 2) {
            val index = owner.items.indexOf(message)
            owner.items.removeAt(index)
            owner.notifyItemRemoved(index)
            // This refreshes the rows after the removed one so they rebind with their new
            // positions. For example, with 5 rows and index 2, 4 rows remain and rows 2 to 3
            // (count 2) are refreshed. Removing the last row skips it.
            if (index <= owner.items.size - 1) {
                owner.notifyItemRangeChanged(index, owner.items.size - index)
            }
            var attrs: Map<String, Any>? = null

            val action = ResendMessageCoroutine(message)
            // 共享的协程作用域按需创建，随后在其中执行重发
            val scope: CoroutineScope = synchronized(AVIMManager::class.java) {
                if (MessageBridge.scope == null) {
                    MessageBridge.scope = kotlinx.coroutines.MainScope()
                }
                MessageBridge.scope!!
            }
            scope.launch(Dispatchers.IO) { DoBackgroundCoroutine { action.run() }(this) }

            // msgType -3 rebuilds an audio message and -1 a text message, both from stored fields.
            // Every other value is sent as an image. Audio and image reuse fileLocalPath, with
            // "[Voice]" or "[Photo]" as their text.
            val myMsg: LCIMTypedMessage = when (message.msgType) {
                -3 -> {
                    LCIMAudioMessage(message.fileLocalPath).apply {
                        text = "[Voice]"
                    }
                }
                -1 -> {
                    // Only text messages of type 2 or 4 carry attributes, namely the type and
                    // jsonText as a string. All others send null attributes.
                    if (message.type == 2) {
                        attrs = mapOf(
                            "type" to 2,
                            "jsonText" to message.jsonText.toString()
                        )
                    }
                    if (message.type == 4) {
                        attrs = mapOf(
                            "type" to 4,
                            "jsonText" to message.jsonText.toString()
                        )
                    }
                    LCIMTextMessage().apply {
                        text = message.content
                    }
                }
                else -> {
                    LCIMImageMessage(message.fileLocalPath).apply {
                        text = "[Photo]"
                    }
                }
            }

            AVIMManager.sendMessage(
                myMsg,
                attrs as Map<String?, Any?>?,
                null,
                0,
                IntBoolLambdaR
            )
        }

    }
}
