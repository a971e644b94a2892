// Stands in for the LeanCloud realtime connection (cn.leancloud.session.LCConnectionManager), which can't be
// had here: the "WebSocket" is the in-process hub, so starting it always succeeds.
package cn.leancloud.session

import android.os.Handler
import android.os.Looper
import cn.leancloud.callback.LCCallback

class LCConnectionManager private constructor() {
    var isConnected = false
        private set

    fun startConnection(callback: LCCallback<*>?) {
        isConnected = true
        Handler(Looper.getMainLooper()).post { callback?.internalDone(null) }
    }

    companion object {
        private val instance = LCConnectionManager()

        @JvmStatic
        fun getInstance(): LCConnectionManager = instance
    }
}
