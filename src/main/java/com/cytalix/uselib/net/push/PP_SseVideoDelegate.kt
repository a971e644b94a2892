/*
 * Turns push responses into event-bus messages: each handler logs the response's retCode and posts
 * an EventMessage carrying a CodedMessage built from that code. The join-room handler also parses
 * the response's data JSON into LiMeMultiData with a lazily created Gson.
 */
package com.cytalix.uselib.net.push

import com.google.gson.Gson
import com.cytalix.uselib.bianjava.multi.LiMeMultiData

import logging.Logger

import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage

object PP_SseVideoDelegate {

    private const val cName = "SseVideoDelegate"

    private val gson by lazy {
        Gson()
    }

    fun onApplyToBeBoss(pushRsp: PP_PushRsp) {
        Logger.log("收到 onApplyToBeBoss ${pushRsp.retCode}")
        EventBusHelper.post(
            EventMessage(
                "EVENT_APPLY_TO_BE_BOSS",
                CodedMessage(pushRsp.retCode)
            )
        )
    }

    fun onReceiveVideoEvent(pushRsp: PP_PushRsp) {
        when (pushRsp.subCode) {
        }
    }

    fun onJoinRoom(pushRsp: PP_PushRsp) {
        Logger.log("收到 onJoinRoom ${pushRsp.retCode}")
        // A parse failure does not stop the post: listeners still get the retCode, with null in
        // place of the data.
        val data = try {
            gson.fromJson(pushRsp.data, LiMeMultiData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        EventBusHelper.post(
            EventMessage(
                "EVENT_MULTI_JOIN_ROOM",
                CodedMessage(pushRsp.retCode, data)
            )
        )
    }
}
