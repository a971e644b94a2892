/*
 * Handles the result of sending a say-hi message from the moment detail screen. A failed send
 * leaves the UI untouched. On success, it marks the say-hi view as sent and asks the view model to
 * send the say-hi gift to the moment's account. It then opens a chat with the returned account
 * when one came back.
 */
package com.dradabex.moment_lib.frag

import android.os.Bundle
import app.actions.UserSession
import app.moment2.MomentVM
import kotlin.Function3 as Function3Like
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import kotlin.jvm.internal.Lambda

class SayHiChatCallback(val momentRef: MomentEntity, val frag: MomentDetailsFrag) :

    Lambda<Unit>(3), Function3Like<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // These casts throw ClassCastException for other argument types; only the third argument
        // may be null.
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
            MomentDetailsSayHiHandler(frag)
        )
        if (chatAccount != null) {
            val chatEnterParams = MessageChatEnterParams(chatAccount)
            val chatFrag = MessageChatFragment()
            val bundle = Bundle().apply {
                putSerializable("COMMON_PARAMS", chatEnterParams)
            }
            chatFrag.arguments = bundle
            frag.startActRootFragment(chatFrag)
        }
    }
}
