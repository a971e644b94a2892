/*
 * Gives RtmClientListener empty bodies so subclasses override only onConnectionStateChanged and
 * onMessageReceived; the other callbacks are final no-ops.
 */
package app.chat2

import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

import org.json.JSONException

open class RtmClientAdapter : RtmClientListener {
    final override fun onTokenExpired() {
    }

    final override fun onTokenPrivilegeWillExpire() {
    }

    /**
     * Declares JSONException in the JVM signature for Java callers, though this body throws
     * nothing.
     */
    @kotlin.jvm.Throws(
        JSONException::class
    )
    override fun onConnectionStateChanged(i: Int, i2: Int) {
    }

    final override fun onPeersOnlineStatusChanged(map: MutableMap<String?, Int?>?) {
    }

    override fun onMessageReceived(rtmMessage: RtmMessage?, str: String) {
    }
}
