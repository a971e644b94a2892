/*
 * Reacts to the say-hi button. It logs the click and opens the recharge dialog when the user's
 * coins are below the gift price. Otherwise it sends a gift-notice text message to the moment's
 * account, and SayHiSendCallback handles the result.
 */
package com.dradabex.moment_lib.frag

import app.actions.UserSession
import app.analytics.EventTracker2
import app.moment2.MomentVM
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.dradabex.moment_lib.widget.SayHiView
import kotlin.jvm.internal.Ref

class SayHiClickListener(val giftConfig: PP_GiftConfigData?, val frag: MomentDetailsFrag, val momentRef: Ref.ObjectRef<MomentEntity?>) :
    SayHiView.SayHiListener {

    override fun onSayHiClick() {
        EventTracker2.trackEvent("click_sayhi", null)
        val myDiamonds = UserSession.getPersonData()?.coins ?: 0
        val diamondForSayHi = giftConfig?.giftPrice ?: 0
        // A missing balance or price counts as 0, so without a gift config every balance passes; a
        // balance equal to the price also passes, for example 10 coins against a price of 10.
        when {
            myDiamonds < diamondForSayHi -> {
                MomentDetailsFrag.showRechargeDialog(frag)
            }
            else -> {
                val moment = momentRef.element
                moment ?: return
                (frag.viewModel as MomentVM).checkAndSendMsg(
                    moment.accountId, SayHiSendCallback(moment, frag),
                    LCIMTextMessage().apply {
                        // Without a gift config, the name is empty and the text reads "You
                        // received  x1".
                        val giftName = giftConfig?.giftName ?: ""
                        text = "You received $giftName x1"
                    })
            }
        }
    }
}
