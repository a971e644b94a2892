/*
 * Continues a gift send once a conversation exists: on success it sends the prepared text message
 * with its attribute map, and on failure it passes false to the caller and files an error report.
 */
package app.viewmodel3

import app.avim.sync.AVIMManager
import crash.ErrorReporter
import chat.audio.ConversationCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.bianjava.PP_GiftConfigData

class GiftWallSendCallback(val message: LCIMTextMessage, val initialMap: Map<String, @JvmSuppressWildcards Any>, val callback: (Boolean) -> Unit, val giftConfig: PP_GiftConfigData) : ConversationCallback{
    override fun onResult(success: Boolean) {
        if(success){
            // The caller's callback goes on to SendGiftLogCallback, so on this path it is not
            // invoked here.
            AVIMManager.sendMessage(message, initialMap, SendGiftLogCallback(giftConfig, callback))
        } else {
            callback.invoke(false)
            ErrorReporter.report(IllegalStateException("gift wall send gift failed:createConversation fail"))
        }
    }
}
