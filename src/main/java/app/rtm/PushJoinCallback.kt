/*
 * Reports each attempt to join RtmPushManager.channelName as an "rtm_channel_join_completion"
 * event. error_code is 0 on success and the SDK's error code on failure, where retryJoinChannel is
 * called before the event is tracked.
 */
package app.rtm

import app.analytics.EventTracker2
import logging.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import org.json.JSONObject

class PushJoinCallback : ResultCallback<Void> {
    override fun onSuccess(value: Void?) {
        val json = JSONObject()
        json.put("channel_id",RtmPushManager.channelName)
        json.put("error_code",0)
        EventTracker2.trackEvent("rtm_channel_join_completion",json)
    }

    override fun onFailure(info: ErrorInfo?) {
        Logger.logWithTag("RtmPushManager", "Rtm join channel onFailure!!!   info=$info")
        RtmPushManager.retryJoinChannel()
        val json = JSONObject()
        json.put("channel_id",RtmPushManager.channelName)
        // With a null info, put removes the key, so the event carries no error_code.
        json.put("error_code",info?.errorCode)
        EventTracker2.trackEvent("rtm_channel_join_completion",json)
    }
}
