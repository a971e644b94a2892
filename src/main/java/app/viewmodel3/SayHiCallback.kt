/*
 * Conversation callback that logs a tracking event when the conversation step fails, then always
 * passes the message, the success flag and the person to sendMsg.
 */
package app.viewmodel3

import app.analytics.EventTracker2
import chat.audio.ConversationCallback
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.bianjava.PP_PersonData

class SayHiCallback(
    private val sendMsg: (LCIMTextMessage, Boolean, PP_PersonData) -> Unit,
    private val msg: LCIMTextMessage,
    private val person: PP_PersonData,
) : ConversationCallback {
    override fun onResult(success: Boolean) {
        if (!success) {
            EventTracker2.trackEvent("click_sayhi_leancloud_lost", properties = null)
        }
        sendMsg.invoke(msg, success, person)
    }
}
