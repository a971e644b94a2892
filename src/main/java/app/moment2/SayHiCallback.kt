/*
 * Passes the result of sending a say-hi text message on to the sendMsg callback.
 */
package app.moment2

import app.analytics.EventTracker2
import cn.leancloud.im.v2.messages.LCIMTextMessage
import chat.audio.ConversationCallback
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * A failed send is first logged as an analytics event; sendMsg then runs in both cases with the
 * result flag, so the caller handles success and failure.
 */
class SayHiCallback(
    private val sendMsg: (LCIMTextMessage, Boolean, PP_PersonData) -> Unit,
    private val msg: LCIMTextMessage,
    private val personData: PP_PersonData
) : ConversationCallback { override fun onResult(p1: Boolean) { val sendRes = p1; if (!sendRes) EventTracker2.trackEvent("click_sayhi_leancloud_lost", properties = null); sendMsg.invoke(msg, p1, personData) } }
