/*
 * Turns one-to-many pushes into event bus messages. onReceiveMultiEvent picks a handler by
 * subCode. Each handler logs the retCode, parses the JSON payload with Gson into a model where one
 * is expected, and posts a named EventMessage wrapping a CodedMessage. Nothing here is stored
 * between pushes.
 */
package com.cytalix.uselib.net.push

import com.google.gson.Gson
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.multi.LiMeMultiBossBillingMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger

/**
 * 一对多 的 推送事件
 */
object PP_SseMultiDelegate {
    private const val cName = "SseMultiDelegate"
    private val gson: Gson by lazy { Gson() } // 反序列化


    /**
     * 按 subCode 分发一对多的推送事件
     */
    fun onReceiveMultiEvent(pushRsp: PP_PushRsp) {
        // SubCodes not listed here are dropped with no log and no event.
        when (pushRsp.subCode) {
            1 -> {
                onJoinRoom(pushRsp)
            }
            16 -> {
                // 收到在线主播申请成为老板 --有主播申请当老板，是否同意
                onApplyToBeBoss(pushRsp)
            }
            21 -> {
                // 取走的主播  -- 再申请当老板
                onTakeAnchor(pushRsp)
            }
            23 -> {
                // 计费信息
                onBossBilling(pushRsp)

            }
            // Codes 24 and 41 both post EVENT_REMIND_BOSS_RECHARGE, so subscribers cannot tell
            // them apart by event name.
            24, 41 -> {
                // 余额不足
                onRemindBossRecharge(pushRsp)
            }
        }
    }

    /**
     * 老板计费信息
     */
    private fun onBossBilling(rsp: PP_PushRsp) {
        Logger.log("收到 onBossBilling ${rsp.retCode}")

        var data: LiMeMultiBossBillingMsg? = null
        // A payload Gson cannot map is only printed: data stays null and the event is still posted
        // with the retCode. Gson also returns null for a null JsonElement, so subscribers must
        // handle a null model.
        try {
            data = gson.fromJson(rsp.data, LiMeMultiBossBillingMsg::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_BOSS_BILLING", codedMessage))
    }

    /**
     * 余额不足，提示充值
     */
    private fun onRemindBossRecharge(rsp: PP_PushRsp) {
        Logger.log("收到 onRemindBossRecharge ${rsp.retCode}")
        // Only the retCode is forwarded; any payload is not parsed.
        val codedMessage = CodedMessage(rsp.retCode)
        EventBusHelper.post(EventMessage("EVENT_REMIND_BOSS_RECHARGE", codedMessage))
    }


    /**
     * 取走主播 -- 再次申请老板
     * @param rsp PP_PushRsp
     */
    private fun onTakeAnchor(rsp: PP_PushRsp) {
        Logger.log("收到 onTakeAnchor 语聊房 ${rsp.retCode}")
        var data: PP_EnterPriChaData? = null
        try {
            // Parsed into PP_EnterPriChaData, the same model the one-to-one delegate uses for
            // calls and room entry.
            data = gson.fromJson(rsp.data, PP_EnterPriChaData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_MULTI_TAKE_ANCHOR", codedMessage))

    }


    /**
     * 收到在线主播申请成为老板 --有主播申请当老板，是否同意
     * @param pushRsp PP_PushRsp
     */
    fun onApplyToBeBoss(pushRsp: PP_PushRsp) {
        Logger.log("收到 onApplyToBeBoss ${pushRsp.retCode}")

        // Only the retCode is forwarded; the payload of code 16 is not read.
        val codedMessage = CodedMessage(pushRsp.retCode)
        EventBusHelper.post(EventMessage("EVENT_APPLY_TO_BE_BOSS", codedMessage))
    }


    /**
     * 收到 加入房间
     * @param pushRsp PP_PushRsp
     */
    fun onJoinRoom(pushRsp: PP_PushRsp) {
        Logger.log("收到 onJoinRoom ${pushRsp.retCode}")

        var data: LiMeMultiData? = null
        try {
            // Parsed as LiMeMultiData, a different model from the one used for code 21; a parse
            // failure again posts a null model.
            data = gson.fromJson(pushRsp.data, LiMeMultiData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(pushRsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_MULTI_JOIN_ROOM", codedMessage))
    }


}
