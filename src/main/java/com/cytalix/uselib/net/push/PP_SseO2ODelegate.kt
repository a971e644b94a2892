/*
 * Turns one-to-one pushes into event bus messages. onReceivePush maps the subCode to a handler,
 * and each handler logs, optionally parses rsp.data with Gson into a model, and posts a named
 * EventMessage. Most handlers wrap the retCode and model in a CodedMessage. onUserCall wraps the
 * whole response in a PushEvent, while the stop-hunt handler and both recharge handlers post only
 * the event name.
 */
package com.cytalix.uselib.net.push

import com.google.gson.Gson
import com.cytalix.uselib.bianjava.PP_CallBillingData
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.PP_HungUpData
import com.cytalix.uselib.bianjava.ReceiveHuntData
import com.cytalix.uselib.event.PushEvent
import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger

/**
 * 长链接收到的一对一推送
 */
object PP_SseO2ODelegate {
    private const val cName = "PP_SseO2ODelegate"
    private val gson: Gson by lazy { Gson() }//反序列化

    /**
     * 收到消息体
     */
    fun onReceivePush(rsp: PP_PushRsp) {
        // Unlisted subCodes are dropped without a log. The same number can mean something else in
        // PP_SseMultiDelegate; for example, 24 is stop-hunt here but a recharge reminder there.
        when (rsp.subCode) {
            1 -> {
                // 用户呼叫
                onUserCall(rsp)
            }
            6 -> {
                // 拒绝通话
                onReceiveRefuse(rsp)
            }
            8 -> {
                // 进入房间
                onUserEnterRoom(rsp)
            }
            9 -> {
                // 挂断
                onHungUp(rsp)
            }
            14 -> {
                // 计费
                onCallBilling(rsp)
            }
            15 -> {
                // 提示充值
                onRemindRecharge(rsp)
            }
            22 -> {
                onReceiveHunt(rsp)
            }
            24 -> {
                onReceiveStopHunt(rsp)
            }
            // Codes 15 and 29 both prompt a recharge but post different event names, so
            // subscribers listen for each separately.
            29 -> {
                // 提示充值
                onRemindHuntRecharge(rsp)
            }
        }
    }

    /**
     * 计费信息
     */
    private fun onCallBilling(rsp: PP_PushRsp) {
        Logger.log("onCallBilling-- ${rsp.retCode}")

        var data: PP_CallBillingData? = null
        try {
            // A payload Gson cannot map is printed and leaves data null, yet EVENT_CALL_BILLING is
            // still posted with the retCode, so subscribers may receive a null model.
            data = gson.fromJson(rsp.data, PP_CallBillingData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_CALL_BILLING", codedMessage))
    }

    /**
     * 挂断的推送
     */
    private fun onHungUp(rsp: PP_PushRsp) {
        Logger.log("onHungUp-- ${rsp.retCode}")
        var data: PP_HungUpData? = null
        try {
            // A null or malformed payload gives a null PP_HungUpData, while the hang-up event is
            // still delivered.
            data = gson.fromJson(rsp.data, PP_HungUpData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_HUNG_UP", codedMessage))
    }

    /**
     * 接收 hunt 推送
     */
    private fun onReceiveHunt(rsp: PP_PushRsp) {
        Logger.log("onReceiveHunt-- ${rsp.retCode}")
        var receiveHuntData: ReceiveHuntData? = null
        try {
            // Parse failures are swallowed here as well; the event then carries the retCode with a
            // null model.
            receiveHuntData = gson.fromJson(rsp.data, ReceiveHuntData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, receiveHuntData)
        EventBusHelper.post(EventMessage("EVENT_RECEIVE_HUNT", codedMessage))

    }

    /**
     * 接收停止 hunt 推送
     */
    private fun onReceiveStopHunt(rsp: PP_PushRsp) {
        Logger.log("onReceiveStopHunt-- ${rsp.retCode}")
        // The retCode is logged but not posted, so subscribers learn only that the push arrived.
        EventBusHelper.post(EventMessage("EVENT_RECEIVE_STOP_HUNT"))
    }

    /**
     * 提示充值
     */
    private fun onRemindHuntRecharge(rsp: PP_PushRsp) {
        Logger.log("onRemindHuntRecharge-- ${rsp.retCode}")
        EventBusHelper.post(EventMessage("EVENT_RECEIVE_REMIND_HUNT_RECHARGE"))
    }


    /**
     * 提示充值
     */
    private fun onRemindRecharge(rsp: PP_PushRsp) {
        Logger.log("onRemindRecharge-- ${rsp.retCode}")
        // Like the hunt recharge prompt, this posts no retCode or payload.
        EventBusHelper.post(EventMessage("EVENT_REMIND_RECHARGE"))
    }


    /**
     * 拒绝通话
     */
    private fun onReceiveRefuse(rsp: PP_PushRsp) {
        Logger.log("onReceiveRefuse-- ${rsp.retCode}")
        // Only the retCode travels with the refusal; any payload is ignored.
        val codedMessage = CodedMessage(rsp.retCode)
        EventBusHelper.post(EventMessage("EVENT_ANCHOR_REFUSE_CALL", codedMessage))
    }

    /**
     * 主播接到 用户通话
     */
    private fun onUserCall(rsp: PP_PushRsp) {
        // Logs the whole response through its toString, payload included, whereas the other
        // handlers log only the retCode.
        Logger.log("onUserCall-- $rsp")
        var data: PP_EnterPriChaData? = null
        try {
            data = gson.fromJson(rsp.data, PP_EnterPriChaData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // PushEvent keeps the full PP_PushRsp alongside the parsed data, so subscribers also see
        // opCode, subCode and message.
        val pushEvent = PushEvent(rsp, data)
        EventBusHelper.post(EventMessage("EVENT_USER_CALL", pushEvent))
    }

    /**
     * 进入房间的推送
     */
    private fun onUserEnterRoom(rsp: PP_PushRsp) {
        Logger.log("onUserEnterRoom-- ${rsp.retCode}")

        var data: PP_EnterPriChaData? = null
        try {
            // Uses the same model as onUserCall; a parse failure leaves it null while the event
            // still goes out.
            data = gson.fromJson(rsp.data, PP_EnterPriChaData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val codedMessage = CodedMessage(rsp.retCode, data)
        EventBusHelper.post(EventMessage("EVENT_USER_ENTER_ROOM", codedMessage))

    }


}
