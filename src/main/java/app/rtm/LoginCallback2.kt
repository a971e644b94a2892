/*
 * Handles the result of an RTM login. On success it marks the session logged in and asks
 * RtmPushManager to join the push channel. On failure it logs out and starts a new login with a
 * fresh instance of itself. Both outcomes report rtm_login_completion with the uid and an error
 * code, which is zero on success.
 */
package app.rtm

import app.actions.UserSession
import app.analytics.EventTracker2
import logging.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import org.json.JSONObject

class LoginCallback2 : ResultCallback<Void> {
    override fun onSuccess(result: Void?) {
        Logger.error("RTM_SEVICE", "Rtm login success!!!")
        UserSession.rtmLoggedIn = true
        RtmPushManager.tryJoinChannel()
        val properties = JSONObject()
        properties.put("uid", UserSession.uid)
        properties.put("error_code", 0)
        EventTracker2.trackEvent("rtm_login_completion", properties)
    }

    override fun onFailure(info: ErrorInfo?) {
        Logger.error("RtmPushManager", "Rtm login onFailure!!! info=" + info)
        UserSession.rtmLoggedIn = false
        RtmPushManager.rtmClient?.logout(null)
        // The flag was cleared two lines above, so this branch is always taken.
        if (!UserSession.rtmLoggedIn) {
            RtmPushManager.rtmClient?.login(null, UserSession.uid.toString(), LoginCallback2())
        }
        val properties = JSONObject()
        properties.put("uid", UserSession.uid)
        properties.put("error_code", info?.errorCode)
        EventTracker2.trackEvent("rtm_login_completion", properties)
    }
}
