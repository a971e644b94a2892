/*
 * Loads the current conversation's messages from the local database and may prepend an appointment
 * card and a detail card. It then hands the list to applyMessagesToAdapter on the main thread. The
 * isSending and isLoading flags stop each card from being inserted twice, and a first load resets
 * both flags.
 */
package com.cytalix.imlib.frag

import app.actions.UserSession
import app.analytics.EventTracker2
import com.cytalix.dblib.TopDatabase
import com.cytalix.uselib.bianjava.toAnchorInfoWithMoment
import jm.NetProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger
import app.conversation.RoomMessage

suspend fun MessageChatFragment.loadDatasFromDbAsp(isFirst: Boolean, last_stamp: String) {
    if (isFirst) {
        delay(180)
        isSending = false
        isLoading = false
    }
    var queryStamp = last_stamp
    // A first load moves the bound 60000 ms later, so "1700000000000" is queried as
    // "1700000060000"; a non-numeric last_stamp throws here.
    if (isFirst) {
        var last_timestampL = last_stamp.toLong()
        // 增加 60000 毫秒
        queryStamp = (last_timestampL + 60000).toString()
    }
    val db = TopDatabase.instance
    val conversationDao = db.conversationDao()
    val dp =personData
    val targetId = UserSession.accountId() + "&" + dp?.leancloudDisplayId
    val dbMsgList = conversationDao.getByTargetAndType(targetId, queryStamp).toMutableList()

    dismissLoading()
    Logger.log(last_stamp+","+isFirst+","+dbMsgList.size)
    // Cards are added only when fewer than 20 rows came back. Each card goes to index 0, so the
    // detail card, added second, ends up above the appointment card.
    if (!NetProperty.isSh()
        && dbMsgList.size < 20
        &&dp?.isVerified == true
        && !isLoading) {
        val appointMessage = RoomMessage("").apply {
            this.timestamp = "1000"
        }
        appointMessage.b_sort = 0
        appointMessage.is_detail_card = 0
        appointMessage.is_appoint = 1
        dbMsgList.add(0, appointMessage)
        isLoading = true
    }
    if (!NetProperty.isSh()
        &&  dbMsgList.size < 20 &&
        !isSending &&  dp?.isOfficial !=true){
        val giftMessage = RoomMessage("").apply {
            this.timestamp = "1000"
        }
        giftMessage.b_sort = 0
        giftMessage.is_detail_card = 1
    ///数据没查到，手动赋值
        val ii = viewModel2.anchorInfo.value
        val aii = ii?.data
        val aniw = aii?: dp?.toAnchorInfoWithMoment()
        giftMessage.anchor_AnchorInfoWithMoment = aniw
        dbMsgList.add(0, giftMessage)
        isSending = true
        EventTracker2.trackParameterEvent("show_detail_card", "private", "from")
    }
    withContext(Dispatchers.Main) {
        applyMessagesToAdapter(dbMsgList, isFirst)
    }
}
