package app.webbridge

import com.cytalix.uselib.bianjava.PP_GiftConfigData

/** The live room's gift panel: the user wants to recharge, or sends count of a gift (isAll: to all). */
interface GiftPanelListener {
    fun onRecharge()

    fun onSendGift(giftConfigData: PP_GiftConfigData, count: Int, isAll: Boolean)
}
