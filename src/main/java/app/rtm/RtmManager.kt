/*
 * Holds one lazily created RTM client and passes its connection-state and message events to every
 * adapter in listeners, in list order. getOrCreateClient builds the client under the object's lock
 * and points the SDK log at a file in the app's external "logs" directory. If creation throws, the
 * error is printed and null is returned, so a later call tries again. Token and peer-status events
 * are ignored.
 */
package app.rtm

import app.chat2.RtmClientAdapter
import com.cytalix.toplib.top.TopApplication
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage
import jm.NetProperty
import java.io.File

object RtmManager {
    private var client: RtmClient? = null
    /**
     * The event loops iterate this list directly, so it must not be changed while an event is
     * being delivered.
     */
    val listeners = ArrayList<RtmClientAdapter>()

    val clientListener: RtmClientListener = object : RtmClientListener {
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            // Unlike message delivery, an exception here stops the remaining listeners and
            // propagates to the SDK.
            for (listener in listeners) {
                listener.onConnectionStateChanged(state, reason)
            }
        }

        override fun onMessageReceived(message: RtmMessage, peerId: String) {
            // An exception from one listener is logged and does not stop delivery to the remaining
            // listeners for that message; it is not passed back to the SDK.
            for (listener in listeners) {
                try {
                    listener.onMessageReceived(message, peerId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onTokenExpired() {
        }

        override fun onPeersOnlineStatusChanged(peersOnlineStatus: Map<String, Int>) {
        }

        override fun onTokenPrivilegeWillExpire() {
        }
    }

    @Synchronized
    fun getOrCreateClient(): RtmClient? {
        if (client == null) {
            try {
                client = RtmClient.createInstance(
                    TopApplication.AppUtils.getInstance(),
                    NetProperty.agoraId,
                    clientListener
                )

                // SDK log file in the app's external "logs" directory
                val logRoot = TopApplication.AppUtils.getInstance().getExternalFilesDir("logs")
                // getExternalFilesDir can return null; File(null, name) then resolves the log name
                // as a relative path.
                if (logRoot != null && !logRoot.exists()) {
                    logRoot.mkdirs()
                }
                val logFile = File(logRoot, "agora_rtm_sdk.log")
                client?.setLogFile(logFile.path)
                client?.setLogFilter(0)
            } catch (e: Exception) {
                // If the failure comes after createInstance returns, client stays set and is still
                // returned.
                e.printStackTrace()
            }
        }
        return client
    }
}
