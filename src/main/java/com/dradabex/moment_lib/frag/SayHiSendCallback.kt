/*
 * Result callback for the say-hi text message: a failed send does nothing, and a successful one
 * marks the say-hi view as sent and sends the say-hi gift through the view model, passing the chat
 * account on to the gift handler.
 */
package com.dradabex.moment_lib.frag

import app.actions.UserSession
import app.moment2.MomentVM
import kotlin.Function3 as Function3Like
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlin.jvm.internal.Lambda

class SayHiSendCallback(val momentRef: MomentEntity, val frag: MomentDetailsFrag) :
    Lambda<Unit>(3), Function3Like<Any?, Any?, Any?, Unit> {


    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val message = p1 as LCIMTextMessage
        val success = p2 as Boolean
        val chatAccount = p3 as PP_PersonData?
        if (!success) return
        frag.binding.tvSayHi.markSent()
        val momentId = momentRef.momentId
        val accountId = momentRef.accountId
        (frag.viewModel as MomentVM).sendGift(
            momentId,
            accountId,
            UserSession.globalConfig()?.sayHiGiftId ?: 0,
            MomentDetailsSayHiChatHandler(chatAccount, frag)
        )
    }

}
