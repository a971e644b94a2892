/*
 * Holds one RTM client and one push channel, decodes each incoming message as a JSON push
 * response, and routes it to a delegate chosen by its op code. Peer messages arrive through
 * connectionListener and channel messages through ChannelListener, and both end in
 * dispatchPushMessage. A join runs on scope after a one-second delay, and only once the session is
 * logged in and channelName is non-empty. A failed channel creation or join is retried up to three
 * times. The caller must set scope, rtmClient and channelName first, and release clears them all.
 */
package app.rtm

import app.actions.UserSession
import app.analytics.EventTracker2
import app.chat2.RtmClientAdapter
import logging.Logger
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.cytalix.uselib.net.push.PP_PushRsp
import com.cytalix.uselib.net.push.PP_SseMultiDelegate
import com.cytalix.uselib.net.push.PP_SseO2ODelegate
import com.cytalix.uselib.net.push.PP_SsePushDelegate
import com.cytalix.uselib.net.push.PP_SseVideoDelegate
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object RtmPushManager {

    /**
     * While this is null, the launches below return null, so no join or retry ever runs.
     */
    var scope: CoroutineScope? = null
    var rtmClient: RtmClient? = null

    /**
     * Counts retries since the last successful join; release or a join success resets it.
     */
    private var joinRetries = 0
    /**
     * While this job is active, tryJoinChannel returns early, so overlapping join requests
     * collapse into one.
     */
    private var joinJob: Job? = null
    private var retryJob: Job? = null
    private val gson by lazy { Gson() }

    val connectionListener = object : RtmClientAdapter() {

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            val properties = JSONObject()
            properties.put("state", state)
            properties.put("reason", reason)
            EventTracker2.trackEvent("rtm_connection_state_shanged", properties)
            // connection states 1..5 as reported by the RTM client
            when (state) {
                1 -> Logger.logWithTag("RTM_SEVICE", "Client disconnected")
                2 -> Logger.logWithTag("RTM_SEVICE", "Client connecting")
                3 -> Logger.logWithTag("RTM_SEVICE", "Client connected")
                4 -> Logger.logWithTag("RTM_SEVICE", "Client Trying to reconnect....")
                5 -> Logger.logWithTag("RTM_SEVICE", "Client The connection is disconnected, please try to log in again")
            }
        }

        override fun onMessageReceived(message: RtmMessage?, peerId: String) {
            Logger.info("收到点对点消息  message = ${message?.text}   peerId = $peerId")
            // peerId is declared non-null, so in effect only a null message is dropped here.
            if (message == null || peerId == null) return
            dispatchPushMessage(message)
        }
    }

    private val messageListener = ChannelListener()

    private var rtmChannel: RtmChannel? = null
    var channelName: String? = null

    /**
     * Returns the manager to its starting state: jobs are cancelled, the retry count is zeroed,
     * the channel is left and freed, the session and client are logged out, and the listener is
     * removed. Scope and client are cleared, so a later join needs them set again.
     */
    fun release() {
        joinJob?.cancel()
        joinJob = null
        retryJob?.cancel()
        retryJob = null
        joinRetries = 0
        channelName = null
        rtmChannel?.run {
            leave(null)
            release()
        }
        rtmChannel = null
        UserSession.rtmLoggedIn = false
        rtmClient?.logout(null)
        RtmManager.listeners.remove(connectionListener)
        scope = null
        rtmClient = null
    }

    fun retryJoinChannel() {
        // Example: after three failures joinRetries is 3, so a fourth failure schedules nothing,
        // and the channel stays unjoined until tryJoinChannel is called again.
        if (joinRetries < 3) {
            joinRetries++
            Logger.info("加入频道    重试第 $joinRetries 次")
            this.retryJob = scope?.launch {
                // tryJoinChannel adds its own one-second delay, so each retry starts about 1.2 s
                // after the failure.
                delay(200L)
                tryJoinChannel()
            }
        }
    }

    /** The RTM client under the name the main screen uses. */
    var client: RtmClient?
        get() = rtmClient
        set(value) {
            rtmClient = value
        }

    /** The connection listener, registered once on RtmManager by the main screen. */
    val listener get() = connectionListener

    /** Joins the push channel (channelName); see tryJoinChannel. */
    fun joinChannel() = tryJoinChannel()

    fun tryJoinChannel() {
        // Example: with channelName null or "" or with rtmLoggedIn still false, the call does
        // nothing; LoginCallback2 calls this again once login succeeds.
        if (joinJob?.isActive == true || !UserSession.rtmLoggedIn || channelName?.isNotEmpty() != true) return
        Logger.logWithTag("RTM_SEVICE", "创建加入频道任务")
        joinJob = scope?.launch {
            delay(1000L)
            withContext(Dispatchers.Main) {
                Logger.logWithTag("RTM_SEVICE", "doJoinChannel   currChannel=$channelName")
                // Leaving and releasing the old channel first means at most one channel is held.
                rtmChannel?.run {
                    leave(null)
                    release()
                }
                rtmChannel = null
                rtmChannel = rtmClient?.createChannel(channelName, messageListener)
                // A null channel, from a failed creation or a null client, counts as a failed
                // attempt.
                if (rtmChannel == null) {
                    retryJoinChannel()
                } else {
                    rtmChannel?.join(PushJoinCallback())
                }
            }
        }
    }

    private fun dispatchPushMessage(message: RtmMessage) {
        try {
            // Text that Gson cannot parse throws, and the catch below drops the message after
            // printing the stack trace.
            val pushRsp = gson.fromJson(message.text, PP_PushRsp::class.java)
            Logger.info("onMessageReceived---原始类容 push：$channelName ：  ${gson.toJson(pushRsp)}")
            LogUtils.d("startPushRsp----" + pushRsp.opCode + "--------" + pushRsp.retCode + "---------" + pushRsp.subCode)
            val properties = JSONObject()
            properties.put("opCode", pushRsp.opCode)
            properties.put("retCode", pushRsp.retCode)
            properties.put("subCode", pushRsp.subCode)
            EventTracker2.trackEvent("rtm_peer_message_received", properties)
            // route the push to the delegate for its op code
            when (pushRsp.opCode) {
                // Op codes other than 2, 3, 5 and 6 are tracked but not routed.
                2 -> PP_SseO2ODelegate.onReceivePush(pushRsp)
                3 -> PP_SsePushDelegate.onReceivePush(pushRsp)
                5 -> PP_SseMultiDelegate.onReceiveMultiEvent(pushRsp)
                6 -> PP_SseVideoDelegate.onReceiveVideoEvent(pushRsp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The count is reset only after a success that needed retries, since a first-try success finds
     * it already at zero; a failure schedules a retry, subject to the cap.
     */
    private class PushJoinCallback : ResultCallback<Void> {
        override fun onSuccess(result: Void?) {
            Logger.info("加入频道    成功")
            if (joinRetries > 0) {
                joinRetries = 0
                retryJob?.cancel()
                retryJob = null
            }
        }

        override fun onFailure(info: ErrorInfo?) {
            Logger.info("加入频道    失败 $info")
            retryJoinChannel()
        }
    }

    /**
     * Channel messages take the same dispatch path as peer messages, and attribute updates are
     * only logged.
     */
    private class ChannelListener : io.agora.rtm.RtmChannelListener {
        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
            if (message == null || member == null) return
            dispatchPushMessage(message)
        }

        override fun onAttributesUpdated(list: MutableList<RtmChannelAttribute>?) {
            Logger.info("聊天室属性更新  $list")
        }
    }
}
