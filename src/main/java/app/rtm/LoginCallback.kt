/*
 * On login success, marks UserSession as logged in and tries to join the channel. On failure, it
 * clears that flag, logs out and logs in again with a fresh LoginCallback.
 */
package app.rtm

import app.actions.UserSession
import logging.Logger
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LoginCallback : ResultCallback<Void> {
    override fun onSuccess(value: Void?) {
        UserSession.rtmLoggedIn = true
        RtmManager2.tryJoinChannel()
    }

    override fun onFailure(info: ErrorInfo?) {
        Logger.logWithTag("RtmManager", "Rtm login onFailure!!! info=$info")
        UserSession.rtmLoggedIn = false
        RtmManager2.client?.logout(null)
        if (!UserSession.rtmLoggedIn) {
            // Each failure starts a new attempt, so retries continue for as long as client is set.
            RtmManager2.client?.login(null, UserSession.accountId().toString(), LoginCallback())
        }
    }
}
